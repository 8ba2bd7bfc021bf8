package com.s.m.future.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCodeExecutorTest {

	private final StringBuilder ran = new StringBuilder();

	private JCode code(JCodeExecutor executor, float delay, final String name) {
		return new JCode(executor, delay) {
			@Override
			protected void run() {
				ran.append(name);
			}
		};
	}

	private JChain chain(float delay, final String name) {
		return new JChain(delay) {
			@Override
			protected boolean run() {
				ran.append(name);
				return true;
			}
		};
	}

	@Test
	public void queuedCodesRunOnUpdateInOrderOnceTheirDelayPasses() {
		JCodeExecutor executor = new JCodeExecutor();
		code(executor, 1f, "c").addToExecutor();
		code(executor, 0f, "a").addToExecutor();
		code(executor, 0f, "b").addToExecutor();
		assertEquals("", ran.toString());
		executor.update(0.5f);
		assertEquals("ab", ran.toString());
		executor.update(0.5f);
		executor.update(0.5f);
		assertEquals("abc", ran.toString());
	}

	@Test
	public void chainsRunOnUpdateInOrder() {
		JChainRunner runner = new JChainRunner();
		JChain first = chain(0f, "a");
		first.addChain(chain(1f, "b"));
		first.addChain(chain(0f, "c"));
		runner.add(first);
		runner.add(chain(0f, "d"));
		for (int i = 0; i < 4; i++)
			runner.update(0.25f);
		assertEquals("a", ran.toString());
		for (int i = 0; i < 20; i++)
			runner.update(0.25f);
		assertEquals("abcd", ran.toString());
	}
}
