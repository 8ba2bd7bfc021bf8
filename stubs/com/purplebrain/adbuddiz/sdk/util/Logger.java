package com.purplebrain.adbuddiz.sdk.util;

import android.util.Log;

/**
 * Stand-in for the AdBuddiz ad SDK's logger, which can't be had here: only the member that the
 * webview classes call. It writes the failure to the Android log.
 */
public class Logger {

	public static void logException(String where, Throwable t) {
		Log.e("AdBuddiz", where, t);
	}
}
