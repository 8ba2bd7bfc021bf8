package com.s.m.future.core;

public abstract class JCode {

	protected final JCodeExecutor codeExecutor;
	protected float delay;

	public JCode(JCodeExecutor codeExecutor) {
		this(codeExecutor, 0);
	}

	public JCode(JCodeExecutor codeExecutor, float delay) {
		this.codeExecutor = codeExecutor;
		this.delay = delay;
	}

	/**
	 * Add this {@link JCode} to executor. Executor will execute (by calling
	 * {@link #run()} in its loop)
	 */
	public final void addToExecutor() {
		this.codeExecutor.add(this);
	}

	protected abstract void run();
}
