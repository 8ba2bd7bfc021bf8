/*
 * Robolectric test of the ad config fetched at splash. With no server, the getters return "0", "0"
 * and null and one failure is logged. With the stub game server up, the config is fetched and
 * saved. After the server stops, a third splash fails again, yet the getters still return the
 * saved config. Failures are counted by log entries under the onAdsInfoFailedToReceived tag.
 */
package com.alvavio.vbdsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import game.dragon.SplashActivity;
import gameserver.Await;
import gameserver.GameServers;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsInfoTest {
	private GameServers server;

	@After
	public void stopServer() {
		// server is null when the test fails before starting it, or after it stopped the server
		// itself.
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void splashFetchesAndSavesTheAdConfigAndTheGettersKeepAnsweringWithTheServerDown() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		Await.until(() -> failures() == 1);
		assertEquals("0", vbdsdk.getSwitchAds());
		assertEquals("0", vbdsdk.getPullStatus());
		assertNull(vbdsdk.getLargeAds());

		server = new GameServers(new File("stubs/gameserver")).start();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Await.until(() -> vbdsdk.getLargeAds() != null);
		assertTheServersConfig();

		server.stop();
		// Cleared so that the @After hook does not stop the server a second time.
		server = null;
		Robolectric.buildActivity(SplashActivity.class).setup();
		Await.until(() -> failures() == 2);
		assertTheServersConfig();
	}

	private static int failures() {
		return ShadowLog.getLogsForTag("onAdsInfoFailedToReceived").size();
	}

	private static void assertTheServersConfig() {
		assertEquals("4", vbdsdk.getSwitchAds());
		assertEquals("1", vbdsdk.getPullStatus());
		assertEquals(3, vbdsdk.getLargeAds().length);
		// The third large ad's game link.
		assertEquals("market://details?id=example.game.racers", vbdsdk.getLargeAds()[2].GameURL);
	}
}
