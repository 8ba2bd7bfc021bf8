package com.purplebrain.adbuddiz.sdk.webview;

/**
 * Stand-in for the AdBuddiz ad SDK's dispatcher of MRAID events to the ad's JavaScript, which
 * can't be had here: only the members that the webview classes call. The SDK would hand in the
 * implementation.
 */
public interface EventDispatcher {

	void callJavascript(String function, Object argument);

	void fireEvent(EventType type, Object argument);

	void fireError(EventType type, String message, String action);
}
