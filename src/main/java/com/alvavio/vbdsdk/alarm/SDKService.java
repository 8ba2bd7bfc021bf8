package com.alvavio.vbdsdk.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.alvavio.vbdsdk.AdsInfo;
import com.alvavio.vbdsdk.PushInfo;
import com.alvavio.vbdsdk.R;
import com.alvavio.vbdsdk.vbdsdk;

/**
 * The SDK's background service, started by vbdsdk.Load once the ad config has been requested.
 * It posts the push messages of the saved config, then runs again after the pull time sequence.
 */
public class SDKService extends Service {

	private static final String CHANNEL = "vbdsdk";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AdsInfo adsInfo = AdsInfo.readConfig(this);
		if (adsInfo != null && adsInfo.PI != null) {
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= 26) {
				nm.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name),
						NotificationManager.IMPORTANCE_DEFAULT));
			}
			for (int i = 0; i < adsInfo.PI.length; i++) {
				PushInfo push = adsInfo.PI[i];
				Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(push.Link));
				open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL)
						: new Notification.Builder(this);
				Notification notification = builder.setSmallIcon(android.R.drawable.ic_dialog_info)
						.setContentTitle(push.Title).setContentText(push.Desc)
						.setContentIntent(PendingIntent.getActivity(this, i, open, PendingIntent.FLAG_IMMUTABLE))
						.getNotification();
				if (push.isCantClear) {
					notification.flags |= Notification.FLAG_NO_CLEAR;
				}
				nm.notify(i, notification);
			}
		}

		// The pull time sequence reads the config through vbdsdk's context, which an alarm's start
		// in a new process has not set.
		vbdsdk.setContext(getApplicationContext());
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + vbdsdk.getPullTimeSequence(),
				PendingIntent.getService(this, 0, new Intent(this, SDKService.class), PendingIntent.FLAG_IMMUTABLE));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
