package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;

import org.junit.Test;

public class JGUISaveMeSceneTest {

	@Test
	public void hpAtZeroBringsSaveMeWithoutVideoThenGameOverCreditsTheExpAndItsLevelUp() {
		HeadlessGame game = EndOfLevel.boot();
		G.config.setSkill(0, 19); // a strong shot, so that some kills give exp before the dragon falls
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		G.inputMultiplexer.touchDown(200, 320, 0, 0);
		game.run(8);
		G.inputMultiplexer.touchUp(200, 320, 0, 0);
		assertTrue(game.runUntil(JGUISaveMeScene.class, 60));
		int exp = level.getExp();
		G.config.setLevelExp(51 - exp); // this game's exp passes level 1's 50 by one
		game.run(1);
		JGUISaveMeScene saveMe = HeadlessGame.scene(JGUISaveMeScene.class);
		// The desktop has no reward video: its place shows a plain image, not a button.
		assertThrows(AssertionError.class, () -> game.tap(saveMe, EndOfLevel.buttons(saveMe).buttonSaveMeVideo[0]));

		assertTrue(game.runUntil(JGUIGameOverScene.class, 15));
		game.run(0.3f);
		JGUIGameOverScene over = HeadlessGame.scene(JGUIGameOverScene.class);
		// Home while the exp still counts up credits the rest at once, and only once.
		game.tap(over, EndOfLevel.buttons(over).buttonHome[0]);
		assertTrue(game.runUntil(JGUIMenuScene.class, 10));
		game.run(1);
		assertEquals(1, G.config.getLevelMC());
		assertEquals(1, G.config.getLevelExp());
		assertEquals(2 + 1, G.config.getDiamon()); // the level-up's reward
	}

	@Test
	public void diamondReviveTakesItsPriceAndThePlayGoesOn() {
		HeadlessGame game = EndOfLevel.boot();
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		assertTrue(game.runUntil(JGUISaveMeScene.class, 60));
		game.run(1);
		JGUISaveMeScene saveMe = HeadlessGame.scene(JGUISaveMeScene.class);
		game.tap(saveMe, EndOfLevel.buttons(saveMe).buttonSaveMe[0]);
		game.run(1);

		assertEquals(2 - 1, G.config.getDiamon());
		assertEquals(2, G.config.getDiamonSaveMe());
		assertTrue(EndOfLevel.onTop(JGUIGameScene.class));
		assertTrue(level.getCurrentHealth() > 0);
		float time = level.getTimeEndLess();
		game.run(1);
		assertTrue(level.getTimeEndLess() > time);
		assertFalse(G.sceneManager.containsSceneOfClass(JGUISaveMeScene.class));
	}
}
