package com.s.m.future.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.log.JLogger;

import java.util.Iterator;

public class JCodeExecutor implements Disposable {

	private Array<JCode> codes;

	public JCodeExecutor() {
		this.codes = new Array<JCode>(4);
	}

	/**
	 * Add a code to executor. Codes added after {@link #dispose()} are
	 * ignored with a warning
	 *
	 * @param code
	 *            Code to be executed
	 */
	public void add(JCode code) {
		if (codes == null) {
			JLogger.warning("Code is add to a disposed code executor, ", code.getClass().getName());
		} else {
			synchronized (this.codes) {
				this.codes.add(code);
			}
		}
	}

	/**
	 * Disposes the executor, warning if codes are still pending
	 */
	@Override
	public void dispose() {
		if (this.codes != null) {
			synchronized (this.codes) {
				if (this.codes.size > 0) {
					JLogger.warning("Code executor is disposed when having pending codes");
				}
				this.codes = null;
			}
		}
	}

	/**
	 * Runs the pending codes whose delay has passed
	 *
	 * @param timeDelta
	 */
	public void update(float timeDelta) {
		if (this.codes == null) {
			throw new RuntimeException("Task executor is disposed, can not update");
		} else {
			Array<JCode> toExecute = null;
			// Lock code and get current tasks to excute
			synchronized (this.codes) {
				if (this.codes.size > 0) {
					toExecute = new Array<JCode>(this.codes);
					this.codes.clear();
				}
			}
			// execute tasks from current tasks
			if (toExecute != null) {
				// check which shoud be executed and which should wait (based on
				// delay)
				for (Iterator<JCode> iterator = toExecute.iterator(); iterator.hasNext();) {
					JCode code = iterator.next();
					code.delay -= timeDelta;
					if (code.delay < 0)
						code.delay = 0;
					if (code.delay == 0) {
						code.run();
						iterator.remove();
					}
				}

				// move back tasks that haven't finish
				if (toExecute.size > 0) {
					synchronized (codes) {
						this.codes.addAll(toExecute);
					}
				}
			}
		}
	}
}
