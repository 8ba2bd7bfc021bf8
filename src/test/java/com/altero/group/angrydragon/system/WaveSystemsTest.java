/*
 * Checks how WaveSystems.loadWaveFromFile turns a wave text file into waves and enemy groups, and
 * what the system then reports. It reports the total time before the first boss wave and the enemy
 * count. A game is booted into stage 0 to get a live WaveSystems, whose private lists are emptied
 * before the private loader is called by reflection on a temp file.
 */
package com.altero.group.angrydragon.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.scene.JGUIMenuScene;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;

public class WaveSystemsTest {

	@Test
	@SuppressWarnings("unchecked")
	public void waveFilesGiveStylesTimesGroupsAndTheTimeBeforeTheFirstBossWave() throws Exception {
		// Removing the config file makes the boot start from default settings.
		new File("config").delete();
		HeadlessGame game = new HeadlessGame();
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		G.sceneManager.gotoScene(new JGUIGameScene(0, JGUIGameScene.STYLE_MAP.CHAMPION));
		assertTrue(game.runUntil(JGUIGameScene.class, 10));
		WaveSystems system = ((LevelShare) HeadlessGame.field(HeadlessGame.scene(JGUIGameScene.class), "levelShare")).getWaveSystem();

		File file = File.createTempFile("lvl", "");
		file.deleteOnExit();
		// a 10 s wave of two groups, a boss wave (style -1, 8 s), then a 6 s wave
		Files.writeString(file.toPath(), "10\nWave\n1 3 0 1.5 2 8 50 24 1 5 1 3 9 -1\n-1 8\nBoss\n-2 1 1 1 4 8 50\n6\nWave\n1 2 0 1.5 2 8 -1\n");
		ArrayList<WaveSystems.WaveData> waves = (ArrayList<WaveSystems.WaveData>) HeadlessGame.field(system, "waves");
		ArrayList<WaveSystems.WaveDatas> groups = (ArrayList<WaveSystems.WaveDatas>) HeadlessGame.field(system, "waveDatas");
		// The stage's own waves are cleared so that only the temp file's content is counted.
		waves.clear();
		groups.clear();
		Method load = WaveSystems.class.getDeclaredMethod("loadWaveFromFile", FileHandle.class, ArrayList.class, ArrayList.class);
		load.setAccessible(true);
		// The loader takes the group list before the wave list.
		load.invoke(system, new FileHandle(file), groups, waves);

		assertEquals(3, waves.size());
		assertEquals(0, waves.get(0).getStyle());
		assertEquals(-1, waves.get(1).getStyle());
		assertEquals(8f, waves.get(1).getTime(), 0);
		// Only the first wave's 10 s count, because the next wave is the boss wave.
		assertEquals(10f, system.getTotalTimeWave(), 0);
		assertEquals(7, system.getTotlalEnemy());
		// The second enemy of the first group.
		WaveSystems.EnemyWaveData item = groups.get(0).getListEnemy().get(1);
		assertEquals(24, item.getID());
		assertEquals("levels count from 1 in the file", 2, item.getLevel());
		assertEquals(9, item.getIDItem());
		assertEquals(-1, item.getY());
		// The game is disposed here since this test has no @After.
		game.game.dispose();
	}
}
