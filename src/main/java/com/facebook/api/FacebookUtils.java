/*
 * Registers a Facebook user with the game server by sending the user's fields as query parameters
 * of an HTTP POST with no body, on a background thread. The response is ignored and every error is
 * only printed, so the caller never learns the result.
 */
package com.facebook.api;

import com.facebook.bean.FacebookUserDetail;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class FacebookUtils {
	public static void regFacebookUser(final FacebookUserDetail user){
        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
            	String url = "http://gameserver.example/GameSystem/api/regfb.php";
            	try {
					// un goes straight to URLEncoder, so it must be non-null. The other fields go
					// through encodeParam, which accepts null.
					url += "?" + "un" + "=" + URLEncoder.encode(user.getUn(), "UTF-8")  + "&" +
								 "ut" + "=" + encodeParam(user.getUt()) + "&" +
								 "uid" + "=" + encodeParam(user.getUid()) + "&ufid=" + encodeParam(user.getUfid()) + "&os=" + encodeParam(user.getOs()) + "&gid=" + encodeParam(user.getGid());
				} catch (UnsupportedEncodingException e1) {
					// If encoding fails, url keeps no query at all, and the POST is still sent to
					// the bare address.
					e1.printStackTrace();
				}
            	DefaultHttpClient httpClient = new DefaultHttpClient();
            	HttpPost httpPost = new HttpPost(url);
            	try {
    				httpClient.execute(httpPost);
    			} catch (ClientProtocolException e) {
    				e.printStackTrace();
    			} catch (IOException e) {
    				e.printStackTrace();
    			} finally {
    				// Releases the client's connections whether or not execute threw.
    				httpClient.getConnectionManager().shutdown();
    			}
            }
        });
        t.start();
	}

	/**
	 * String.valueOf turns null into the text "null". For example, an unset gid is sent as
	 * gid=null.
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
}
