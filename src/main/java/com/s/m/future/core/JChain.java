package com.s.m.future.core;

import java.util.LinkedList;

/**
 * This class represents an a chain of runnable, will be execute only if all
 * it's previous chain is executed <b>Note:</b> The behavior of this class is
 * not effected by overriding {@link #equals(Object)}
 */
public abstract class JChain {

	protected float delay;
	private boolean mainRunDone;
	private LinkedList<JChain> chains;

	public JChain() {
		this(0);
	}

	/**
	 *
	 * @param delay
	 *            Delay before running {@link #run()} call
	 */
	public JChain(float delay) {
		this.delay = delay;
		mainRunDone = false;
		this.chains = null;
	}

	public void addChain(JChain chain) {
		if (this.chains == null)
			chains = new LinkedList<JChain>();
		this.chains.add(chain);
	}

	/**
	 * Called from {@link #runChain(float)} when current delay reach 0, return
	 * true if this chain is finish running
	 *
	 * @return True if this chain is finished
	 */
	protected abstract boolean run();

	/**
	 * Executor must call this method to inform this chain of elapsed time. It
	 * must be call from a synchronized correct thread
	 *
	 * @param timeDelta
	 * @return True if all chains are finished, false in any other case
	 */
	boolean runChain(float timeDelta) {
		boolean ret = false;
		if (this.updateDelay(timeDelta)) {
			// Delay is over, run this chain or its next chains
			if (!mainRunDone) {
				mainRunDone = run();
			} else {
				// current chain is done. run next
				if (this.chains != null && this.chains.size() > 0) {
					if (this.chains.getFirst().runChain(timeDelta))
						this.chains.removeFirst();
				} else {
					// all chains are done
					ret = true;
				}
			}
		}
		return ret;
	}

	private boolean updateDelay(float timeDelta) {
		boolean ret = true;
		if (this.delay > 0) {
			this.delay -= timeDelta;
			if (this.delay < 0)
				this.delay = 0;
			if (this.delay != 0)
				ret = false;
		}
		return ret;
	}
}
