package com.purplebrain.adbuddiz.sdk.webview;

/**
 * Stand-in for the AdBuddiz ad SDK's listener of the ad page's loading, which can't be had here:
 * only the members that MraidWebViewClient calls. The SDK would hand in the implementation.
 */
public interface PageListener {

	void onResourceLoaded();

	void onPageFinished();
}
