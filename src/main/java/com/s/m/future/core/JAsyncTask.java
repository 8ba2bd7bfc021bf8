package com.s.m.future.core;

import java.util.concurrent.Executor;

/**
 * Task to execute on/ supporting thread
 *
 * @param <O>
 *            Input Param type
 * @param <P>
 *            Progress send to main thread Param type
 * @param <T>
 *            Output Param type
 */
public abstract class JAsyncTask<O, P, T> {

	private final JCodeExecutor foregroundExecutor;
	private final O[] params;

	/**
	 *
	 * @param backgroundExecutor
	 *            Called {@link Executor#execute(Runnable)} during task
	 *            creating
	 * @param foregroundExecutor
	 *            The same used in {@link #publishProgress(Object)}
	 * @param params
	 *            Input data params
	 */
	public JAsyncTask(Executor backgroundExecutor, JCodeExecutor foregroundExecutor, O... params) {
		this.foregroundExecutor = foregroundExecutor;
		this.params = params;
		backgroundExecutor.execute(this.new BackgroundRunner());
	}

	private class BackgroundRunner implements Runnable {

		@Override
		public void run() {

			final T ret = background(params);

			JCode mainRunner = new JCode(foregroundExecutor) {
				@Override
				protected void run() {
					done(ret);
				}
			};
			mainRunner.addToExecutor();
		}
	}

	/**
	 * Will be called inside a backgroundExecutor executor thread
	 *
	 * @param params
	 *            Input params passed in constructor
	 * @return Output passed to {@link #done(Object)}
	 */
	public abstract T background(O... params);

	/**
	 * Will be called inside a foregroundExecutor executor thread
	 *
	 * @param ret
	 *            Output of {@link #background(Object...)}
	 */
	public abstract void done(T ret);

	/**
	 * Use this method to publish the run progress
	 *
	 * @param progress
	 */
	public void publishProgress(P progress) {
		final P fFeedback = progress;
		new JCode(foregroundExecutor) {

			@Override
			protected void run() {
				updateProgress(fFeedback);
			}
		}.addToExecutor();
	}

	/**
	 * Use together with {@link #publishProgress(Object)} to received feedback
	 * before task is successfully done
	 *
	 * @param progress
	 *            The progress published through
	 *            {@link #publishProgress(Object)}
	 */
	public abstract void updateProgress(P progress);
}
