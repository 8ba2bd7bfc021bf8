/*
 * Drives a headless game into stage 0 in champion style and checks three routes into the pause
 * scene: the on-screen pause button, the Escape and Back keys, and the app pausing on Android but
 * not on the desktop. Each test boots its game through EndOfLevel, then taps, sends key releases
 * or calls pause and resume. It then moves the clock with run or runUntil before checking the
 * scene stack, the saved config file and the sound settings. The level's getTimeEndLess serves as
 * the clock of play: it must hold still while paused and grow after Resume.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.io.File;

import org.junit.Test;

public class JGUIPauseSceneTest {

	@Test
	public void pauseButtonFreezesTheLevelAndSavesTogglesSoundAndMusicAndResumeGoesOn() {
		HeadlessGame game = EndOfLevel.boot();
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		// The config file is deleted first, so the existence check after pausing shows that the
		// pause itself wrote it.
		new File("config").delete();
		// The atlas is read by reflection so that the tap point can be taken from the pause
		// button's region size instead of fixed pixels.
		R.GameAtlas atlas = (R.GameAtlas) HeadlessGame.field(HeadlessGame.scene(JGUIGameScene.class), "gameAtlas");
		// The pause button sits 10 px from the top right corner.
		game.tap(950 - atlas.buttonPause[0].getRegionWidth() / 2, 10 + atlas.buttonPause[0].getRegionHeight() / 2);
		// runUntil must report the pause scene within its limit of 20, or the assertion fails.
		assertTrue(game.runUntil(JGUIPauseScene.class, 20));
		game.run(1);
		assertTrue(new File("config").exists());
		// A sample of the level clock; after another second it must be equal with zero tolerance,
		// which shows the play is frozen.
		float time = level.getTimeEndLess();
		game.run(1);
		assertEquals(time, level.getTimeEndLess(), 0);

		JGUIPauseScene pause = HeadlessGame.scene(JGUIPauseScene.class);
		// The sound and music toggles are the ButtonImage children of the scene's private group;
		// tapping every one of them turns both settings off.
		for (Actor toggle : ((Group) HeadlessGame.field(pause, "group")).getChildren()) {
			if (toggle instanceof ButtonImage) EndOfLevel.tap(game, toggle);
		}
		assertFalse(G.config.isSoundEnable());
		assertFalse(G.config.isMusicEnable());
		game.tap(pause, EndOfLevel.buttons(pause).buttonResume[0]);
		game.run(1);
		assertFalse(G.sceneManager.containsSceneOfClass(JGUIPauseScene.class));
		// A larger value than the frozen sample shows that play goes on after Resume.
		assertTrue(level.getTimeEndLess() > time);
	}

	@Test
	public void backKeyPausesThenReplayRestartsTheLevelAndHomeGoesToTheMenu() {
		HeadlessGame game = EndOfLevel.boot();
		EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		JGUIGameScene first = HeadlessGame.scene(JGUIGameScene.class);
		// The key release is fed straight into the input multiplexer, with no real keyboard event.
		G.inputMultiplexer.keyUp(Input.Keys.ESCAPE);
		assertTrue(game.runUntil(JGUIPauseScene.class, 20));
		game.run(1);
		JGUIPauseScene pause = HeadlessGame.scene(JGUIPauseScene.class);
		game.tap(pause, EndOfLevel.buttons(pause).buttonRelay[0]);
		EndOfLevel.playing(game);
		// Replay must build a new game scene instance rather than reuse the first one.
		assertNotSame(first, HeadlessGame.scene(JGUIGameScene.class));

		G.inputMultiplexer.keyUp(Input.Keys.BACK);
		assertTrue(game.runUntil(JGUIPauseScene.class, 20));
		game.run(1);
		pause = HeadlessGame.scene(JGUIPauseScene.class);
		game.tap(pause, EndOfLevel.buttons(pause).buttonHome[0]);
		assertTrue(game.runUntil(JGUIMenuScene.class, 10));
	}

	@Test
	public void appPausingOpensThePauseOnlyOffTheDesktop() {
		HeadlessGame desktop = EndOfLevel.boot();
		EndOfLevel.start(desktop, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		// On the desktop platform an app pause leaves the game scene on top.
		desktop.game.pause();
		desktop.run(1);
		assertTrue(EndOfLevel.onTop(JGUIGameScene.class));

		HeadlessGame android = EndOfLevel.boot(RunSpecific.Platform.Android);
		EndOfLevel.start(android, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		// On Android, pause followed by resume must leave the pause scene on top.
		android.game.pause();
		android.game.resume();
		android.run(1);
		assertTrue(EndOfLevel.onTop(JGUIPauseScene.class));
	}
}
