/*
 * Sends GET or POST requests off the caller's thread: each public method wraps its arguments in an
 * HttpTask and hands it to the given Executor. The task opens an HttpURLConnection, writes a
 * form-encoded body for a POST with a map, and reads the whole response as a string. It stores the
 * outcome in the JHttpResponseHandler via set and then calls addToExecutor, so the handler's
 * fields are filled before that call.
 */
package com.s.m.future.http;

import com.s.m.future.core.JCommon;
import com.s.m.future.log.JLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * http request class, to try to send request more easier
 */
public final class JHttpRequest
{
	public static final String GET_METHOD = "GET";

	public static final String POST_METHOD = "POST";

	private static final int TEMPORARY_BYTE_ARRAY_SIZE = 1024;
	/**
	 * One instance shared by every overload that omits parameters; tasks read its fields when they
	 * run, not when they are queued.
	 */
	private static final JHttpRequestParameters defaultRequestParameters = new JHttpRequestParameters();

	public static void get(Executor executor, String url, JHttpRequestParameters parameters, JHttpResponseHandler responseTask)
	{
		executor.execute(new HttpTask(GET_METHOD, url, parameters, null, responseTask));
	}

	public static void get(Executor executor, String url, JHttpResponseHandler responseTask)
	{
		get(executor, url, defaultRequestParameters, responseTask);
	}

	public static void post(Executor executor, String url, JHttpRequestParameters parameters, HashMap<String, Object> map, JHttpResponseHandler responseTask)
	{
		executor.execute(new HttpTask(POST_METHOD, url, parameters, map, responseTask));
	}

	public static void post(Executor executor, String url, HashMap<String, Object> map, JHttpResponseHandler responseTask)
	{
		post(executor, url, defaultRequestParameters, map, responseTask);
	}

	/**
	 * Holds one request's arguments; run does all network work on the executor's thread.
	 */
	private static class HttpTask implements Runnable
	{
		private final String method;
		private final String url;
		private final JHttpRequestParameters requestParameters;
		private final HashMap<String, Object> queryMap;
		private final JHttpResponseHandler responseTask;

		public HttpTask(String method, String url, JHttpRequestParameters requestParameters, HashMap<String, Object> queryMap, JHttpResponseHandler responseTask)
		{
			this.method = method;
			this.url = url;
			this.requestParameters = requestParameters;
			this.queryMap = queryMap;
			this.responseTask = responseTask;
		}

		@Override
		public void run()
		{
			try
			{
				URL u = new URL(url);
				HttpURLConnection conn = (HttpURLConnection) u.openConnection();
				conn.setRequestMethod(method);
				conn.setConnectTimeout(requestParameters.connectTimeoutMilliseconds);
				conn.setReadTimeout(requestParameters.readTimeoutMillisecons);
				conn.setRequestProperty("Accept-Charset", requestParameters.charset);

				// A GET, or a POST with a null map, sends no body.
				if (method.equalsIgnoreCase(POST_METHOD) && queryMap != null)
				{
					conn.setDoOutput(true);
					StringBuilder q = new StringBuilder();
					// Pairs are encoded in the given charset and joined with '&' in the map's
					// iteration order; for a=1 and b=x y the body is a=1&b=x+y once the trailing
					// '&' is removed below.
					for (Map.Entry<String, Object> e : queryMap.entrySet())
					{
						q.append(URLEncoder.encode(e.getKey(), requestParameters.charset));
						q.append("=");
						q.append(URLEncoder.encode(e.getValue().toString(), requestParameters.charset));
						q.append("&");
					}
					if (q.length() > 0) q.deleteCharAt(q.length() - 1);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + requestParameters.charset);
					OutputStream output = conn.getOutputStream();
					try
					{
						output.write(q.toString().getBytes(requestParameters.charset));
					}
					catch (IOException e)
					{
						JLogger.error("write parameters to post http error", e);
					}
					finally
					{
						try
						{
							output.close();
						}
						catch (IOException e)
						{
							JLogger.error("close http output stream error", e);
						}
					}
				}

				// HttpURLConnection.getInputStream throws IOException for error status codes such
				// as 404, so those responses reach the outer catch and the handler gets false, 0,
				// null instead of the code.
				int responseCode = conn.getResponseCode();
				InputStream input = conn.getInputStream();
				ByteArrayOutputStream output = new ByteArrayOutputStream();
				byte[] temporaryBytes = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
				try
				{
					for (int length; (length = input.read(temporaryBytes)) != -1;)
						output.write(temporaryBytes, 0, length);
					output.close();
				}
				catch (IOException e)
				{
					conn.disconnect();
					throw e;
				}
				finally
				{
					input.close();
				}
				// The body is decoded with JCommon.HTTP_CHARSET_NAME, not with the charset from
				// the request parameters.
				if (responseTask != null) responseTask.set(true, responseCode, new String(output.toByteArray(), JCommon.HTTP_CHARSET_NAME));
			}
			catch (UnsupportedEncodingException ne)
			{
				// This exception leaves run without setting the handler or calling addToExecutor.
				throw new RuntimeException(ne);
			}
			catch (Exception e)
			{
				JLogger.error("Http task failed", e);
				if (responseTask != null) responseTask.set(false, 0, null);
			}

			if (responseTask != null)
				responseTask.addToExecutor();
		}

	}

	public static class JHttpRequestParameters
	{
		/**
		 * Both timeouts are in milliseconds; charset is used for the Accept-Charset header and for
		 * encoding form fields.
		 */
		public int connectTimeoutMilliseconds = 5000;
		public int readTimeoutMillisecons = 5000;
		public String charset = "UTF-8";
	}
}
