package com.game.dragon;

import android.os.Bundle;

import com.altero.group.angrydragon.AngryDragon;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Starts the game on Android, as DesktopLauncher does on the desktop (GL 1.x).
 */
public class MainActivity extends AndroidApplication {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new AngryDragon(new NativeFlatform(RunSpecific.Platform.Android) {
			@Override
			public void onExit() {
				// The game catches the back key; its exit dialog leaves through the activity's own back
				// handling, on the UI thread since the game calls this from its render thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onBackPressed();
					}
				});
			}
		}), false);
	}
}
