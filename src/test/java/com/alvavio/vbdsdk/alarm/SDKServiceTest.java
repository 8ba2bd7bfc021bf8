/*
 * Robolectric test of the service started at splash. With the stub game server up, the splash
 * saves the ad config and starts SDKService. Running that service posts one notification per push
 * message in the config. The Knights notification can be cleared. The Pirates notification cannot
 * be cleared, and tapping it opens a market link. The service also sets an alarm to run itself
 * again.
 */
package com.alvavio.vbdsdk.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.alvavio.vbdsdk.AdsInfo;

import game.dragon.SplashActivity;
import gameserver.Await;
import gameserver.GameServers;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class SDKServiceTest {
	private GameServers server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void splashStartsTheServiceThatPostsTheConfigsPushMessagesAndRunsAgainAfterItsPullTime() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		server = new GameServers(new File("stubs/gameserver")).start();
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Polls until the splash has saved the config, which the service reads when it runs.
		Await.until(() -> AdsInfo.readConfig(app) != null);

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(SDKService.class.getName(), started.getComponent().getClassName());
		// The recorded intent is run as a real service start, with flags 0 and start id 1.
		Robolectric.buildService(SDKService.class, started).create().startCommand(0, 1);

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(2, shadowOf(notifications).getAllNotifications().size());
		Notification knights = shadowOf(notifications).getNotification(0);
		assertEquals("Knights", knights.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("A new game from us", knights.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// FLAG_NO_CLEAR is unset here, so this notification can be swiped away.
		assertEquals(0, knights.flags & Notification.FLAG_NO_CLEAR);
		Notification pirates = shadowOf(notifications).getNotification(1);
		assertEquals("Pirates", pirates.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Sail with the pirates", pirates.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotEquals(0, pirates.flags & Notification.FLAG_NO_CLEAR);
		// The pending intent's saved intent shows what a tap on the notification opens.
		Intent tap = shadowOf(pirates.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, tap.getAction());
		assertEquals("market://details?id=example.game.pirates", tap.getDataString());

		ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// 10800000 ms is 3 hours; Robolectric's clock does not move on its own, so elapsedRealtime
		// still matches the moment the alarm was set.
		assertEquals(SystemClock.elapsedRealtime() + 10800000, next.getTriggerAtMs());
		assertEquals(SDKService.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
	}
}
