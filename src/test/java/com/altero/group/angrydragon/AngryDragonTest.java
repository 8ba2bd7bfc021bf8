/*
 * Boots the headless game twice after deleting the saved config file, and checks that each start
 * reaches the menu within 30 seconds and that the open count read from the config goes from 1 to
 * 2.
 */
package com.altero.group.angrydragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.scene.JGUIMenuScene;
import com.altero.group.common.G;

import java.io.File;

import org.junit.Test;

public class AngryDragonTest {

	@Test
	public void bootShowsTheMenuAndTheNextStartReadsTheSavedConfig() {
		new File("config").delete();
		HeadlessGame first = new HeadlessGame();
		assertTrue(first.runUntil(JGUIMenuScene.class, 30));
		assertEquals(1, G.config.getNumberOpenGame());
		// The second start can only see a count of 2 if disposing the first game saved its config.
		first.game.dispose();

		HeadlessGame second = new HeadlessGame();
		assertTrue(second.runUntil(JGUIMenuScene.class, 30));
		assertEquals(2, G.config.getNumberOpenGame());
		second.game.dispose();
	}
}
