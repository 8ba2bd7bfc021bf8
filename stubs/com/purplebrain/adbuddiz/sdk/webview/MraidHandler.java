package com.purplebrain.adbuddiz.sdk.webview;

import android.net.Uri;

/**
 * Stand-in for the AdBuddiz ad SDK's handler of MRAID commands, which can't be had here: only the
 * members that MraidWebViewClient calls. The SDK would hand in the implementation.
 */
public interface MraidHandler {

	void close();

	void open(Uri uri);

	void playVideo(Uri uri);
}
