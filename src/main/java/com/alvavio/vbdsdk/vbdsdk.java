/*
 * Overlays rotating banner and full-screen ad images on an Activity, and reads ad settings from a
 * locally stored config. Load decodes a Base64 project id into DevID and GameID, saves it to
 * projectid.txt, asks AdsInfo to fetch settings from the server, and starts SDKService. The
 * getters re-read the config through AdsInfo.readConfig(_context) on every call, so _context must
 * be set first by Load, setContext or addListAds. addBannerAds and addFullAds add a RelativeLayout
 * over android.R.id.content, and two pairs of methods repost each other on a Handler to cycle
 * through the image lists, sharing static index and view fields.
 */
package com.alvavio.vbdsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.alvavio.vbdsdk.alarm.SDKService;
import com.calnevel.config.FileOperations;
import com.calnevel.config.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.UnsupportedEncodingException;

public class vbdsdk {

	/**
	 * Filled by readUserID from the decoded project id and sent to getInfoFromServer.
	 */
	private static String GameID = "";
	private static String DevID = "";

	/**
	 * The close button sets this flag and callFull1/callFull2 check it to stop rotating;
	 * addFullAds clears it.
	 */
	private static boolean fullAdsClosed = false;

	/**
	 * Returned by getSwitchAds and getSwitchAdsFull only when reading the config throws.
	 */
	private static String _defaultAds = "0";
	private static String _defaultAdsFull = "0";

	/**
	 * Every config getter reads through this context, so it must be non-null before any getter
	 * runs.
	 */
	private static Context _context;
	/**
	 * Each getter overwrites this with the config it has just read.
	 */
	private static AdsInfo adsInfo;
	static BannerInfo[] banners;
	static BannerInfo[] fulls;

	static ImageView CloseButtonImage;
	static ImageLoader imageLoader;
	/**
	 * The banner rotation draws into this view.
	 */
	static ImageView imageView;

	/**
	 * The full-screen rotation draws into this view.
	 */
	private static ImageView fullImageView;

	/**
	 * Both indexes point at the image that will be shown next, not the one on screen, because they
	 * advance right after each displayImage call.
	 */
	static int BannerIndex = 0;
	static int FullIndex = 0;

	/**
	 * A no-argument Handler uses the Looper of the thread that initializes this class, so the
	 * rotation runnables run on that thread.
	 */
	static Handler handlerBanner = new Handler();

	static Handler handlerFull = new Handler();

	/**
	 * Set _context first, because readUserID saves the file through it, and read the id before
	 * getInfoFromServer so DevID and GameID are filled in. The listener only logs, and nothing
	 * here waits for the fetch to finish.
	 */
	public static void Load(String ProjectID, String defaultAds, String defaultAdsFull, Context context) {

		_context = context;
		readUserID(ProjectID);

		_defaultAds = defaultAds;
		_defaultAdsFull = defaultAdsFull;

		AdsInfo.AdsInfoListener listener = new AdsInfo.AdsInfoListener() {

			@Override
			public void onAdsInfoReceived(AdsInfo adsInfo) {
				Log.e("onAdsInfoReceived", "onAdsInfoReceived");

			}

			@Override
			public void onAdsInfoFailedToReceived(AdsInfo adsInfo) {
				Log.e("onAdsInfoFailedToReceived", "onAdsInfoFailedToReceived");

			}
		};

		adsInfo = new AdsInfo(listener);

		adsInfo.getInfoFromServer(DevID, GameID, _context);
		Intent i = new Intent(_context, SDKService.class);
		_context.startService(i);

	}

	/**
	 * Only UnsupportedEncodingException is caught here, so an IllegalArgumentException from
	 * Base64.decode on malformed input propagates out of Load.
	 */
	private static void readUserID(String base64) {
		try {
			byte[] data = Base64.decode(base64, Base64.DEFAULT);
			String text = new String(data, "UTF-8");
			// The full decoded text is saved before the split, and saveProjectIDToFile encodes it
			// in Base64 again.
			saveProjectIDToFile(text, _context);
			// Text before the first '#' becomes DevID and the next segment GameID, e.g. "a#b"
			// gives "a" and "b". Without a '#', GameID becomes empty.
			String[] parts = text.split("#");
			DevID = parts[0];
			GameID = parts.length > 1 ? parts[1] : "";

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty text writes nothing, and any exception during the write is only printed.
	 */
	private static void saveProjectIDToFile(String text, Context context) {
		if (!"".equals(text)) {
			try {
				String encodedString = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
				FileOperations fo = new FileOperations(context);
				if (fo.write("projectid.txt", encodedString)) {
					if (Config.isDebug) {
						Log.e("UTILS", "=>SAVE CONFIG OK");
					}
				} else if (Config.isDebug) {
					Log.e("UTILS", "=>SAVE CONFIG FAILED");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads the saved file instead of the static fields, so the result does not depend on Load
	 * having run in this process. Any failure returns "".
	 */
	public static String getDevID(Context context) {
		String DevID = "";
		try {
			FileOperations fo = new FileOperations(context);
			String encodedString = fo.read("projectid.txt");
			byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
			String id = new String(data, "UTF-8");
			DevID = id.split("#")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return DevID;
	}

	/**
	 * Without a '#' in the saved text, index 1 throws ArrayIndexOutOfBoundsException, which is
	 * caught. For example, "a" returns "".
	 */
	public static String getGameID(Context context) {
		String GameID = "";
		try {
			FileOperations fo = new FileOperations(context);
			String encodedString = fo.read("projectid.txt");
			byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
			String id = new String(data, "UTF-8");
			GameID = id.split("#")[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return GameID;
	}

	/**
	 * The default applies only when readConfig or the field access throws; a normal read returns
	 * the field as stored, even if it is null.
	 */
	public static String getSwitchAds() {
		String SwitchAds = "";
		try {
			adsInfo = AdsInfo.readConfig(_context);
			SwitchAds = adsInfo.SwitchAds;
		} catch (Exception e) {
			SwitchAds = _defaultAds;
		}
		return SwitchAds;
	}

	public static String getSwitchAdsFull() {
		String SwitchAds = "";
		try {
			adsInfo = AdsInfo.readConfig(_context);
			SwitchAds = adsInfo.SwitchAdsFull;
		} catch (Exception e) {
			SwitchAds = _defaultAdsFull;
		}
		return SwitchAds;
	}

	public static void setContext(Context ctx) {
		_context = ctx;
	}

	/**
	 * The default survives any read or parse failure. For example, PT "abc" makes Long.parseLong
	 * throw, so 7200000 is returned.
	 */
	public static long getPullTimeSequence() {
		long timeSequence = 7200000;
		try {
			adsInfo = AdsInfo.readConfig(_context);
			timeSequence = Long.parseLong(adsInfo.PT);
		} catch (Exception e) {
		}
		if (Config.isDebug)
			Log.e("VBDSDK", "Pull time sequence = " + timeSequence);
		return timeSequence;
	}

	public static long getKeyWordTime() {
		long timeSequence = 3600000;
		try {
			adsInfo = AdsInfo.readConfig(_context);
			timeSequence = Long.parseLong(adsInfo.KWTS);
		} catch (Exception e) {
		}
		if (Config.isDebug)
			Log.e("VBDSDK", "KeyWord time sequence = " + timeSequence);
		return timeSequence;
	}

	/**
	 * "0" remains only if reading throws; otherwise PS is returned as stored.
	 */
	public static String getPullStatus() {
		String pullStatus = "0";
		try {
			adsInfo = AdsInfo.readConfig(_context);
			pullStatus = adsInfo.PS;
		} catch (Exception e) {
		}

		if (Config.isDebug)
			Log.e("", "Pull status = " + pullStatus);

		return pullStatus;
	}

	public static String getFacebookStatus() {
		String fbStatus = "0";
		try {
			adsInfo = AdsInfo.readConfig(_context);
			fbStatus = adsInfo.FS;
		} catch (Exception e) {
		}
		return fbStatus;
	}

	/**
	 * Returns null on failure, and addBannerAds treats null as having no banners.
	 */
	public static BannerInfo[] getBannerAds() {
		BannerInfo[] bannerInfo = null;
		try {
			adsInfo = AdsInfo.readConfig(_context);
			bannerInfo = adsInfo.BannerAds;
			if (Config.isDebug)
				Log.e("VBDSDK", "bannerInfo = " + bannerInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bannerInfo;
	}

	public static BannerInfo[] getLargeAds() {
		BannerInfo[] largeAds = null;
		try {
			adsInfo = AdsInfo.readConfig(_context);
			largeAds = adsInfo.LargeAds;
		} catch (Exception e) {

		}
		return largeAds;
	}

	public enum AdsPosition {
		TopLeft, Top, TopRight, BottomLeft, Bottom, BottomRight, Center
	};

	/**
	 * Each call re-initializes the shared ImageLoader, then adds a new full-size container to the
	 * content view and places imageView in it according to the position.
	 */
	public static void addBannerAds(final AdsPosition position, final Activity activity) {

		try {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity).build();
			ImageLoader.getInstance().init(config);
			banners = getBannerAds();
			imageLoader = ImageLoader.getInstance();

			final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

			imageView = new ImageView(activity);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			final RelativeLayout container = new RelativeLayout(activity);
			container.setLayoutParams(lp);
			rootView.addView(container, lp);

			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			switch (position) {
			case TopLeft:

				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

				break;
			case Top:

				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

				break;
			case TopRight:

				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

				break;
			case BottomLeft:

				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

				break;
			case Bottom:

				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

				break;
			case BottomRight:

				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

				break;
			case Center:

				// Center replaces the wrap-content params, so the image fills the whole container
				// instead of being aligned to an edge.
				params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

				break;
			default:
				break;
			}

			container.addView(imageView, params);
			// When the container leaves its window, rotation stops only if imageView still belongs
			// to this container. A later call replaces the static imageView, so detaching an older
			// container leaves the newer rotation running.
			container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

				@Override
				public void onViewAttachedToWindow(View v) {
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					if (imageView.getParent() == container)
						handlerBanner.removeCallbacksAndMessages(null);
				}
			});

			// With no banners, the empty container stays in the layout and no rotation starts.
			if (banners == null)
				return;
			
			try {

				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// BannerIndex has already moved past the shown image, so this steps back
						// one with wraparound. With 3 banners and BannerIndex 0, (0+3-1)%3 = 2,
						// the banner currently displayed.
						Utils.openLink(banners[(BannerIndex + banners.length - 1) % banners.length].GameURL, activity);

					}
				});

				// Clearing pending callbacks first keeps a repeated call from running two rotation
				// chains at once.
				handlerBanner.removeCallbacksAndMessages(null);
				call1();

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity. A null list shows a
	 * toast instead of opening the list screen.
	 */
	public static void addListAds(Context context) {
		_context = context;
		if (getLargeAds() != null) {
			Intent intent = new Intent(_context, ListAdsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(intent);
		} else {
			Toast.makeText(context, "Sorry, we have no game to show at the moment, please try again later",
					Toast.LENGTH_LONG).show();
		}
	}

	public static void addFullAds(final Activity activity) {

		try {
			fullAdsClosed = false;
			// Clears any rotation still pending from an earlier call before starting a new one.
			handlerFull.removeCallbacksAndMessages(null);
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity).build();
			ImageLoader.getInstance().init(config);
			fulls = getLargeAds();
			// Returns before any view is added, so no overlay appears when there are no large ads.
			if (fulls == null)
				return;
			imageLoader = ImageLoader.getInstance();


			final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

			fullImageView = new ImageView(activity);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			final RelativeLayout container = new RelativeLayout(activity);
			container.setLayoutParams(lp);
			rootView.addView(container, lp);

			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			RelativeLayout.LayoutParams paramsButton = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paramsButton.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			paramsButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			// The negative top margin moves the close button 20 px above the container's top edge.
			paramsButton.setMargins(0, -20, 0, 0);

			try {

				fullImageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The same step-back-one arithmetic as the banner click, so the link
						// matches the full-screen image on screen.
						Utils.openLink(fulls[(FullIndex + fulls.length - 1) % fulls.length].GameURL, activity);

					}
				});


				callFull1();

			} catch (Exception e) {
				e.printStackTrace();
			}

			CloseButtonImage = new ImageView(activity);
			CloseButtonImage.setImageResource(R.drawable.vbdsdk_close_icon);

			// Removes both the image and the close button and sets the flag. A runnable that is
			// already pending still runs once, sees the flag and posts nothing further.
			CloseButtonImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					container.removeAllViews();
					fullAdsClosed = true;

				}
				
			});


			container.addView(fullImageView, param);
			container.addView(CloseButtonImage, paramsButton);
			// Works after addView because getLayoutParams returns paramsButton, which the
			// container keeps, so the button is sized to 40 by 40 px.
			CloseButtonImage.getLayoutParams().height = 40;
			CloseButtonImage.getLayoutParams().width = 40;
			container.setGravity(Gravity.CENTER);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the banner at BannerIndex, then advances the index with wraparound; with 3 banners it
	 * goes 0, 1, 2, 0.
	 */
	private static void call1() {
		try {
			imageLoader.displayImage(banners[BannerIndex].ImageLink, imageView);
			if (BannerIndex < banners.length - 1) {
				BannerIndex++;
			} else {
				BannerIndex = 0;
			}

			// call1 and call2 post each other every 5000 ms until the banner container leaves its
			// window.
			handlerBanner.postDelayed(new Runnable() {

				@Override
				public void run() {
					call2();
				}

			}, 5000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same as call1 and posts call1 back, so each of the two methods schedules the other.
	 */
	private static void call2() {

		try {
			imageLoader.displayImage(banners[BannerIndex].ImageLink, imageView);
			if (BannerIndex < banners.length - 1) {
				BannerIndex++;
			} else {
				BannerIndex = 0;
			}
			handlerBanner.postDelayed(new Runnable() {

				@Override
				public void run() {
					call1();
				}

			}, 5000);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses a 10000 ms period instead of the banner's 5000, and posts the next step only while
	 * fullAdsClosed is false, so a closed ad ends the chain.
	 */
	private static void callFull1() {
		try {
			
			if (!fullAdsClosed) {
				imageLoader.displayImage(fulls[FullIndex].ImageLink, fullImageView);
				if (FullIndex < fulls.length - 1) {
					FullIndex++;
				} else {
					FullIndex = 0;
				}

				handlerFull.postDelayed(new Runnable() {

					@Override
					public void run() {
						callFull2();
					}

				}, 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors callFull1 and posts callFull1, continuing the alternation until the close button
	 * sets the flag.
	 */
	private static void callFull2() {

		try {
			if (!fullAdsClosed) {
				imageLoader.displayImage(fulls[FullIndex].ImageLink, fullImageView);
				if (FullIndex < fulls.length - 1) {
					FullIndex++;
				} else {
					FullIndex = 0;
				}
				handlerFull.postDelayed(new Runnable() {

					@Override
					public void run() {
						callFull1();
					}

				}, 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
