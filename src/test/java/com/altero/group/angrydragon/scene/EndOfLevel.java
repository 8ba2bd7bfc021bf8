package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.s.m.future.scenes.JScene;

import java.io.File;
import java.util.List;

/** Helpers of the tests of the scenes that end or break a level. */
final class EndOfLevel {

	/** A fresh player past the intro and the tutorials, on the menu. */
	static HeadlessGame boot(RunSpecific.Platform platform) {
		new File("config").delete();
		HeadlessGame game = new HeadlessGame(new NativeFlatform(platform));
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		G.config.setFirstGame(false);
		G.config.setFinishInGameTutorial(true);
		G.config.setFinishUpgrade1Tutorial(true);
		G.config.setFinishUpgrade2Tutorial(true);
		return game;
	}

	static HeadlessGame boot() {
		return boot(RunSpecific.Platform.Desktop);
	}

	/** Starts a level as the loadout's Start does and returns its shared state once it plays. */
	static LevelShare start(HeadlessGame game, int level, JGUIGameScene.STYLE_MAP style) {
		G.sceneManager.gotoScene(new JGUIGameScene(level, style));
		return playing(game);
	}

	/** The state of the game scene that the scene manager shows alone, after a second of play. */
	static LevelShare playing(HeadlessGame game) {
		assertTrue(game.runUntil(() -> ((List<?>) HeadlessGame.field(G.sceneManager, "scenes")).size() == 1
				&& onTop(JGUIGameScene.class), 20));
		game.run(1);
		return (LevelShare) HeadlessGame.field(HeadlessGame.scene(JGUIGameScene.class), "levelShare");
	}

	static R.ButtonAtlas buttons(JScene scene) {
		return (R.ButtonAtlas) HeadlessGame.field(scene, "buttonAtlas");
	}

	static boolean onTop(Class<? extends JScene> type) {
		JScene scene = HeadlessGame.scene(type);
		return scene != null && G.sceneManager.isSceneTopMost(scene);
	}

	/** Taps the middle of an actor on its stage, through the game's input. */
	static void tap(HeadlessGame game, Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(at);
		game.tap((int) at.x, (int) at.y);
	}
}
