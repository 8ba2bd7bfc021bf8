/*
 * Tests the win scene by playing a stage through or ending it at once with clearWaveData after
 * seeding kills, exp or the save-me flag. It checks the map unlock and stars, the count-up of exp
 * into the config with level-ups and diamond rewards, and the claim of a finished mission. It also
 * checks where Next and Replay lead, including the congratulations after the last stage. Stars
 * follow the share of the stage's enemies killed: below 80 % gives 1, below 90 % gives 2,
 * otherwise 3, and a save-me caps them at 2.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;
import com.altero.group.common.R;

import org.junit.Test;

public class JGUIWinSceneTest {

	@Test
	public void levelPlayedToWinUnlocksTheNextWithItsStarsExpAndTheClaimOfADoneMission() {
		HeadlessGame game = EndOfLevel.boot();
		G.config.setLevelPowerMC(0, 30); // a dragon and a shot strong enough to play stage 1 through
		G.config.setSkill(0, 19);
		G.config.increaseKillEnemy(19); // one kill short of the first mission
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		// The touch is never released, so it stays down for the whole run until the win.
		G.inputMultiplexer.touchDown(200, 320, 0, 0);
		assertTrue(game.runUntil(JGUIWinScene.class, 90));

		// Winning stage 1 opens map level 1, the second stage.
		assertEquals(1, G.config.getLevelMap());
		// Integer percent: for example 17 kills of 21 give 1700 / 21 = 80, which is 2 stars.
		int rate = level.getNumberKillEnemyInWave() * 100 / level.getNumberEnemyLevel();
		assertEquals(rate < 80 ? 1 : rate < 90 ? 2 : 3, G.config.getStartLevelMap(0));
		assertTrue(game.runUntil(JGUIClaimMissionScene.class, 20));
		game.run(1);
		JGUIClaimMissionScene claim = HeadlessGame.scene(JGUIClaimMissionScene.class);
		int eggs = G.config.getGold();
		game.tap(claim, ((R.ClaimAtlas) HeadlessGame.field(claim, "claimAtlas")).buttonClaim[0]);
		// the exp counts up once the win is on top again
		assertTrue(game.runUntil(() -> level.getExp() == 50 * G.config.getLevelMC() + G.config.getLevelExp(), 20));
		assertEquals(eggs + 200, G.config.getGold());
		assertTrue(EndOfLevel.onTop(JGUIWinScene.class));
		// Diamonds start at 2 and gain one for each player level reached.
		assertEquals(2 + G.config.getLevelMC(), G.config.getDiamon());

		JGUIWinScene win = HeadlessGame.scene(JGUIWinScene.class);
		game.tap(win, EndOfLevel.buttons(win).buttonNextStage[0]);
		assertTrue(game.runUntil(JGUIUpgradeScene.class, 10));
		// Next opens the loadout for map level 1.
		assertEquals(1, HeadlessGame.field(HeadlessGame.scene(JGUIUpgradeScene.class), "levelMap"));
	}

	@Test
	public void expCountedPastTheLevelThresholdCarriesIntoTheNextLevel() {
		HeadlessGame game = EndOfLevel.boot();
		G.config.setLevelExp(49); // one short of level 1 (the data's threshold is 50 + 25 * level)
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		level.setXExp(60); // counted 2 a tick, so the tick that passes 50 reaches 51
		level.getWaveSystem().clearWaveData();
		assertTrue(game.runUntil(JGUIWinScene.class, 10));
		// For example, a game exp of 60 leaves 49 + 60 - 50 = 59 in the new level.
		assertTrue(game.runUntil(() -> G.config.getLevelMC() == 1 && G.config.getLevelExp() == 49 + level.getExp() - 50, 10));
	}

	@Test
	public void starsRiseWithTheShareOfEnemiesKilledAndASaveMeCapsThemAtTwo() {
		HeadlessGame game = EndOfLevel.boot();
		LevelShare level = EndOfLevel.start(game, 0, JGUIGameScene.STYLE_MAP.CHAMPION);
		assertEquals(21, level.getNumberEnemyLevel()); // so 16 kills are 76 %, 17 are 80 % and 19 are 90 %
		int[][] cases = { { 16, 0, 1 }, { 17, 0, 2 }, { 19, 0, 3 }, { 21, 1, 2 } }; // kills, save-me, stars
		JGUIWinScene win = null;
		for (int[] c : cases) {
			if (win != null) { // Replay starts the stage again
				game.tap(win, EndOfLevel.buttons(win).buttonRelay[0]);
				level = EndOfLevel.playing(game);
			}
			// Kills are added to the fresh level's count, and the save-me flag is set from the
			// case.
			level.increateNumberKillEnemyInWave(c[0]);
			G.isSaveMe = c[1] == 1;
			level.getWaveSystem().clearWaveData(); // the waves end at once, as when a level's boss dies
			assertTrue(game.runUntil(JGUIWinScene.class, 10));
			game.run(1);
			win = HeadlessGame.scene(JGUIWinScene.class);
			// The scene's start_win field holds the stars it awarded.
			assertEquals(c[2], HeadlessGame.field(win, "start_win"));
		}
	}

	@Test
	public void nextAfterTheLastLevelShowsTheCongratulationsWhoseCloseGoesHome() {
		HeadlessGame game = EndOfLevel.boot();
		// Setting map level 24 makes stage 24 playable; winning it moves the map level to 25, past
		// the last stage.
		G.config.setLevelMap(24);
		EndOfLevel.start(game, 24, JGUIGameScene.STYLE_MAP.CHAMPION).getWaveSystem().clearWaveData();
		assertTrue(game.runUntil(JGUIWinScene.class, 10));
		game.run(1);
		JGUIWinScene win = HeadlessGame.scene(JGUIWinScene.class);
		game.tap(win, EndOfLevel.buttons(win).buttonNextStage[0]);
		assertTrue(game.runUntil(JGUICongralutationScene.class, 10));
		game.run(1);
		JGUICongralutationScene end = HeadlessGame.scene(JGUICongralutationScene.class);
		game.tap(end, EndOfLevel.buttons(end).buttonX[0]);
		assertTrue(game.runUntil(JGUIMenuScene.class, 10));
		assertEquals(25, G.config.getLevelMap());
	}
}
