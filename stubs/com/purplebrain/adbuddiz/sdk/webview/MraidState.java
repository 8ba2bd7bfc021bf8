package com.purplebrain.adbuddiz.sdk.webview;

/**
 * Stand-in for the AdBuddiz ad SDK's MRAID ad state, which can't be had here. The webview classes
 * only pass states on and compare them, so it names none.
 */
public enum MraidState {
}
