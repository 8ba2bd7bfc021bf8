/*
 * Keeps a queue of JChain objects and advances them in order when update is called with the
 * elapsed time. Only the head chain runs, and add, dispose and update all lock the same list.
 */
package com.s.m.future.core;

import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedList;

public class JChainRunner implements Disposable {

	private LinkedList<JChain> chains;

	public JChainRunner() {
		this.chains = new LinkedList<JChain>();
	}

	public void add(JChain chain) {
		if (this.chains != null) {
			synchronized (this.chains) {
				this.chains.add(chain);
			}
		}
	}

	@Override
	public void dispose() {
		if (this.chains != null) {
			synchronized (this.chains) {
				this.chains.size();
				this.chains = null;
			}
		}
	}

	/**
	 * Runs the pending chains with the elapsed time
	 *
	 * @param timeDelta
	 */
	public void update(float timeDelta) {
		if (this.chains == null) {
			throw new RuntimeException("Chain executor is disposed, can not update");
		} else {
			synchronized (this.chains) {
				// When the head finishes, it is removed and the next chain runs in the same update
				// with the same timeDelta. The loop stops at the first unfinished chain or at an
				// empty queue.
				while (true) {
					JChain head = null;
					boolean currentChaindone = false;
					if (this.chains.size() > 0) {
						head = this.chains.getFirst();
					} else {
						currentChaindone = false;
					}
					if (head != null) {
						currentChaindone = head.runChain(timeDelta);
						if (currentChaindone)
							this.chains.removeFirst();
					}
					if (!currentChaindone)
						break;
				}
			}
		}
	}
}
