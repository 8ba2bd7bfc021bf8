package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

import java.util.Arrays;

import org.junit.Test;

public class EndlessModeTest {

	@Test
	public void endlessFromTheMenuLoopsItsWavesUntilGameOverWhichKeepsTheBestTime() {
		HeadlessGame game = EndOfLevel.boot();
		G.config.setLevelPowerMC(0, 15); // a dragon that lasts past the first minute
		G.config.setTimeEndless(5);
		JGUIMenuScene menu = new JGUIMenuScene();
		G.sceneManager.gotoScene(menu);
		assertTrue(game.runUntil(() -> G.sceneManager.isSceneTopMost(menu), 20));
		game.run(3);
		game.tap(menu, ((R.MenuAtlas) HeadlessGame.field(menu, "menuAtlas")).buttonEnless[0]);
		assertTrue(game.runUntil(JGUIUpgradeScene.class, 10));
		game.run(2);
		JGUIUpgradeScene loadout = HeadlessGame.scene(JGUIUpgradeScene.class);
		game.tap(loadout, EndOfLevel.buttons(loadout).buttonStart[0]);
		LevelShare level = EndOfLevel.playing(game);
		assertEquals(100, level.getMapCurrent());

		G.inputMultiplexer.touchDown(200, 320, 0, 0); // fires: the enemies that stay must die for the waves to loop
		game.run(57);
		assertEquals(0, G.config.getTimePlayEndless());
		game.run(3);
		assertEquals(1, G.config.getTimePlayEndless()); // a game past a minute counts for the mission
		// past the waves of lvl100, into those of lvl102, which repeat
		assertSame(HeadlessGame.field(level.getWaveSystem(), "wavesLoop"), HeadlessGame.field(level.getWaveSystem(), "waves"));
		sweepUntilDeath(game);
		long best = G.config.getTimeEndless(); // the seconds played, read as the game over came
		assertEquals(level.getTimeEndLess(), best, 2);

		// The game over, then each claim as it closes, brings the claim of the next done mission.
		while (Arrays.stream(G.config.getDataMission()).anyMatch(m -> Helper.checkComleteMission(m) && !m.isFinish())) {
			assertTrue(game.runUntil(JGUIClaimMissionScene.class, 20));
			game.run(1);
			JScene claim = HeadlessGame.scene(JGUIClaimMissionScene.class);
			game.tap(claim, ((R.ClaimAtlas) HeadlessGame.field(claim, "claimAtlas")).buttonClaim[0]);
			assertTrue(game.runUntil(() -> !G.sceneManager.containsScene(claim), 20));
		}
		game.run(1);
		JGUIGameOverScene over = HeadlessGame.scene(JGUIGameOverScene.class);
		game.tap(over, EndOfLevel.buttons(over).buttonRelay[0]);
		level = EndOfLevel.playing(game);
		assertEquals(JGUIGameScene.STYLE_MAP.ENLESS, level.getStyleMap());
		sweepUntilDeath(game);
		assertTrue(level.getTimeEndLess() < best);
		assertEquals(best, G.config.getTimeEndless()); // a shorter game keeps the best time
	}

	/** The dragon sweeps up and down the right edge into the enemies until the game is over. */
	private static void sweepUntilDeath(HeadlessGame game) {
		for (int i = 0; !G.sceneManager.containsSceneOfClass(JGUISaveMeScene.class) && i < 3000; i++) {
			G.inputMultiplexer.touchDragged(940, 40 + i * 37 % 560, 0);
			game.frame();
		}
		assertTrue(game.runUntil(JGUIGameOverScene.class, 15));
	}
}
