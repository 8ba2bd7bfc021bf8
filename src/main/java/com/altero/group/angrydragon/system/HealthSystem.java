/*
 * Each frame, applies queued health changes to every entity that has a side, health and transform,
 * and handles what follows when health reaches zero. When an entity is inserted, the player's or
 * pet's max health is copied into the shared level state. process sums the queued amounts, shows
 * floating text for each one, clamps the result, stores it and mirrors it into the level state by
 * armor kind. On death it runs a player, item drop, boss, splitting enemy or plain removal path.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.artemis.utils.Bag;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.BossDie;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.JBossDie;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.Helper;

public class HealthSystem extends EntityProcessingSystem {
	private LevelShare levelShared = null;
	/**
	 * Static, so all instances share it; while true, the queued changes of a PLAYER-armored entity
	 * are thrown away instead of applied. Each new system sets it back to false.
	 */
	public static boolean isDisableHelth = false;
	private EntityFactory entityFacTory;

	@Mapper
	private ComponentMapper<Side> sideMapper;
	@Mapper
	private ComponentMapper<Health> healthMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<DataGift> dataGiftMapper;
	@Mapper
	private ComponentMapper<Armor> armorMapper;
	@Mapper
	private ComponentMapper<JBossDie> jBossDieMapper;
	@Mapper
	private ComponentMapper<Visual> visualMapper;

	public HealthSystem(LevelShare levelShared, EntityFactory entityFacTory) {
		// Only entities that have all three components reach process; Velocity, Armor and DataGift
		// are read with getSafe because they may be absent.
		super(Aspect.getAspectForAll(Side.class, Health.class, Transform.class));
		this.entityFacTory = entityFacTory;
		this.levelShared = levelShared;
		isDisableHelth = false;

	}

	/**
	 * Rolls 0 to 99 and succeeds when the roll is at most values, so 30 gives 31 of 100 outcomes;
	 * below 0 never succeeds, 99 or more always does.
	 */
	private boolean isDropItem(int values) {
		int roll = G.rand.nextInt(100);
		return roll <= values && roll >= 0;
	}

	@Override
	protected void inserted(Entity e) {
		super.inserted(e);
		Side side = sideMapper.get(e);
		Health health = healthMapper.get(e);
		Armor armor = armorMapper.getSafe(e);
		Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
		if (armor != null) {
			armorKind = armor.getKind();
		}
		// Only player-side entities with PLAYER or PET_PLAYER_ONE armor publish their max health;
		// every other kind is ignored here.
		if (side.getSide() == U.PLAYER) {
			if (armorKind == Armor.ArmorKind.PET_PLAYER_ONE) {
				levelShared.setMaxHealthPet(health.getMaxHealth());
			} else if (armorKind == Armor.ArmorKind.PLAYER) {
				levelShared.setMaxHealth(health.getMaxHealth());
			}
		}

	}

	@Override
	protected void process(Entity e) {
		Side side = sideMapper.get(e);
		Transform transform = transformMapper.getSafe(e);
		Velocity velocity = velocityMapper.getSafe(e);
		Health health = healthMapper.get(e);
		Bag<Health.ReceiveHealthData> bagReceive = health.getReceiveHealthData();
		int currentHealth = health.getCurrentHealth();
		Armor armor = armorMapper.getSafe(e);
		Armor.ArmorKind armorKind = Armor.ArmorKind.NONE;
		if (armor != null) {
			armorKind = armor.getKind();
		}
		if (armorKind == Armor.ArmorKind.PLAYER && isDisableHelth) {
			// Clearing the queue keeps frozen changes from piling up and landing all at once after
			// the flag is lifted.
			bagReceive.clear();
			return;
		}

		// Amounts apply in queue order; with health 10 and a queue of -4, +3, -12 the values go 6,
		// 9, then -3, which clamps to 0 and stops the loop, so no text shows for the killing hit
		// and later entries are skipped.
		for (int i = 0; i < bagReceive.size(); i++) {
			int value = bagReceive.get(i).getAmount();
			currentHealth += value;
			if (currentHealth <= 0) {
				currentHealth = 0;
				break;
			}
			// Heals show in green and damage in red on either side; a zero amount shows no text.
			Color color = Color.GREEN;
			if (value < 0) {
				if (side.getSide() == U.ENEMY) {
					color = Color.RED;
				} else if (side.getSide() == U.PLAYER) {
					color = Color.RED;
				}
				Helper.showTextEffect(levelShared.getUiGameScene().guiGame.getRoot(), color, value + "",
						transform.getX(), transform.getY());
			} else if (value > 0) {
				Helper.showTextEffect(
						levelShared.getUiGameScene().guiGame.getRoot(), color, "+" + value, transform.getX(),
						transform.getY());
			}
		}
		if (health.isBloodEffect() && health.getCurrentHealth() - currentHealth > 0) {
		}
		// Also drops the entries skipped by the break above.
		bagReceive.clear();
		// The max is applied only after the whole queue, so with max 50, health 45 and +10 the
		// text still reads +10 but the result is 50.
		if (currentHealth > health.getMaxHealth()) {
			currentHealth = health.getMaxHealth();
		}
		health.setCurrentHealth(currentHealth);
		switch (armorKind) {
		case PLAYER:
			levelShared.setCurrentHealth(currentHealth);
			break;
		case PET_PLAYER_ONE:
			levelShared.setCurrentHealthPet(currentHealth);
			break;
		case BOSS_TREE:
		case BOSS_GRIFFIN:
		case BOSS_LAVA:
		case BOSS_VILLAGE:
		case BOSS_TAPE:
			// The boss max HP in the level state is written only when it differs, and the current
			// value is read back from the component just set.
			if (levelShared.getMaxHPBoss() != health.getMaxHealth()) {
				levelShared.setMaxHPBos(health.getMaxHealth());
			}
			levelShared.setHPBossCurrent(health.getCurrentHealth());
			break;
		default:
			break;
		}
		// For the player, this method only vibrates and plays the destroy effect; it does not
		// remove the entity.
		if (currentHealth == 0) {
			if (armorKind == Armor.ArmorKind.PLAYER) {
				G.flatformNative.vibrate(500L);
				G.effManager.playEffect("eff_destroy_player", transform.getX(), transform.getY());
				return;
			}
			DataGift dataGift = dataGiftMapper.getSafe(e);
			// A negative item type means this entity gives no experience and drops nothing.
			if (dataGift != null && dataGift.getTypeItem() >= 0) {
				int type = dataGift.getTypeItem();
				levelShared.increaseExp(dataGift.getExp());
				// type 0 means a random item
				if (type == 0) {
					// Type 0 becomes a random type from 1 to 24.
					type = G.rand.nextInt(24) + 1;
				}
				// Transform-item enemies never drop type 8; it is moved to 9.
				if (armorKind == Armor.ArmorKind.ENEMY_TRANSFORM_ITEM && type == 8) {
					type++;
				}
				// Bosses give experience but spawn no item icon.
				if (armorKind != Armor.ArmorKind.BOSS_TREE && armorKind != Armor.ArmorKind.BOSS_VILLAGE
						&& armorKind != Armor.ArmorKind.BOSS_TAPE && armorKind != Armor.ArmorKind.BOSS_LAVA
						&& armorKind != Armor.ArmorKind.BOSS_GRIFFIN) {
					entityFacTory.create(new Def(new Vector2(transform.getX(), transform.getY()),
							U.DECORATION, Armor.ArmorKind.ICON_ITEM, type, dataGift.getGold()));
				}

			}
			if (side.getSide() == U.ENEMY) {
				switch (armorKind) {
				case BOSS_TREE:
				case BOSS_GRIFFIN:
				case BOSS_LAVA:
				case BOSS_VILLAGE:
				case BOSS_TAPE:
					// Chapters 1 to 5 map to boss kill counters 0 to 4; any other chapter counts
					// nothing.
					int chapter = Utils.getChapterCurrentUnlock(levelShared.getStateCurrent());
					if (chapter == 1) {
						G.config.increaseKillBoss(0, 1);
					} else if (chapter == 2) {
						G.config.increaseKillBoss(1, 1);
					} else if (chapter == 3) {
						G.config.increaseKillBoss(2, 1);
					} else if (chapter == 4) {
						G.config.increaseKillBoss(3, 1);
					} else if (chapter == 5) {
						G.config.increaseKillBoss(4, 1);
					}
					levelShared.bossDie = true;
					levelShared.isStopControl = false;
					// The boss stays in the world as a dying entity: its children go, collision is
					// reset and BossDie takes over.
					transform.removeChildrenAll(levelShared);
					e.getComponent(Collision.class).reset();
					e.addComponent(new BossDie(5.0f, 0.2f));
					// Removing Health takes the entity out of this system's aspect, so death
					// handling does not repeat; changedInWorld makes the world apply the component
					// changes.
					e.removeComponent(Health.class);
					e.removeComponent(ControlBossAction.class);
					e.removeComponent(Bullet.class);
					e.changedInWorld();
					levelShared.getWaveSystem().clearWaveData();
					break;
				case ENEMY_ELEPHENFLY:
					entityFacTory
							.create(new Def(new Vector2(transform.getPosion()), -1.0f, 0, U.DECORATION,
									Armor.ArmorKind.EFFECT_BOBONGMA_DESTROY));

					// Eleven bullets at angles i*36+180 degrees, from 180 to 540; since 540 points
					// the same way as 180, two of them share that direction.
					for (int i = 0; i <= 10; i++) {
						entityFacTory
								.create(new Def(new Vector2(transform.getX(), transform.getY()),
										new Vector2((float) Math.cos(Math.toRadians(i * 36 + 180)),
												(float) Math.sin(Math.toRadians(i * 36 + 180))),
										side.getDef().getLevel(), side.getSide(), Armor.ArmorKind.BULLET_ELEPHENFLY)
												.setID(side.getDef().getID()));
					}
					break;
				default:
					// Only this default path raises the enemy kill counter; bosses and ELEPHENFLY
					// are not counted there.
					G.config.increaseKillEnemy(1);
					break;
				}
			}
			// Every dead non-boss entity that gets here, ELEPHENFLY included, is removed from the
			// level with a destroy effect and counted toward the wave; bosses skip this so BossDie
			// can play out.
			if (armorKind != Armor.ArmorKind.BOSS_TREE && armorKind != Armor.ArmorKind.BOSS_VILLAGE
					&& armorKind != Armor.ArmorKind.BOSS_TAPE && armorKind != Armor.ArmorKind.BOSS_LAVA
					&& armorKind != Armor.ArmorKind.BOSS_GRIFFIN) {
				transform.removeChildrenAll(levelShared);
				levelShared.removeEntity(e, side.getSide(), armor.getKindSide());
				entityFacTory.create(new Def(new Vector2(transform.getPosion()), -1.0f, 0, U.DECORATION,
						Armor.ArmorKind.EFFECT_DESTROY_ENEMY));
				levelShared.increateNumberKillEnemyInWave(1);
			}
		}
	}
}
