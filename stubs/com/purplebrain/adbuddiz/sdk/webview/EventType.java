package com.purplebrain.adbuddiz.sdk.webview;

/**
 * Stand-in for the AdBuddiz ad SDK's MRAID event types, which can't be had here: only the
 * constants that the webview classes use.
 */
public enum EventType {
	ERROR, STATE_CHANGE
}
