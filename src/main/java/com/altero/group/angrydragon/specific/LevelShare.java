/*
 * Holds the shared state of one running level: game flags, the tracked player, pet, shield and
 * weapon entities, a registry of live entities grouped by an integer side and an
 * Armor.ArmorKindSide, wave and boss counters, health, mana, exp and several countdown timers.
 * Setters for a tracked entity first remove the previous one, if still active, from the registry
 * and from the Artemis world, then store the new reference. The magnet and lock-shot countdowns
 * only advance when isEnableMagnet or isLockShot is called with a frame delta, while the egg
 * multiplier countdown advances only through decreseTimeX2X3.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.system.WaveSystems;
import com.altero.group.common.G;

import java.util.HashMap;
import java.util.LinkedList;

public class LevelShare {
	public boolean actionBoss = false;
	public boolean enableHealthBoss = true;
	public boolean controlWaveBoss = false;
	public boolean bossDie = false;
	public boolean isGameOver = false;
	public boolean isStopControl = false;
	public boolean isSaveMe = true;
	public boolean isFire = false;

	/**
	 * Tracked single entities; replacing one through its setter deletes the old active one from
	 * the world, so callers must not delete it a second time themselves.
	 */
	private Entity player;
	private Entity petPlayer;
	private Entity sheild;
	private Entity weaponPLayer;
	private Entity weaponDefaulPLayer;

	// use to receive any entity spawn or death
	private HashMap<Integer, HashMap<Armor.ArmorKindSide, LinkedList<Entity>>> receiveEntity = new HashMap<Integer, HashMap<Armor.ArmorKindSide, LinkedList<Entity>>>();

	private float timeLevel = 0;
	private float timeWaveCurrent = 0;


	// use to control enemy number update hp boss and number enemy alive on wave currently
	private int number_wave = 0;
	private int waveIndex = 0;
	private int enemy_total = 0;
	private int enemy_kill_current_in_wave = 0;
	/**
	 * Starts at 1 and is only ever added to by setPercentMoveHPAndDamage, so two calls with 0.1
	 * leave it at 1.2.
	 */
	private float fMovePercentHPAndDamage = 1;
	private int MAX_HP_BOSS = 0;
	private int hp_boss_current = 0;

	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;

	//  this stat player in the level
	private int MAX_HEALTH = 0;
	private int CURRENT_HEALTH = 0;
	private int stateCurrent = 0;

	private int MAX_HEALTH_PET = 0;
	private int CURRENT_HEALTH_PET = 0;

	// map player will play in the level
	private int mapCurrent = 0;

	// pause game
	public boolean isPause = false;

	// use to control endless level <-> time endless
	private float fTimeEndless = 0;

	// use to lock shot of ur player in amount time
	public boolean lockShot = false;
	/**
	 * Negative means lock-shot is off; any value of 0 or more counts down inside isLockShot.
	 */
	private float timeLock = -1;

	// enable magnet
	public boolean enableMagnet = false;
	/**
	 * Same convention as timeLock: negative is off, counted down inside isEnableMagnet.
	 */
	private float timeEnableMagnet = -1;

	// enable kame and thunder
	public boolean enableKame = false;
	public boolean enableThunder = false;
	private float lower = 1;

	// use to control time x2 x3 .... when collision with egg
	public final int X1 = 1;
	public final int X2 = 2;
	public final int X3 = 3;
	public final int X4 = 4;

	/**
	 * All three multiplier durations share the same value of 5.
	 */
	public final float TimeX2 = 5f;
	public final float TimeX3 = 5f;
	public final float TimeX4 = 5f;

	/**
	 * timeCurentXX is the running countdown decremented by decreseTimeX2X3, while timeXX keeps the
	 * start value given to setTimeXEGG; -1 in both means no multiplier is active.
	 */
	public float timeCurentXX = -1;
	public float timeXX = -1;
	/**
	 * Current egg multiplier, 1 when no bonus applies.
	 */
	private int XEgg = 1;

	private JGUIGameScene uiGame;

	//exp
	private int Exp = 0;

	//skill
	public int MAX_MANA = G.levelVaules.i(U.KI_MC_MANA[G.config.isSelectedMCID()][G.config.getLevelPowerMC(G.config.isSelectedMCID())]);
	private int current_mana = MAX_MANA;

	//gift egg in level
	private int egg_collition_ingame = 0;

	/**
	 * Pre-registers the player, enemy and decoration sides with their fixed kind lists, so
	 * getReceiveEntity works for those six side and kind pairs before anything spawns.
	 */
	public LevelShare(JGUIGameScene g) {
		uiGame = g;

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> player = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();

		LinkedList<Entity> playerEntity = new LinkedList<Entity>();
		player.put(Armor.ArmorKindSide.PLAYER, playerEntity);

		LinkedList<Entity> weaponPlayerEntity = new LinkedList<Entity>();
		player.put(Armor.ArmorKindSide.WEAPON_PLAYER, weaponPlayerEntity);

		LinkedList<Entity> bulletPlayerEntity = new LinkedList<Entity>();
		player.put(Armor.ArmorKindSide.BULLET_PLAYER, bulletPlayerEntity);

		receiveEntity.put(U.PLAYER, player);

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> enemy = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();

		LinkedList<Entity> enemyEntity = new LinkedList<Entity>();
		enemy.put(Armor.ArmorKindSide.ENEMY, enemyEntity);

		LinkedList<Entity> weaponEnemyEntity = new LinkedList<Entity>();
		enemy.put(Armor.ArmorKindSide.WEAPON_ENEMY, weaponEnemyEntity);

		LinkedList<Entity> bulletEnemyEntity = new LinkedList<Entity>();
		enemy.put(Armor.ArmorKindSide.BULLET_ENEMY, bulletEnemyEntity);

		receiveEntity.put(U.ENEMY, enemy);

		HashMap<Armor.ArmorKindSide, LinkedList<Entity>> decoration = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();

		LinkedList<Entity> petEntity = new LinkedList<Entity>();
		decoration.put(Armor.ArmorKindSide.DECORATION, petEntity);

		LinkedList<Entity> noneEntity = new LinkedList<Entity>();
		decoration.put(Armor.ArmorKindSide.NONE, noneEntity);

		receiveEntity.put(U.DECORATION, decoration);


	}

	// TICK FOR X2 X3....
	public void decreseTimeX2X3(float time) {
		// Not clamped; the value keeps falling below zero, and isDoubleAndTripleEgg treats any
		// negative value as expired.
		timeCurentXX -= time;
	}

	// GET ->>>>

	public int getCurrentHealth() {
		return CURRENT_HEALTH;
	}
	public int getCurrentHealthPet() {
		return CURRENT_HEALTH_PET;
	}

	public int getCurrentMana() {
		return current_mana;
	}

	public int getEggCollition() {
		return egg_collition_ingame;
	}

	public Entity getEntityPlayer() {
		return player;
	}

	public int getExp() {
		return Exp;
	}

	public int getHPBossCurrent() {
		return hp_boss_current;
	}

	public int getIndexCurrentWave() {
		return waveIndex;
	}

	public float getLowerSpeedPercent() {
		return lower;
	}

	public int getMapCurrent() {
		return mapCurrent;
	}

	public int getMaxHPBoss() {
		return MAX_HP_BOSS;
	}

	public int getMaxHealth() {
		return MAX_HEALTH;
	}

	public int getMaxHealthPet() {
		return MAX_HEALTH_PET;
	}

	public int getNumberEnemyLevel() {
		return enemy_total;
	}

	public int getNumberKillEnemyInWave() {
		return enemy_kill_current_in_wave;
	}

	public int getNumberWave() {
		return number_wave;
	}

	public float getPercentMoveHPAndDamage() {
		return fMovePercentHPAndDamage;
	}

	public Entity getPet() {
		return petPlayer;
	}

	/**
	 * Returns the live list from the registry, so edits through it change the registry; a side
	 * that was never registered throws a NullPointerException, and an unregistered kind yields
	 * null.
	 */
	public LinkedList<Entity> getReceiveEntity(int side, Armor.ArmorKindSide kind) {
		return receiveEntity.get(side).get(kind);
	}

	public Entity getSheild() {
		return sheild;
	}

	public int getStateCurrent() {
		return stateCurrent;
	}

	public JGUIGameScene.STYLE_MAP getStyleMap() {
		return styleMap;
	}

	public float getTimeEndLess() {
		return fTimeEndless;
	}

	public float getTimeLevel() {
		return timeLevel;
	}

	public float getTimeWaveCurrent() {
		return timeWaveCurrent;
	}

	public JGUIGameScene getUiGameScene() {
		return uiGame;
	}

	public WaveSystems getWaveSystem() {
		return waveSystem;
	}

	public Entity getWeaponDefaulPlayer() {
		return weaponDefaulPLayer;
	}

	public Entity getWeaponPlayer() {
		return weaponPLayer;
	}

	public int getXEgg() {
		return XEgg;
	}

	public void increaseEggCollition(int plus) {
		egg_collition_ingame += plus;
	}

	//------------------------------------------------------------------------------------------------------------

	// INCREASE

	public int increaseExp(int value) {
		// Returns the new running total after adding value.
		return (Exp += value);
	}

	public void increaseTutoalEnemy(int total) {
		enemy_total += total;
	}

	public void increateNumberKillEnemyInWave(int number) {
		enemy_kill_current_in_wave += number;
	}
	// check egg now can multiply when collision player ?
	public boolean isDoubleAndTripleEgg() {
		boolean result = true;
		// The multiplier still counts as active when the countdown is exactly 0.
		if (timeCurentXX < 0) {
			result = false;
		}
		return result;
	}
	// check magnet
	public boolean isEnableMagnet(float dt) {
		// Returns true while the timer is 0 or more and subtracts dt as a side effect; with 0.5
		// left and dt 0.3 the calls return true (0.2 left), true (-0.1 left), then false.
		boolean result = true;
		if (timeEnableMagnet < 0) {
			result = false;
		} else {
			timeEnableMagnet -= dt;
		}
		return result;
	}

	/**
	 * Same countdown pattern as isEnableMagnet, applied to timeLock.
	 */
	public boolean isLockShot(float dt) {
		boolean result = true;
		if (timeLock < 0) {
			result = false;
		} else {
			timeLock -= dt;
		}
		return result;
	}

	/**
	 * Creates a missing side map or kind list on demand; it does not check for duplicates, so
	 * adding the same entity twice lists it twice.
	 */
	public void receiveEntity(int side, Armor.ArmorKindSide kind, Entity p) {
		if(!receiveEntity.containsKey(side)) {
			HashMap<Armor.ArmorKindSide, LinkedList<Entity>> property = new HashMap<Armor.ArmorKindSide, LinkedList<Entity>>();

			LinkedList<Entity> entity = new LinkedList<Entity>();
			entity.add(p);

			property.put(kind, entity);

			receiveEntity.put(side, property);
		} else {
			if(!receiveEntity.get(side).containsKey(kind)) {
				LinkedList<Entity> entity = new LinkedList<Entity>();
				entity.add(p);

				receiveEntity.get(side).put(kind, entity);
			} else {
				receiveEntity.get(side).get(kind).add(p);
			}
		}
	}

	// remove Entity
	public void removeEntity(Entity e, int side, Armor.ArmorKindSide kind) {
		// A null entity is ignored.
		if(e != null) {
			// LinkedList.remove drops only the first occurrence; the side and kind must already be
			// registered or the lookup throws.
			if(receiveEntity.get(side).get(kind).contains(e)) {
				receiveEntity.get(side).get(kind).remove(e);
			}

			// An inactive entity is only dropped from the list; an active one has its Effector
			// particle released from the effect manager before it is deleted from the world.
			if(e.isActive()) {
				Effector eff = e.getComponent(Effector.class);
				if(eff != null) {
					G.effManager.removeParticle(eff.getParticle());
				}
				e.deleteFromWorld();
			}
		}
	}
	//xoa player
	public void removeEntityPlayer() {
		// The reference is cleared only when the player is still active; an inactive player
		// reference is kept.
		if(player != null && player.isActive()) {
			removeEntity(player, player.getComponent(Side.class).getSide(), player.getComponent(Armor.class).getKindSide());
			player = null;
		}
	}
	// xoa pet
	public void removePet() {
		if(petPlayer != null && petPlayer.isActive()) {
			removeEntity(petPlayer, petPlayer.getComponent(Side.class).getSide(), petPlayer.getComponent(Armor.class).getKindSide());
			petPlayer = null;
		}
	}

	//------------------------------------------------------------------------------------------------------------

	// SET

	public void setCurrentHealth(int current_HEALTH) {
		CURRENT_HEALTH = current_HEALTH;
	}
	public void setCurrentHealthPet(int current_HEALTH_PET) {
		CURRENT_HEALTH_PET = current_HEALTH_PET;
	}
	public void setEntityPlayer(Entity player) {
		// Side and kind are read from the old entity's own components, so it must still carry Side
		// and Armor; the new value is stored even when null.
		if(this.player != null && this.player.isActive()) {
			removeEntity(this.player, this.player.getComponent(Side.class).getSide(), this.player.getComponent(Armor.class).getKindSide());
			this.player = null;
		}

		this.player = player;
	}

	public void setHPBossCurrent(int hp) {
		hp_boss_current = hp;
	}

	public void setIndexCurrentWave(int i) {
		waveIndex = i;
	}

	/**
	 * Adds value to the current mana instead of replacing it, then clamps to 0..MAX_MANA; with
	 * MAX_MANA 100 and 90 current, +20 gives 100 and -120 gives 0.
	 */
	public void setMana(int value) {    /// value item add vao mana
		current_mana = current_mana + value;
		if(current_mana > MAX_MANA) {
			current_mana = MAX_MANA;
		} else if(current_mana < 0) {
			current_mana = 0;
		}
	}

	public void setMapCurrent(int mapCurrent) {
		this.mapCurrent = mapCurrent;
	}

	public void setMaxHPBos(int max) {
		MAX_HP_BOSS = max;
	}

	public void setMaxHealth(int max) {
		MAX_HEALTH = max;
	}

	public void setMaxHealthPet(int max) {
		MAX_HEALTH_PET = max;
	}

	public void setNumberWave(int number_wave) {
		this.number_wave = number_wave;
	}

	/**
	 * Adds to the stored percentage instead of replacing it.
	 */
	public void setPercentMoveHPAndDamage(float fMovePercentHPAndDamage) {
		this.fMovePercentHPAndDamage += fMovePercentHPAndDamage;
	}
	// add pet vao game
	public void setPet(Entity pet) {
		if(petPlayer != null && petPlayer.isActive()) {
			removeEntity(petPlayer, petPlayer.getComponent(Side.class).getSide(), petPlayer.getComponent(Armor.class).getKindSide());
			petPlayer = null;
		}

		this.petPlayer = pet;

		// A pet whose armor kind differs from the kind of the configured pet gets a 30f Expire
		// component; changedInWorld makes the Artemis systems re-check the entity so they notice
		// the new component.
		if(petPlayer.getComponent(Armor.class).getKind() != Utils.getAmorKindPet()) {
			petPlayer.addComponent(new Expire(30f));
			petPlayer.changedInWorld();
		}
	}

	public void setSheild(Entity s) {
		if(sheild != null && sheild.isActive()) {
			removeEntity(sheild, sheild.getComponent(Side.class).getSide(), sheild.getComponent(Armor.class).getKindSide());
			sheild = null;
		}

		this.sheild = s;
	}

	public void setStateCurrent(int s) {
		stateCurrent = s;
	}

	public void setStyleMap(JGUIGameScene.STYLE_MAP STYLE) {
		this.styleMap = STYLE;
	}

	/**
	 * Accumulates dt rather than assigning it, giving the total endless-mode time.
	 */
	public void setTimeEndLess(float dt) {
		fTimeEndless += dt;
	}

	public void setTimeLevel(float timeLevel) {
		this.timeLevel = timeLevel;
	}

	// use to lock shot
	public void setTimeLockShot(float time) {
		timeLock = time;
	}
	// set magnet
	public void setTimeMagnet(float time) {
		timeEnableMagnet = time;
	}

	public void setTimeWaveCurrent(float time) {
		timeWaveCurrent = time;
	}

	/**
	 * Starts a multiplier countdown: both the start value and the running value are set to f.
	 */
	public void setTimeXEGG(float f) {
		timeXX = f;
		timeCurentXX = f;
	}

	public void setTotalEnemyLevel(int total) {
		enemy_total = total;
	}

	/**
	 * Null until setWaveSystem is called.
	 */
	private WaveSystems waveSystem;

	public void setWaveSystem(WaveSystems waveSystem) {
		this.waveSystem = waveSystem;
	}

	public void setWeaponDefaulPlayer(Entity w) {
		if(weaponDefaulPLayer != null && weaponDefaulPLayer.isActive()) {
			removeEntity(weaponDefaulPLayer, weaponDefaulPLayer.getComponent(Side.class).getSide(), weaponDefaulPLayer.getComponent(Armor.class).getKindSide());
			weaponDefaulPLayer = null;
		}

		// Unlike setWeaponPlayer, the default weapon gets no Expire component.
		this.weaponDefaulPLayer = w;
	}

	public void setWeaponPlayer(Entity w) {
		if(weaponPLayer != null && weaponPLayer.isActive()) {
			removeEntity(weaponPLayer, weaponPLayer.getComponent(Side.class).getSide(), weaponPLayer.getComponent(Armor.class).getKindSide());
			weaponPLayer = null;
		}

		this.weaponPLayer = w;
		// Only an active replacement weapon is given a 30f Expire component; a null or inactive
		// one is stored without it.
		if(weaponPLayer != null && weaponPLayer.isActive()) {
			weaponPLayer.addComponent(new Expire(30f));
			weaponPLayer.changedInWorld();
		}
	}

	public void setXEgg(int x) {
		XEgg = x;
	}

	public void setXExp(int x) {
		Exp = x;
	}

	public void setlowerSpeedPercent(float lower) {
		this.lower = lower;
	}
}
