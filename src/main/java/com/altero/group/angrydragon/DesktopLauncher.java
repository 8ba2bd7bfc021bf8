package com.altero.group.angrydragon;

import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a desktop window. The assets are read from the class path.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Dragon vs Monsters";
		cfg.width = 960;
		cfg.height = 640;
		cfg.useGL20 = false;
		// Closing the window ends the program normally instead of with status 255.
		cfg.forceExit = false;
		new LwjglApplication(new AngryDragon(new NativeFlatform(RunSpecific.Platform.Desktop) {
			@Override
			public void onExit() {
				// Leaving the game ends the application, which disposes the game and so saves the config.
				Gdx.app.exit();
			}
		}), cfg);
	}
}
