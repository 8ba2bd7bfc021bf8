/*
 * Builds a URL by appending UTF-8 URL-encoded key=value pairs to a base URL, starting with '?'
 * unless the base already contains one, in which case '&' is used.
 */
package com.s.m.future.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class JHttpUtil
{
	private static final String URL_ENCODE_CHARSET = "UTF-8";

	public static String url(String baseURL, Object key, Object value, Object... queries)
	{
		try
		{
			StringBuilder u = new StringBuilder();
			u.append(baseURL);
			u.append(baseURL.indexOf('?') == -1 ? '?' : '&');
			u.append(URLEncoder.encode(key.toString(), URL_ENCODE_CHARSET)).append('=').append(URLEncoder.encode(value.toString(), URL_ENCODE_CHARSET));
			// queries holds alternating keys and values; url("a?x=1", "k", "v w", "n", 2) gives
			// a?x=1&k=v+w&n=2.
			for (int i = 0; i < queries.length; i += 2)
				u.append('&').append(URLEncoder.encode(queries[i].toString(), URL_ENCODE_CHARSET)).append('=').append(URLEncoder.encode(queries[i + 1].toString(), URL_ENCODE_CHARSET));
			return u.toString();
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}
}
