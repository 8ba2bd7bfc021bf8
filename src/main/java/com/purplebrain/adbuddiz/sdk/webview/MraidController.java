/*
 * Holds the state of an MRAID ad shown in a WebView and sets up that WebView. MraidWebViewClient
 * reads and writes its orientation fields and calls its handler, pageListener and eventDispatcher,
 * so those must be set before the page loads any resource.
 */
package com.purplebrain.adbuddiz.sdk.webview;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

public final class MraidController
{

	/**
	 * Values accepted for forceOrientation; setOrientationProperties rejects any other.
	 */
	List supportedOrientations = null;
	public WebView webView = null;
	public EventDispatcher eventDispatcher = null;
	public MraidState state = null;
	public boolean mraidReady = false;
	public boolean visible = false;
	boolean allowOrientationChange = true;
	String forceOrientation = "none";
	public Point screenSize = new Point(0, 0);
	public MraidHandler handler = null;
	public PageListener pageListener = null;
	private static boolean debugEnabled = false;

	public MraidController()
	{
		supportedOrientations = Arrays.asList(new String[] { "none", "portrait", "landscape" });
	}

	@SuppressLint("NewApi")
	public static void enableWebDebugging()
	{
		if (debugEnabled)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				WebView.setWebContentsDebuggingEnabled(true);
		}
	}

	/**
	 * Each setting behind an SDK check is applied only on API levels that have that method, while
	 * JavaScript and file access are set on every level.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public static void configureWebView(WebView webView)
	{
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		WebSettings s = webView.getSettings();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			s.setMediaPlaybackRequiresUserGesture(false);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			s.setAllowFileAccessFromFileURLs(false);
			s.setAllowUniversalAccessFromFileURLs(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			s.setAllowContentAccess(false);

		s.setJavaScriptEnabled(true);
		s.setAllowFileAccess(true);
	}

	/**
	 * Sends the new state to the page script and fires a state-change event only when it differs
	 * from the current one, so setting the same state twice sends nothing.
	 */
	public final void setState(final MraidState newState)
	{
		if (state != newState)
		{
			state = newState;
			eventDispatcher.callJavascript("_setState", newState);
			eventDispatcher.fireEvent(EventType.STATE_CHANGE, newState);
		}
	}

}
