/*
 * Boots a fresh player, taps Story on the menu and, once the intro plays, taps the centre of its
 * Skip label. It then checks that the level that opens is the tutorial, level 101.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.R;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.io.File;

import org.junit.Test;

public class JGUIIntroSceneTest {

	@Test
	public void storyOnAFirstPlayShowsTheIntroAndSkipStartsTheTutorialLevel() {
		new File("config").delete();
		HeadlessGame game = new HeadlessGame();
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		game.run(3); // the menu's buttons come in
		JGUIMenuScene menu = HeadlessGame.scene(JGUIMenuScene.class);
		game.tap(menu, ((R.MenuAtlas) HeadlessGame.field(menu, "menuAtlas")).buttonStory[0]);
		assertTrue(game.runUntil(JGUIIntroScene.class, 20));
		game.run(2);

		Stage stage = (Stage) HeadlessGame.field(HeadlessGame.scene(JGUIIntroScene.class), "stage");
		// Only the stage's top-level actors are searched. If no Skip label is found, no tap is
		// made and the wait below fails.
		for (Actor actor : stage.getActors()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().equals("Skip")) {
				// The label's centre goes from its local space to the stage and then to the
				// screen, because game.tap takes screen coordinates.
				Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(
						new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
				game.tap((int) at.x, (int) at.y);
			}
		}
		assertTrue(game.runUntil(JGUIGameScene.class, 20));
		JGUIGameScene level = HeadlessGame.scene(JGUIGameScene.class);
		// The level number is read by reflection from the scene's level field.
		assertEquals(101, HeadlessGame.field(level, "level"));
		assertEquals(JGUIGameScene.STYLE_MAP.TUTORIAL, ((LevelShare) HeadlessGame.field(level, "levelShare")).getStyleMap());
		game.game.dispose();
	}
}
