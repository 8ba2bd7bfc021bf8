/*
 * Plays real levels on a headless game, frame by frame, through the global input multiplexer.
 * play() boots a fresh player, writes the dragon, skill and pet levels into G.config, opens the
 * level directly and stores the game, scene and LevelShare that every later helper reads. fight()
 * is a simple bot that holds a finger down and steers the dragon toward the nearest enemy ahead.
 * The tests read private state by reflection and dispose the game at their end. pet must be set
 * before play() so that the pet is bought and selected.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.system.HealthSystem;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.SkillProgress;
import com.artemis.Entity;
import com.badlogic.gdx.math.Vector2;

import java.io.File;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** Levels played on the headless game: a finger held down and dragged, frame by frame. */
public class JGUIGameSceneTest {

	/**
	 * Replaced by each call to play(), so each test runs on its own game.
	 */
	private HeadlessGame game;
	private JGUIGameScene scene;
	/**
	 * The level's shared state, read by reflection. The tests read health, mana, entities and
	 * counters from it.
	 */
	private LevelShare share;
	/**
	 * The finger's screen y, carried from frame to frame. It starts at 320, the height fight()
	 * aims at when no enemy is ahead.
	 */
	private int fingerY = 320;
	/**
	 * -1 means no pet. Any other value is the pet ID that play() buys and selects.
	 */
	private int pet = -1;

	/**
	 * A fresh player whose dragon is at its highest level (the bot below does not dodge) and whose
	 * fireball is at the level given, then the level opened the way the intro and the loadout open it.
	 */
	private void play(int level, JGUIGameScene.STYLE_MAP style, boolean tutorialDone, int fireball) {
		// Removing the saved config before the boot makes the player a fresh one.
		new File("config").delete();
		game = new HeadlessGame();
		// Waiting for the menu means the config writes below land on the booted game.
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		G.config.setFinishInGameTutorial(tutorialDone);
		G.config.setLevelPowerMC(0, 30);
		G.config.setSkill(0, fireball);
		if (pet >= 0) {
			G.config.increaseLevelPowerPets(pet, 1); // bought: from -1 to its first level
			G.config.setSelectedPetID(pet);
		}
		// Opens the level directly, without the map or the loadout.
		G.sceneManager.gotoScene(new JGUIGameScene(level, style));
		assertTrue(game.runUntil(JGUIGameScene.class, 10));
		// Lets the scene come in before its fields are read.
		game.run(0.5f);
		scene = HeadlessGame.scene(JGUIGameScene.class);
		share = (LevelShare) HeadlessGame.field(scene, "levelShare");
	}

	/** One frame with the finger down, dragging the dragon toward the height of the nearest enemy ahead. */
	private void fight() {
		Entity player = share.getEntityPlayer();
		// Input is sent only while the game is not frozen, the level is top-most and the dragon is
		// alive. The frame still runs in every case, so time goes on.
		if (G.update && G.sceneManager.isSceneTopMost(scene) && player.isActive()) {
			Transform dragon = player.getComponent(Transform.class);
			// 2000 starts the search beyond any x compared below.
			float nearest = 2000, aim = 320;
			for (Entity enemy : share.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY)) {
				Transform at = enemy.getComponent(Transform.class);
				// Only enemies more than 60 px ahead of the dragon count, and the smallest x wins.
				if (at.getX() > dragon.getX() + 60 && at.getX() < nearest) {
					nearest = at.getX();
					aim = at.getY() + 10; // shots leave 10 below the dragon's centre
				}
			}
			G.inputMultiplexer.touchDown(480, fingerY, 0, 0);
			// Screen y and the dragon's y run in opposite directions, so the difference is
			// subtracted. The step is clamped to 15 px. Example: aim 400 with the dragon at 350
			// gives a difference of 50, clamped to 15, so fingerY goes from 320 to 305.
			fingerY -= (int) Math.max(-15, Math.min(15, aim - dragon.getY()));
			G.inputMultiplexer.touchDragged(480, fingerY, 0);
		}
		game.frame();
	}

	/**
	 * Collects the armor kinds of every entity listed for the enemy team, across all of its sides
	 * and not only the ENEMY side.
	 */
	private Set<Armor.ArmorKind> enemySide() {
		Set<Armor.ArmorKind> kinds = new HashSet<Armor.ArmorKind>();
		@SuppressWarnings("unchecked")
		Map<Armor.ArmorKindSide, LinkedList<Entity>> sides = ((Map<Integer, Map<Armor.ArmorKindSide, LinkedList<Entity>>>) HeadlessGame
				.field(share, "receiveEntity")).get(U.ENEMY);
		for (LinkedList<Entity> entities : sides.values())
			for (Entity e : entities) kinds.add(e.getComponent(Armor.class).getKind());
		return kinds;
	}

	private void runUntilFrozen() {
		// Runs at most 300 frames, stopping as soon as a tutorial step clears G.update.
		for (int i = 0; i < 300 && G.update; i++) game.frame();
		game.run(0.5f); // a player's reaction
		assertFalse("the tutorial step freezes the game", G.update);
	}

	@Test
	public void theTutorialFreezesAtEachStepAndItsFirstWinPaysTheReward() {
		play(101, JGUIGameScene.STYLE_MAP.TUTORIAL, false, 19);
		runUntilFrozen(); // "Tap and drag on screen to move and fire"
		// The wave timer is sampled while the game is frozen. It must not change over the next
		// second.
		float wave = (Float) HeadlessGame.field(HeadlessGame.field(share.getWaveSystem(), "waveData"), "timeCurrentWave");
		game.run(1);
		assertEquals(wave, HeadlessGame.field(HeadlessGame.field(share.getWaveSystem(), "waveData"), "timeCurrentWave"));
		// A tap anywhere resumes the game.
		game.tap(480, 320);
		assertTrue(G.update);

		runUntilFrozen(); // the lava button, shown and ready
		// Tapping where the lava button stands both resumes the game and casts, so mana drops
		// below its maximum.
		game.tap(905, 580);
		assertTrue(G.update);
		assertTrue(share.getCurrentMana() < share.MAX_MANA);

		runUntilFrozen(); // the mana potion
		game.tap(65, 50);
		assertTrue(game.runUntil(JGUICornfirmScene.class, 20));
		game.run(1);
		JGUICornfirmScene potion = HeadlessGame.scene(JGUICornfirmScene.class);
		game.tap(potion, ((R.ButtonAtlas) HeadlessGame.field(potion, "buttonAtlas")).buttonCheckYes[0]);
		// Confirming the potion leaves 1 diamond and refills the mana.
		assertEquals(1, G.config.getDiamon());
		assertEquals(share.MAX_MANA, share.getCurrentMana());

		// The bot fights for up to 3000 frames or until the win scene appears.
		for (int i = 0; i < 3000 && HeadlessGame.scene(JGUIWinScene.class) == null; i++) fight();
		assertNotNull("won", HeadlessGame.scene(JGUIWinScene.class));
		game.run(1);
		assertEquals("the eggs picked up and the reward", share.getEggCollition() + 2000, G.config.getGold());
		assertTrue(G.config.isFinishInGameTutorial());
		// More than half of the level's enemies must have been killed by the bot.
		assertTrue(G.config.getKillEnemy() > share.getNumberEnemyLevel() / 2);
		game.game.dispose();
	}

	@Test
	public void aSkillFiredWhenReadyCostsItsManaAndCoolsDown() {
		play(0, JGUIGameScene.STYLE_MAP.CHAMPION, true, 0);
		// The lava button is read from the level's GUI stage.
		SkillProgress lava = (SkillProgress) HeadlessGame.field(scene.guiGame, "buttonLava");
		// Ten seconds let the button show and charge.
		game.run(10);
		assertTrue(lava.isVisible() && lava.isFinish());
		int mana = share.getCurrentMana();
		// (40, 40) is a point inside the button, taken from its local space through the stage to
		// screen coordinates, which is what game.tap takes.
		Vector2 at = scene.guiGame.stageToScreenCoordinates(lava.localToStageCoordinates(new Vector2(40, 40)));
		game.tap((int) at.x, (int) at.y);
		// The tolerance of 1 allows for mana that regenerates between the tap and the read.
		assertEquals(mana - lava.getUseMana(), share.getCurrentMana(), 1);
		assertFalse(lava.isFinish());
		game.run(0.5f);
		assertTrue("lava falls", share.getReceiveEntity(U.PLAYER, Armor.ArmorKindSide.BULLET_PLAYER).stream()
				.anyMatch(e -> e.getComponent(Armor.class).getKind() == Armor.ArmorKind.BULLET_LAVA));
		mana = share.getCurrentMana();
		game.tap((int) at.x, (int) at.y); // cooling down: nothing
		assertEquals(mana, share.getCurrentMana(), 1);
		game.run(4.5f);
		// By now 5 seconds of cooldown have passed (0.5 + 4.5) and the ring reads 50%, so the full
		// cooldown is about 10 seconds. The 5.5 seconds that follow bring it to 10.5, which is
		// finished.
		assertEquals("the cooldown ring, in percent", 50f, (Float) HeadlessGame.field(lava, "progress"), 2);
		game.run(5.5f);
		assertTrue(lava.isFinish());
		game.game.dispose();
	}

	@Test
	public void pickedUpItemsApplyTheirEffects() {
		play(0, JGUIGameScene.STYLE_MAP.CHAMPION, true, 0);
		EntityFactory factory = (EntityFactory) HeadlessGame.field(scene, "entityFactory");
		int[][] items = { { 9, 0 }, { 3, 0 }, { 8, 10 }, { 18, 0 }, { 22, 0 } }; // type, eggs
		share.setMana(-share.MAX_MANA);
		for (int[] item : items) {
			Transform dragon = share.getEntityPlayer().getComponent(Transform.class);
			// Each item is dropped on the dragon's current position, which is read again on every
			// pass because the dragon moves. The 0.2 s that follow give it time to be picked up.
			factory.create(new Def(new Vector2(dragon.getX(), dragon.getY()), U.DECORATION, Armor.ArmorKind.ICON_ITEM, item[0], item[1]));
			game.run(0.2f);
		}
		// Together, the five items must leave the ice weapon, 3 as the egg multiplier, 30 gold, an
		// active shield and half the maximum mana.
		assertEquals(Armor.ArmorKind.WEAPON_ICE, share.getWeaponPlayer().getComponent(Armor.class).getKind());
		assertEquals(3, share.getXEgg());
		assertEquals(30, G.config.getGold());
		assertTrue(share.getSheild().isActive());
		assertEquals(share.MAX_MANA / 2, share.getCurrentMana(), 2);
		game.game.dispose();
	}

	@Test
	public void theFirstPetShootsAtTheEnemiesAhead() {
		// Must be set before play(), which buys and selects the pet.
		pet = 0;
		play(0, JGUIGameScene.STYLE_MAP.CHAMPION, true, 0);
		boolean shot = false;
		// The bot fights for up to 1200 frames or until a bullet of the first pet shows among the
		// player's bullets.
		for (int i = 0; i < 1200 && !shot; i++) {
			fight();
			shot = share.getReceiveEntity(U.PLAYER, Armor.ArmorKindSide.BULLET_PLAYER).stream()
					.anyMatch(e -> e.getComponent(Armor.class).getKind() == Armor.ArmorKind.BULLET_PET_ONE);
		}
		assertTrue(shot);
		game.game.dispose();
	}

	@Test
	public void anEnemyTouchingTheDragonCostsFiveTimesItsDamageAndDies() {
		play(0, JGUIGameScene.STYLE_MAP.CHAMPION, true, 0);
		EntityFactory factory = (EntityFactory) HeadlessGame.field(scene, "entityFactory");
		Transform dragon = share.getEntityPlayer().getComponent(Transform.class);
		int hp = share.getCurrentHealth(), kills = G.config.getKillEnemy();
		// Spawns a ghost enemy with ID 22 right on the dragon, moving left.
		factory.create(new Def(new Vector2(dragon.getX(), dragon.getY()), new Vector2(-1, 0), 0, U.ENEMY,
				Armor.ArmorKind.ENEMY_GHOST_ONE, 8, 100).setID(22));
		game.run(0.2f);
		// The damage is the configured damage for ID 22, taken from the table's first row, times
		// five.
		assertEquals(hp - 5 * G.levelVaules.i(U.KI_ENEMY_DAMGE[0][22]), share.getCurrentHealth());
		assertFalse(enemySide().contains(Armor.ArmorKind.ENEMY_GHOST_ONE));
		assertEquals(kills + 1, G.config.getKillEnemy());
		game.game.dispose();
	}

	@Test
	public void aBossLevelSpawnsItsBossWhoseSkillsFireAndWhoseDeathClearsTheLevel() {
		// Level 9 with the fireball at level 5.
		play(9, JGUIGameScene.STYLE_MAP.CHAMPION, true, 5);
		Set<Armor.ArmorKind> seen = new HashSet<Armor.ArmorKind>();
		Object bossFrames = null;
		for (int i = 0; i < 6000 && HeadlessGame.scene(JGUIWinScene.class) == null; i++) {
			// Set again before every frame.
			HealthSystem.isDisableHelth = true; // the dragon holds out; the boss is what is tested
			fight();
			seen.addAll(enemySide());
			for (Entity e : share.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY))
				if (e.getComponent(Armor.class).getKind() == Armor.ArmorKind.BOSS_VILLAGE)
					bossFrames = HeadlessGame.field(e.getComponent(Visual.class).animator(), "animationList");
		}
		assertNotNull("won", HeadlessGame.scene(JGUIWinScene.class));
		assertSame(((R.BossAtlas2) scene.getBagResource().getUserData(G.r.boss2)).idle, bossFrames);
		// Only the three weapon kinds of this boss are kept from everything seen on the enemy
		// side.
		seen.retainAll(EnumSet.of(Armor.ArmorKind.WEAPON_BOSS_VILLAGE_1, Armor.ArmorKind.WEAPON_BOSS_VILLAGE_2, Armor.ArmorKind.WEAPON_BOSS_VILLAGE_3));
		assertFalse("its skills", seen.isEmpty());
		assertTrue(share.bossDie);
		// The first boss kill is counted under key 1.
		assertEquals(1, G.config.getTimesKillBoss(1));
		game.game.dispose();
	}
}
