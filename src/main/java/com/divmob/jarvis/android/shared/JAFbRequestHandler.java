package com.divmob.jarvis.android.shared;

import com.s.m.future.core.JCodeExecutor;

import org.json.JSONArray;

/**
 * Answer of a Facebook request or publish made through the platform. sentOk runs on the given
 * executor with the result.
 */
public abstract class JAFbRequestHandler {

	protected final JCodeExecutor codeExecutor;

	public JAFbRequestHandler(JCodeExecutor codeExecutor) {
		this.codeExecutor = codeExecutor;
	}

	protected abstract void sentOk(JSONArray result);
}
