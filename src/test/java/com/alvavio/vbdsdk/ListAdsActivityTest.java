/*
 * Robolectric tests of the large-ads list. saveAdConfig writes an ad config JSON straight to the
 * store, so that vbdsdk.addListAds finds ads without a fetch. With three ads the list activity
 * shows three rows and its close icon finishes it. With no config, no activity starts and a toast
 * that starts with "Sorry" shows instead.
 */
package com.alvavio.vbdsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListAdsActivityTest {

	/** Saves an ad config as vbdsdk.Load does after a fetch. */
	public static void saveAdConfig(Context context, String pullStatus, int largeAds) {
		// Builds the LargeAds array: a comma comes before every object but the first. For largeAds
		// 2 it holds game0 and game1, each with a link and a png image.
		StringBuilder ads = new StringBuilder();
		for (int i = 0; i < largeAds; i++) {
			ads.append(i == 0 ? "" : ",").append("{\"GameURL\":\"http://www.gameserver.example/game").append(i)
					.append("\",\"ImageLink\":\"http://www.gameserver.example/game").append(i).append(".png\"}");
		}
		// Only PS takes the given pull status; the other fields are "0" and the other arrays are
		// empty.
		AdsInfo.saveConfigToFile("{\"SwitchAds\":\"0\",\"SwitchAdsFull\":\"0\",\"KWS\":\"0\",\"KWTS\":\"0\",\"PS\":\""
				+ pullStatus + "\",\"POS\":\"0\",\"PT\":\"0\",\"FS\":\"0\",\"ML\":\"0\",\"BannerAds\":[],\"LargeAds\":["
				+ ads + "],\"PI\":[],\"KW\":[]}", context);
	}

	@Test
	public void listShowsOneRowPerLargeAdAndTheCloseIconFinishesIt() {
		Application app = RuntimeEnvironment.getApplication();
		saveAdConfig(app, "1", 3);

		vbdsdk.addListAds(app);
		// addListAds asks for the list activity through an intent, which the shadow records
		// instead of starting it.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(ListAdsActivity.class.getName(), intent.getComponent().getClassName());

		ListAdsActivity list = Robolectric.buildActivity(ListAdsActivity.class, intent).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.sdklist);
		assertEquals(3, listView.getAdapter().getCount());
		// The child count shows that all three rows were laid out, not just counted by the
		// adapter.
		assertEquals(3, listView.getChildCount());
		assertNotNull(listView.getChildAt(2).findViewById(R.id.thumbnail));

		// The close icon is reached through a static field of the activity.
		ListAdsActivity.CloseButtonImage.performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void withNoAdsTheSorryToastShowsInstead() {
		Application app = RuntimeEnvironment.getApplication();

		vbdsdk.addListAds(app);

		// With no saved config, no activity is started.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry"));
	}
}
