/*
 * Watches resource loads from the ad WebView. URLs with the mraid scheme are commands, routed by
 * path to the controller's handler or orientation fields. Every other resource, and page
 * completion, is reported to the controller's pageListener. Any exception is logged instead of
 * being thrown into the WebView.
 */
package com.purplebrain.adbuddiz.sdk.webview;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.purplebrain.adbuddiz.sdk.util.Logger;

import java.net.URI;
import java.net.URISyntaxException;

public final class MraidWebViewClient extends WebViewClient
{

	final MraidController controller;

	private MraidWebViewClient(final MraidController controller)
	{
		this.controller = controller;
	}

	public MraidWebViewClient(MraidController controller, byte b)
	{
		this(controller);
	}

	@Override
	public final void onLoadResource(WebView view, String url)
	{
		try
		{
			Uri uri = Uri.parse(url);
			if ("mraid".equals(uri.getScheme()))
			{
				if ("/close".equals(uri.getPath()))
				{
					controller.handler.close();
				}
				else if ("/open".equals(uri.getPath()))
				{
					String urlString = uri.getQueryParameter("url");

					// A missing url parameter is dropped silently; building a java.net.URI only
					// checks syntax before the parsed Uri goes to the handler.
					if (urlString != null)
						try
						{
							new URI(urlString);
							controller.handler.open(Uri.parse(urlString));
						}
						catch (URISyntaxException e)
						{
							controller.eventDispatcher.fireError(EventType.ERROR, "'" + urlString + "' is not a valid URL. Will not be open", "open");
						}
				}
				else if ("/setOrientationProperties".equals(uri.getPath()))
				{
					// Both parameters must be present; if either is missing, the command is
					// dropped with no error event.
					String allowOrientationChange = uri.getQueryParameter("allowOrientationChange");
					String forceOrientation = uri.getQueryParameter("forceOrientation");

					// An unsupported forceOrientation value rejects the whole command
					if (allowOrientationChange != null && forceOrientation != null)
					{
						if (!controller.supportedOrientations.contains(forceOrientation))
						{
							controller.eventDispatcher.fireError(EventType.ERROR, "'" + forceOrientation + "' is not one of the orientation defined in MRAID 2.0. Allowed values are " + controller.supportedOrientations.toString(),
									"setOrientationProperties");
						}
						else
						{
							// parseBoolean gives true only for "true", ignoring case, so any other
							// text turns orientation changes off; both fields change only once the
							// orientation is accepted.
							controller.allowOrientationChange = Boolean.parseBoolean(allowOrientationChange);
							controller.forceOrientation = forceOrientation;
						}
					}

				}
				else if ("/playVideo".equals(uri.getPath()))
				{
					String videoUrlString = uri.getQueryParameter("uri");

					if (videoUrlString != null)
						try
						{
							new URI(videoUrlString);
							controller.handler.playVideo(Uri.parse(videoUrlString));
						}
						catch (URISyntaxException e)
						{
							controller.eventDispatcher.fireError(EventType.ERROR, "'" + videoUrlString + "' is not a valid URI. Will not be played", "playVideo");
						}
				}
			}
			else
			{
				controller.pageListener.onResourceLoaded();
			}
		}
		catch (Throwable t)
		{
			Logger.logException(("ABWebViewClient.onLoadResource()"), t);
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		try
		{
			controller.pageListener.onPageFinished();
		}
		catch (Throwable t)
		{
			Logger.logException(("ABWebViewClient.onPageFinished()"), t);
		}
	}

}
