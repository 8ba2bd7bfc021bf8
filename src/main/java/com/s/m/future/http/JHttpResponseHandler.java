/*
 * Holds the outcome of one HTTP request for a JCode subclass: set stores the success flag, status
 * code and body, and the volatile fields make values written by the request thread visible to the
 * thread that reads them later.
 */
package com.s.m.future.http;

import com.s.m.future.core.JCode;
import com.s.m.future.core.JCodeExecutor;

public abstract class JHttpResponseHandler extends JCode
{
	protected volatile boolean requestSuccess = false;
	protected volatile int responseCode = 0;
	protected volatile String response = null;

	public JHttpResponseHandler(JCodeExecutor executor)
	{
		super(executor);
	}

	public void set(boolean requestSuccess, int responseCode, String response)
	{
		this.requestSuccess = requestSuccess;
		this.responseCode = responseCode;
		this.response = response;
	}
}
