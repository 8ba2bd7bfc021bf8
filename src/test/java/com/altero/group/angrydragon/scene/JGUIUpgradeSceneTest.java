/*
 * Tests the loadout scene for stage 3, opened from the third map marker. It covers upgrading and
 * unlocking shots, magics, dragons and pets for eggs, which is the config's gold, and the shop
 * that opens when eggs run short. It also covers mission claims and completion rules, and the
 * tutorial path to Start. open seeds G.config with eggs and tutorial flags before tapping the
 * marker, then stores the game, scene and button atlas in fields that tap, field and item rely on.
 * close disposes the game after each test. Private scene state is read by reflection, and saved
 * reloads the config from disk to show that a change was written.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.common.C;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.R;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.localsaving.JLocalSaver;

import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class JGUIUpgradeSceneTest {

	/**
	 * Each test gets a new instance, so these stay null until open or the mission-claim test
	 * assigns them; the helpers below need them set.
	 */
	private HeadlessGame game;
	private JGUIUpgradeScene upgrade;
	private R.ButtonAtlas atlas;

	/** Opens stage 3's loadout from the map with these eggs, before or past its tutorials. */
	private void open(int eggs, boolean tutorials) {
		game = JGUIMapsSceneTest.openMap();
		// increaseGold adds to whatever the fresh map game already holds.
		G.config.increaseGold(eggs);
		// The flags record tutorials as finished, so passing true leaves both tutorials still to
		// run.
		G.config.setFinishUpgrade1Tutorial(!tutorials);
		G.config.setFinishUpgrade2Tutorial(!tutorials);
		JGUIMapsSceneTest.tapMarker(game, HeadlessGame.scene(JGUIMapsScene.class), 2);
		assertTrue(game.runUntil(JGUIUpgradeScene.class, 30));
		game.run(2);
		upgrade = HeadlessGame.scene(JGUIUpgradeScene.class);
		atlas = (R.ButtonAtlas) HeadlessGame.field(upgrade, "buttonAtlas");
	}

	@After
	public void close() {
		// The pure config test never boots a game, so game is null there and nothing is disposed.
		if (game != null) game.game.dispose();
	}

	/** Taps the middle of an actor of the loadout (a tab, an icon, an arrow). */
	private void tap(Actor actor) {
		// The actor's centre is taken in its own coordinates, lifted to stage coordinates, then
		// converted to the screen coordinates that game.tap takes; the result is truncated to
		// whole pixels.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		((Stage) HeadlessGame.field(upgrade, "stage")).stageToScreenCoordinates(at);
		game.tap((int) at.x, (int) at.y);
		// Half a second of play lets the tap take effect before the caller asserts.
		game.run(0.5f);
	}

	private Actor field(String name) {
		return (Actor) HeadlessGame.field(upgrade, name);
	}

	private Actor item(String list, int id) {
		// The list is a map keyed by item id; an id it lacks gives null, which fails on the tap
		// that follows.
		return (Actor) ((Map<?, ?>) HeadlessGame.field(upgrade, list)).get(id);
	}

	private static Config saved() {
		// Reads a separate Config from the local config file using C.CONFIG_KEY, so it reflects
		// what was written to disk rather than G.config in memory.
		JLocalSaver<Config> saver = new JLocalSaver<Config>(Config.class, JFileHandle.local(C.CONFIG_KEY, "config"));
		saver.load();
		return saver.getData();
	}

	@Test
	public void shotsAreUpgradedAndUnlockedForEggsEquippedAndWithoutEggsTheShopOpens() {
		// 400 eggs pay for exactly two steps: 200 for the fireball upgrade, then 200 for unlocking
		// shot 1, which leaves 0.
		open(200 + 200, false);
		// Fireball, equipped, is shown first: its level 2 costs 200 eggs.
		game.tap(upgrade, atlas.buttonUseUpgrade[0]);
		// Level index 1 is the fireball's second level.
		assertEquals(1, G.config.getlevelSkill(0));
		assertEquals(200, G.config.getGold());
		assertEquals(1, saved().getlevelSkill(0));

		tap(item("hashSkillList", 1));
		game.tap(upgrade, atlas.buttonUnLock[0]);
		assertEquals(0, G.config.getlevelSkill(1));
		assertEquals(0, G.config.getGold());
		// Unlocking puts the new shot at level 0; Equip then makes it the selected gun.
		game.tap(upgrade, atlas.buttonEquip[0]);
		assertEquals(1, G.config.isSelectedGunID());

		// With 0 eggs left, an upgrade opens the cash shop instead of changing the level.
		game.tap(upgrade, atlas.buttonUseUpgrade[0]);
		assertTrue(game.runUntil(JGUICashShopScene.class, 20));
		assertEquals(0, G.config.getlevelSkill(1));
	}

	@Test
	public void aMagicWaitsForThePlayerLevelThenCostsEggsAndIsEquippedInItsFamily() {
		// 150 eggs is the lighting's full price: the gold falls to exactly 0 once it is unlocked.
		open(150, false);
		tap(field("buttonMagic"));
		tap(item("hashSpecialList", 3));
		// Lighting needs player level 2: nothing is taken and no shop opens.
		game.tap(upgrade, atlas.buttonUnLock[0]);
		// A level of -1 means the magic is still locked.
		assertEquals(-1, G.config.getLevelSpecialSkillPLayer(3));
		assertEquals(150, G.config.getGold());
		assertNull(HeadlessGame.scene(JGUICashShopScene.class));

		// Raising the player level to 2 meets the requirement, so the same tap now buys the magic.
		G.config.setLevelMC(2);
		game.tap(upgrade, atlas.buttonUnLock[0]);
		assertEquals(0, G.config.getLevelSpecialSkillPLayer(3));
		assertEquals(0, G.config.getGold());
		// Buying the magic also selects it in the thunder family at index 0 and sets the
		// unlock-magic mission flag.
		assertEquals(3, G.config.isSelectedMagicThunderID());
		assertEquals(0, G.config.indexSelectThunder);
		assertTrue(G.config.mission_unlock_magic);
	}

	@Test
	public void theNextDragonIsUnlockedForEggsAndEquipped() {
		// 600 eggs is exactly the next dragon's price.
		open(600, false);
		tap(field("buttonCharacter"));
		tap(field("buttonNextMC"));
		game.tap(upgrade, atlas.buttonUnLock[0]);
		assertEquals(0, G.config.getLevelPowerMC(1));
		assertEquals(0, G.config.getGold());
		game.tap(upgrade, atlas.buttonEquip[0]);
		assertEquals(1, G.config.isSelectedMCID());
	}

	@Test
	public void aPetIsUnlockedFromItsPlayerLevelForEggsAndEquipped() {
		open(300, false);
		// The player level is raised before the Pet tab opens, since pet 0 waits for level 2.
		G.config.setLevelMC(2);
		tap(field("buttonPet"));
		game.tap(upgrade, atlas.buttonUnLock[0]);
		assertEquals(0, G.config.getLevelPowerPets(0));
		assertEquals(0, G.config.getGold());
		assertTrue(G.config.isUnlockPet(0));
		game.tap(upgrade, atlas.buttonEquip[0]);
		assertEquals(0, G.config.isSelectedPetID());
	}

	@Test
	public void aCompletedMissionPopsUpItsClaimPaysAndTheRewardTabShowsTheNextStep() {
		game = JGUIMapsSceneTest.openMap();
		// 20 kills meet the first mission's goal, so reaching the loadout pops the claim over it.
		G.config.increaseKillEnemy(20);
		DataMission kills = G.config.getDataMission()[0];
		G.config.setFinishUpgrade1Tutorial(true);
		G.config.setFinishUpgrade2Tutorial(true);
		JGUIMapsSceneTest.tapMarker(game, HeadlessGame.scene(JGUIMapsScene.class), 2);
		assertTrue(game.runUntil(JGUIClaimMissionScene.class, 30));
		game.run(1);
		// The upgrade scene stays in the stack beneath the claim and is read from there.
		upgrade = HeadlessGame.scene(JGUIUpgradeScene.class);
		JGUIClaimMissionScene claim = HeadlessGame.scene(JGUIClaimMissionScene.class);
		game.tap(claim, ((R.ClaimAtlas) HeadlessGame.field(claim, "claimAtlas")).buttonClaim[0]);
		game.run(1);
		assertNull(HeadlessGame.scene(JGUIClaimMissionScene.class));
		// With no eggs added beforehand, the claim's pay brings the gold to 200.
		assertEquals(200, G.config.getGold());
		// The kill mission moves on to its next step, index 1.
		assertEquals(1, kills.getIndex());

		tap(field("buttonReward"));
		// The first row of the mission table holds its description label as child 1, which now
		// shows the next step's goal.
		Group first = (Group) ((Table) HeadlessGame.field(upgrade, "tableMission")).getChildren().get(0);
		assertEquals("Kill 100 enemies", ((Label) first.getChildren().get(1)).getText().toString());
	}

	@Test
	public void aMissionIsCompleteWhenItsOwnCounterReachesItsStepsGoal() {
		// No game is booted here, so Gdx.files gets an LWJGL backend before a Config is built.
		Gdx.files = new LwjglFiles();
		G.config = new Config();
		DataMission[] missions = G.config.getDataMission();
		// 19 kills fall short and the 20th completes step 0, so its goal is 20.
		G.config.increaseKillEnemy(19);
		assertFalse(Helper.checkComleteMission(missions[0]));
		G.config.increaseKillEnemy(1);
		assertTrue(Helper.checkComleteMission(missions[0]));
		// the chapter mission's step n asks for chapter n + 1
		missions[3].nextMision();
		G.config.increateTimesConpleteChapter(0, 1);
		assertFalse(Helper.checkComleteMission(missions[3]));
		G.config.increateTimesConpleteChapter(1, 1);
		assertTrue(Helper.checkComleteMission(missions[3]));
		// boss and pet missions count their own chapter and pet only
		G.config.increaseKillBoss(0, 1);
		assertFalse(Helper.checkComleteMission(missions[8]));
		G.config.increaseKillBoss(2, 1);
		assertTrue(Helper.checkComleteMission(missions[8]));
		// Unlocking pet 1 completes mission 14 but not mission 13.
		G.config.setUnlockPet(1, true);
		assertFalse(Helper.checkComleteMission(missions[13]));
		assertTrue(Helper.checkComleteMission(missions[14]));
	}

	@Test
	public void theTutorialLeadsAFirstVisitThroughAnUpgradeToStartWhichPlaysTheStage() {
		open(200, true);
		// Only the highlighted button takes taps: the Magic tab stays closed.
		tap(field("buttonMagic"));
		assertFalse(((Group) HeadlessGame.field(upgrade, "group_magic")).isVisible());
		game.tap(upgrade, atlas.buttonUseUpgrade[0]);
		assertEquals(1, G.config.getlevelSkill(0));
		assertTrue(G.config.isFinishUpgrade1Tutorial());

		// Start launches the game scene for stage index 2 in champion style.
		game.tap(upgrade, atlas.buttonStart[0]);
		assertTrue(game.runUntil(JGUIGameScene.class, 30));
		JGUIGameScene play = HeadlessGame.scene(JGUIGameScene.class);
		assertEquals(2, HeadlessGame.field(play, "level"));
		assertEquals(JGUIGameScene.STYLE_MAP.CHAMPION, ((LevelShare) HeadlessGame.field(play, "levelShare")).getStyleMap());
	}
}
