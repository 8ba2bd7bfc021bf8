/*
 * Steps the entities that carry a Weapon component once per frame: the system reads each entity's
 * Armor kind and runs the matching branch of one large switch. Most branches run the same cycle on
 * the Weapon. A gated lead-in plays an effect or animation. A firing phase creates bullets through
 * EntityFactory and counts them against getMaxShort. When the count is reached, the branch either
 * resets the cycle or removes the weapon. Boss weapons are child entities whose parent holds the
 * Visual animator and the ControlBossAction; they drive the parent's animation, movement and idle
 * flag, and remove themselves through LevelShare when the attack ends. LevelShare flags (lockShot,
 * isFire, isStopControl, enableHealthBoss) and the static checkCollision flag are the state shared
 * with the rest of the level.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.Armor.ArmorKindSide;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

import java.util.LinkedList;

/**
 * Entities are selected only by having a Weapon. Transform is read with get and must exist; Side
 * and Armor are read with getSafe but are then used without checks in almost every branch.
 */
public class WeaponSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Touchable> touchm;
	@Mapper
	private ComponentMapper<Weapon> weaponMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Visual> visualm;
	@Mapper
	private ComponentMapper<Health> healthMapper;
	@Mapper
	private ComponentMapper<EffectMoveComponent> effectMoveMapper;
	@Mapper
	private ComponentMapper<Immortal> immortalMapper;

	@Mapper
	private ComponentMapper<Side> sideMapper;

	/**
	 * Armor provides two things: the kind that picks the switch branch, and the kind side passed
	 * to levelShare.removeEntity when a boss attack ends.
	 */
	@Mapper
	private ComponentMapper<Armor> armorMapper;

	/**
	 * Read on the weapon's parent before the switch; a parent with Lower style 1 suspends its
	 * child weapons for that frame.
	 */
	@Mapper
	private ComponentMapper<Lower> lowerMapper;

	/**
	 * Creates every bullet, alert and decoration spawned here. The second lava boss attack also
	 * writes timeBulletSill3 on it when it finishes.
	 */
	private EntityFactory entityFactory;
	/**
	 * Static and public, so one value is shared by every WeaponSystem and by any code that touches
	 * it. The charging griffin attack sets it true when the charge starts and false when the boss
	 * reaches the left edge. While it is false, the firing branch treats the charge as over.
	 */
	public static boolean checkCollision = true;

	/**
	 * Level-wide state: enemy lists, the player entity, the UI scene, entity removal and the shot
	 * and control flags that gate or get set by the weapons.
	 */
	private LevelShare levelShare = null;

	/**
	 * Registers interest in every entity with a Weapon, whatever else it carries; what each one
	 * does is decided later from its Armor kind.
	 */
	public WeaponSystem(LevelShare levelShare, EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(Weapon.class));
		this.levelShare = levelShare;
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity e) {
		// Frame time in seconds as kept by the Artemis world; it advances the lead-in timer and
		// the delay countdown in each branch.
		float delta = world.getDelta();
		Transform transform = transformMapper.get(e);
		Side side = sideMapper.getSafe(e);
		Weapon weapon = weaponMapper.getSafe(e);
		Armor armor = armorMapper.getSafe(e);
		// An entity with a Weapon but no Armor gets NONE. NONE falls to the default branch, so
		// nothing happens for it, not even the delay countdown.
		ArmorKind armorKind = armor != null ? armor.getKind() : ArmorKind.NONE;
		// Thunder and lava weapons are exempt from the parent check, so they keep running even
		// while their parent is in Lower style 1.
		if (transform.getParrent() != null && ArmorKind.WEAPON_THUNDER != armorKind && ArmorKind.WEAPON_LAVA != armorKind) {
			Lower lower = lowerMapper.getSafe(transform.getParrent());
			// This returns before the switch, so the delay countdown at the end of each branch
			// also pauses for as long as the parent stays in style 1.
			if (lower != null && (lower.getStyle() == 1)) {
				return;
			}
		}
		// Each case ends by calling decreaseCurrentDelayTime outside its firing gate. The
		// countdown therefore runs on every processed frame, whether or not anything was fired.
		switch (armorKind) {
			// Pet weapon that fires a three-way spread tied to its own animation 3. Like the other
			// pets, it is blocked while levelShare.lockShot is set.
			case WEAPON_PET_THREE: {
				if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					// Lead-in: bullets are created only on the else branch. Here, when
					// isNextEffect reports true, the thunder effect plays at the weapon's position
					// with y plus 70, and the effect timer is advanced by delta.
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// Shots remain while the counter differs from getMaxShort. The test is
						// exact equality, so the counter must step onto the maximum and not past
						// it for the burst to end.
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							Visual v = visualm.getSafe(e);
							// On every frame where the animation is not 3, the weapon requests the
							// aim animation and creates three bullets aimed right: slopes +0.5, 0
							// and -0.5.
							if (v != null && v.animator().getCurrentPlayID() != 3) {
								v.animator().helperManualAim(0.4f);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0.5f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_PET_THREE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_PET_THREE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, -0.5f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_PET_THREE), weapon);
							}
							// The shot is counted only when animation 3 has finished. Then idle is
							// requested at 0.4... at 0.5, so one count covers a whole aim cycle.
							if (v.animator().getCurrentPlayID() == 3 && v.animator().isCurrentPlayFinish()) {
								weapon.increaseBulletShot();
								v.animator().helperPlayIdle(0.5f);
							}

						} else {
							// End of burst: the effect timer, the weapon's next step and the shot
							// counter are all reset, so the following cycle starts again from the
							// lead-in.
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Pet weapon firing one bullet straight right per shot, counted at once; otherwise the
			// same lead-in and reset cycle as the other pets.
			case WEAPON_PET_TWO: {
				if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_PET_TWO), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			case WEAPON_PET_ONE: {
				// Looked up once per frame. An empty list blocks the whole fire gate, so with no
				// enemies the pet neither plays its lead-in nor fires.
				LinkedList<Entity> enemies = levelShare.getReceiveEntity(U.ENEMY, ArmorKindSide.ENEMY);
				if (!levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot() && enemies.size() > 0) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							if (enemies.size() > 0) {
								// Only the first entry of the list is checked.
								Entity enemy = enemies.get(0);
								Transform tr = transformMapper.getSafe(enemy);
								// A bullet is created only when that first enemy is to the right
								// of the pet. For example, a pet at x 200 and an enemy at x 150
								// create nothing.
								if (transform.getX() < tr.getX()) {
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX(), transform.getY()), //
											new Vector2(1, 0), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_PET_ONE), weapon);
								}
								// The shot is counted even when no bullet was created, so an enemy
								// behind the pet still uses up the burst.
								weapon.increaseBulletShot();
							} else {
								weapon.increaseBulletShot();
							}
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// First griffin boss attack: the weapon is a child of the boss, and the boss's
			// animation 6 times every shot.
			case WEAPON_BOSS_GRIFFIN_1: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					// The parent's Visual and ControlBossAction stay null when there is no parent;
					// the null checks below skip only part of the work in that case.
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {

						// On the lead-in trigger, animation 6 is started if it is not playing. If
						// it is playing and finished, it is started again. Either way the attack
						// animation is running when firing begins.
						if (weapon.isNextEffect()) {
							if (visual != null && visual.animator().getCurrentPlayID() != 6) {
								visual.animator().play(6, 1f, 0);
							} else if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
								visual.animator().play(6, 1f, 0);
							}
						}
						weapon.increateTimeEffect(delta);
					} else {
						// All shots are spent. The weapon waits for animation 6 to finish before
						// returning the boss to idle, marking its action idle and removing itself.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
								weapon.resetBulletTimeShot();
								visual.animator().helperPlayIdle(0.6f);
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								// The weapon entity is removed here, which ends the attack.
								// Choosing the next attack is left to whatever reads the idle flag
								// on ControlBossAction.
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {
							// Restarting a finished animation 6 gives each remaining shot its own
							// swing.
							if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
								visual.animator().play(6, 1f, 0);
							}
							// The bullet flies left (direction -1, 0) once the animation reaches
							// its action frame.
							if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction()) {

								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(-1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_GRIFFIN_1), weapon);
								// Counting one shot and resetting the effect timer after each
								// bullet keeps shots spaced by animation cycles rather than
								// frames.
								weapon.increaseBulletShot(1);
								weapon.resetTimeEffect();
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Second griffin attack: a charge. The boss parent is pushed left, trailing an
			// attached bullet child, and then returns right to its post.
			case WEAPON_BOSS_GRIFFIN_2: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {

					Entity parrent = transform.getParrent();
					// Velocity and Transform belong to the parent boss. The charge moves the boss
					// itself, not the weapon entity.
					Velocity velocity = velocityMapper.getSafe(parrent);
					Transform transformParren = transformMapper.getSafe(parrent);
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						// Lead-in trigger, run once because animation 7 is then playing. It starts
						// the charge animation and attaches a BULLET_BOSS_GRIFFIN_2 child at
						// offset 0,0 carrying the side's level and ID. It also sends the boss left
						// at velocity x -5, arms checkCollision and hides the boss health display.
						boolean isEnd = weapon.isNextEffect();
						if (isEnd && visual != null && visual.animator().getCurrentPlayID() != 7) {
							visual.animator().play(7, 1f, 0);
							AddChild addBullet = new AddChild(new AddChild.Children(ArmorKind.BULLET_BOSS_GRIFFIN_2, 0f, 0f, side.getDef().getLevel(), side.getDef().getID()));
							e.addComponent(addBullet);
							// changedInWorld makes the world re-sort the entity after
							// addComponent, so systems that handle AddChild see the new component.
							e.changedInWorld();
							velocity.setX(-5);
							checkCollision = true;
							levelShare.enableHealthBoss = false;
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							// If checkCollision is cleared while the boss is still moving left,
							// the charge is cut short. This takes the same steps as reaching the
							// edge, but without the screen shake.
							if (!checkCollision && velocity.getX() < 0) {
								visual.animator().helperPlayIdle(0.5f);
								velocity.setX(2);
								transform.removeChildrenAll(levelShare);
							}
							// Reaching x 96 or less during animation 7 ends the charge. The boss
							// goes idle and turns right at velocity 2, the attached children are
							// removed, the screen shakes, and checkCollision is cleared so this
							// runs once.
							if (((transformParren.getX() <= 96) && visual.animator().getCurrentPlayID() == 7 && checkCollision)) {
								visual.animator().helperPlayIdle(0.5f);
								velocity.setX(2);
								transform.removeChildrenAll(levelShare);
								levelShare.getUiGameScene().guiGame.lagScreen();
								checkCollision = false;
							} else if (visual.animator().getCurrentPlayID() == 0 && velocity.getX() > 0 && transformParren.getX() >= 864) {
								velocity.setX(0);
								transformParren.setX(864);
								levelShare.enableHealthBoss = true;
								if (action != null) {
									action.setIdle(true);
									// The weapon removes itself only when the parent has a
									// ControlBossAction; without one it stays.
									levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
								}
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Third griffin attack, keyed on a BULLET kind. It creates no bullets; it only plays a
			// ground animation with screen shake for the length of the lead-in.
			case BULLET_BOSS_GRIFFIN_3: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						if (visual != null && visual.animator().getCurrentPlayID() != 8) {
							// Animation 8 is started with 4 as its third argument, unlike the 0
							// used by most other attacks.
							visual.animator().play(8, 1f, 4);
						}
						// The screen shakes on every lead-in frame, not only once.
						levelShare.getUiGameScene().guiGame.lagScreen();
						weapon.increateTimeEffect(delta);
					} else {
						// The first firing-phase frame with shots outstanding ends the attack at
						// once. Boss health is re-enabled, the boss returns to idle, and the
						// weapon is removed when an action exists.
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.enableHealthBoss = true;
							visual.animator().helperPlayIdle(0.5f);
							if (action != null) {
								action.setIdle(true);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// First lava boss attack: leftward bullets released from animation 6, ending when the
			// shot count reaches getMaxShort.
			case WEAPON_BOSS_LAVA_1: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {

						// Animation 6 is started at speed 0.6 on the lead-in trigger when it is
						// not already playing.
						if (weapon.isNextEffect() && visual != null && visual.animator().getCurrentPlayID() != 6) {
							visual.animator().play(6, 0.6f, 0);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// At the maximum, the shot counter is reset first, then the boss is sent
						// idle and the weapon removes itself in the same frame.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							weapon.resetBulletTimeShot();
							if (visual != null && visual.animator().getCurrentPlayID() == 11) {
								visual.animator().helperPlayIdle(0.6f);
							}
							if (action != null) {
								action.setIdle(true);
							}
							visual.animator().helperPlayIdle(1f);
							levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
						} else {
							// back to idle once a non-idle animation has finished
							if ((visual != null && visual.animator().getCurrentPlayID() != 0 && visual.animator().isCurrentPlayFinish())) {
								visual.animator().helperPlayIdle(0.6f);
								weapon.next();
								weapon.resetTimeEffect();
							}
							// fire bullet
							if (visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && visual.animator().getCurrentPlayID() == 6) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(-1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_LAVA_1), weapon);
								weapon.increaseBulletShot(1);
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Second lava boss attack: a shower of stationary bullets scattered around the weapon,
			// one per frame, followed by closing animation 7.
			case WEAPON_BOSS_LAVA_2: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						// The result of isNextEffect is ignored; the lead-in here only advances
						// the effect timer.
						weapon.isNextEffect();
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							// With all shots spent, closing animation 7 is started and then
							// awaited. When it finishes, the counter is reset and the boss goes
							// idle.
							if (visual != null && visual.animator().getCurrentPlayID() != 7) {
								visual.animator().play(7, 1f, 0);
							}
							if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().isCurrentPlayFinish()) {
								weapon.resetBulletTimeShot();
								visual.animator().helperPlayIdle(0.6f);
								// Sets timeBulletSill3 on the factory to 2 as the attack closes.
								entityFactory.timeBulletSill3 = 2;
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {
							// Each bullet gets a random offset from the weapon. If nextInt(150)
							// returns 40, tX is -110; offsets lean down and left of the weapon's
							// position.
							float tX = G.rand.nextInt(150) - 150;
							float tY = G.rand.nextInt(150) - 150;
							Entity bullet = entityFactory.createBullet(new Def(//
									new Vector2(tX + transform.getX(), tY + transform.getY()), //
									new Vector2(0, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_BOSS_LAVA_2), weapon);
							// Each bullet gets an Effector with "menu". changedInWorld is needed
							// because the component is added after the bullet was created.
							bullet.addComponent(new Effector(bullet, "menu"));
							bullet.changedInWorld();
							weapon.increaseBulletShot(1);
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Third lava boss attack: strikes at the player's current x, released from the boss's
			// animation 8.
			case WEAPON_BOSS_LAVA_3: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						weapon.isNextEffect();
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							// The attack ends only when animation 8 has finished after the last
							// shot; until then the weapon keeps waiting.
							if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish()) {
								weapon.resetBulletTimeShot();
								visual.animator().helperPlayIdle(0.6f);
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {
							if (visual != null && visual.animator().getCurrentPlayID() != 8) {
								visual.animator().play(8, 1f, 0);
							}
							// From the action frame onward, a bullet is created on every frame and
							// counted. The player's Transform is read through getSafe but used
							// without a null check.
							if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction()) {

								Entity entityPlayer = levelShare.getEntityPlayer();
								Transform transformPlayer = transformMapper.getSafe(entityPlayer);

								// Stationary bullet at the player's x and a fixed y of 320, so the
								// strike lands in the player's column rather than at the boss.
								Entity bullet = entityFactory.createBullet(new Def(//
										new Vector2(transformPlayer.getX(), 320), //
										new Vector2(0, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_LAVA_3), weapon);
								bullet.addComponent(new Effector(bullet, "menu"));
								bullet.changedInWorld();
								weapon.increaseBulletShot(1);
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// First village boss attack: paired bullets thrown up and to the left, one pair per
			// swing of animation 6.
			case WEAPON_BOSS_VILLAGE_1: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd) {
							if (visual != null && visual.animator().getCurrentPlayID() != 6) {
								visual.animator().play(6, 1f, 0);
							}
							// The lead-in trigger starts animation 6 and arms the fire flag that
							// allows the first pair to be released at the action frame.
							weapon.setFieEnable(true);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() > weapon.getBulletTimeShot()) {
							// A pair is released on either of two triggers: the armed flag with
							// the action frame reached, or animation 6 having finished. Later
							// pairs therefore come from the finished-animation test, since the
							// flag is cleared on the first release.
							if ((weapon.isFireEnable() && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction())//
									|| (visual.animator().isCurrentPlayFinish() && visual.animator().getCurrentPlayID() == 6)) {
								weapon.setFieEnable(false);
								// The two bullets start 50 apart horizontally, both at the
								// weapon's y plus 30, and share direction (-0.5, 1).
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY() + 30), //
										new Vector2(-0.5f, 1), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_VILLAGE_1), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX() - 50, transform.getY() + 30), //
										new Vector2(-0.5f, 1), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_VILLAGE_1), weapon);
								// One count per pair. Resetting the effect timer after each pair
								// is what re-enters the lead-in between swings.
								weapon.increaseBulletShot(1);
								weapon.resetTimeEffect();
							}
						} else {
							// Once the count is no longer below getMaxShort, the attack waits for
							// the current animation to finish. It then resets the weapon, returns
							// the boss to idle and removes itself.
							if (visual.animator().isCurrentPlayFinish()) {
								weapon.resetTimeEffect();
								weapon.next();
								weapon.resetBulletTimeShot();
								if (visual != null && visual.animator().getCurrentPlayID() == 9) {
									visual.animator().helperPlayIdle(1f);
								}
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Second village boss attack: during the lead-in, the boss pulls a level player toward
			// itself. If the player gets close, a grab animation 12 plays and damages the player.
			case WEAPON_BOSS_VILLAGE_2: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						// The screen shakes on every lead-in frame, and animation 7 is kept
						// running at speed 0.6 with 4 as its third argument.
						levelShare.getUiGameScene().guiGame.lagScreen();
						if (visual != null && visual.animator().getCurrentPlayID() != 7) {
							visual.animator().play(7, 0.6f, 4);
						}
						Entity e1 = levelShare.getEntityPlayer();
						if (e1 != null && e1.isActive()) {
							Transform tPlayer = transformMapper.getSafe(e1);
							float dx = (tPlayer.getX()) - (transform.getX());
							float dy = (tPlayer.getY()) - (transform.getY());
							// while the player is level with the boss, pull it in and take away control
							if (tPlayer.getY() <= transform.getY() + visual.animator().getHeigh() / 2 && tPlayer.getY() >= transform.getY() - visual.animator().getHeigh() / 2) {
								// Taking control away also clears isFire, so the player-side
								// weapons that need it stop shooting while pulled.
								levelShare.isStopControl = true;
								levelShare.isFire = false;
								// Step sizes are 4 units per frame on each axis toward the boss.
								// For example, a player at (300, 200) and a boss at (600, 180)
								// give signX 1 and signY 1, so the player moves to (304, 196).
								int signX = tPlayer.getX() > transform.getX() ? -1 : 1;
								float xvel = signX * 4f;
								// The y sign is dy divided by its absolute value, or dy itself
								// when dy is 0, which leaves a player on the boss's exact height
								// unmoved vertically.
								float signY = Math.abs(dy) > 0 ? dy / Math.abs(dy) : dy;
								float yvel = signY * 4f;

								// The position is written only when yvel is a number.
								if (!Float.isNaN(yvel)) {
									tPlayer.setXY((tPlayer.getX() + xvel), tPlayer.getY() - yvel);
								}
							} else {
								// Outside the height band, control is handed back but isFire stays
								// as the pull left it.
								levelShare.isStopControl = false;

							}

							// The square root of Utils.distance over the player-to-boss offsets is
							// compared with 10 to decide whether the player has been reached.
							float distance = (float) Math.sqrt(Utils.distance(tPlayer.getX() - transform.getX(), tPlayer.getY() - transform.getY()));
							if (distance < 10 && visual.animator().getCurrentPlayID() != 12) {
								visual.animator().play(12, 0.6f, 0);
								// Within reach, the grab animation starts and the effect timer is
								// pushed forward by 100 in one step instead of by delta.
								weapon.increateTimeEffect(100);
							}
						}
						weapon.increateTimeEffect(delta);
					} else {
						// After the last shot, the attack waits for the current animation to
						// finish, removes itself and gives control back.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							if (visual.animator().isCurrentPlayFinish()) {
								weapon.resetTimeEffect();
								weapon.next();
								weapon.resetBulletTimeShot();
								if (visual != null && visual.animator().getCurrentPlayID() == 9) {
									visual.animator().helperPlayIdle(0.6f);
								}
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
								levelShare.isStopControl = false;
							}
						} else {
							// If the grab animation 12 is playing, the attack waits for it to
							// finish before touching the player; any other animation means the
							// player was never reached.
							if (visual.animator().getCurrentPlayID() == 12) {
								if (visual.animator().isCurrentPlayFinish()) {
									Entity entityPlayer = levelShare.getEntityPlayer();
									EffectMoveComponent move = effectMoveMapper.getSafe(entityPlayer);
									Velocity velocity = velocityMapper.getSafe(entityPlayer);
									// An existing EffectMoveComponent means the player is already
									// being moved, so no second push or damage is applied.
									if (move == null) {
										float speed = velocity.getSpeed();
										// The player's current speed is handed to the new
										// EffectMoveComponent together with -1, 0 and 100, and the
										// velocity speed is set to 0.
										entityPlayer.addComponent(new EffectMoveComponent(speed, -1, 0, 100));
										velocity.setSpeed(0);
										entityPlayer.changedInWorld();
										Health up2DataHealth = healthMapper.get(entityPlayer);
										Immortal immoral = immortalMapper.getSafe(entityPlayer);
										// Damage, as the negated weapon damage, is applied only
										// when the player has both Health and Immortal. The
										// immortal timer is then reset.
										if (up2DataHealth != null && immoral != null) {
											up2DataHealth.receiveHealthData(e, side.getSide(), armorKind, -weapon.getDamage());
											immoral.resetTimImmortal();
										}
									}
									if (action != null) {
										action.setIdle(true);
									}
									visual.animator().helperPlayIdle(1f);
									levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
									levelShare.isStopControl = false;
								}
							} else {
								// No grab happened: one shot is counted, the boss goes idle, the
								// weapon is removed and player control is restored.
								weapon.increaseBulletShot(1);
								if (action != null) {
									action.setIdle(true);
								}
								visual.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
								levelShare.isStopControl = false;
							}
						}
					}

				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Third village boss attack: the boss dives down at speed 800, strikes at the player's
			// x, then climbs back to y 320 at speed 300 before ending.
			case WEAPON_BOSS_VILLAGE_3: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					Velocity velocity = velocityMapper.getSafe(parrent);
					// The parent's Transform is read with get, so this attack requires a parent
					// that has one.
					Transform transformParren = transformMapper.get(parrent);
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						// Lead-in trigger: starts animation 8 and sets the parent moving downward
						// at speed 800.
						if (isEnd && visual != null && visual.animator().getCurrentPlayID() != 8) {
							visual.animator().play(8, 0.6f, 0);
							velocity.setY(-1);
							velocity.setSpeed(800f);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// Uses <= rather than ==, so the 100 added when the climb completes always
						// ends the attack, whatever getMaxShort is.
						if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
							if (visual != null && visual.animator().getCurrentPlayID() == 9) {
								visual.animator().helperPlayIdle(0.6f);
							}
							if (action != null) {
								action.setIdle(true);
							}
							visual.animator().helperPlayIdle(1f);
							levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
						} else {
							levelShare.getUiGameScene().guiGame.lagScreen();
							// The dive is floored at y 100; any lower position is clamped back up
							// to it each frame.
							if (transformParren.getY() <= 100) {
								transformParren.setY(100);
							}

							if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish()) {
								visual.animator().helperPlayIdle(0.5f);
								// The strike goes to the player's x, or to x 100 when the player
								// has no Transform, at a fixed y of 320.
								Transform entity = transformMapper.getSafe(levelShare.getEntityPlayer());
								float x = 100;
								if (entity != null) {
									x = entity.getX();
								}
								entityFactory.createBullet(new Def(//
										new Vector2(x, 320), //
										new Vector2(0, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_VILLAGE_3), weapon);
							}
							Utils.showMessage("Y :" + transformParren.getY());
							// Once the boss is idle (animation 0), it climbs at speed 300. When it
							// reaches or passes y 320, it is clamped there and stopped, 100 is
							// added to the shot count, and it goes idle and removes itself.
							if (visual != null && visual.animator().getCurrentPlayID() == 0) {
								velocity.setSpeed(300f);
								velocity.setY(1);
								Utils.showMessage("Y :" + transformParren.getY());
								if (transformParren.getY() >= 320) {
									transformParren.setY(320);
									weapon.increaseBulletShot(100);
									velocity.setSpeed(300f);
									velocity.setY(0);
									if (action != null) {
										action.setIdle(true);
									}
									visual.animator().helperPlayIdle(1f);
									levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
								}
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// First tape boss attack: strikes fall at a target x marked in advance with an alert,
			// one strike per swing of animation 6.
			case WEAPON_BOSS_TAPE_1: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						// Lead-in trigger: the boss is set to idle and the weapon is enabled,
						// which permits exactly one strike in the coming swing.
						if (isEnd && visual != null && visual.animator().getCurrentPlayID() != 0) {
							visual.animator().helperPlayIdle(1f);
							weapon.setEnabled(true);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// With all shots spent, the boss goes idle. The weapon is removed only
						// when a ControlBossAction exists.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							visual.animator().helperPlayIdle(1f);
							if (action != null) {
								action.setIdle(true);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}

						} else {

							if (visual != null && visual.animator().getCurrentPlayID() != 6) {
								visual.animator().play(6, 1f, 0);
							}

							// The enabled flag limits each swing to one strike, even though the
							// action-frame test stays true for the rest of the animation.
							if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && weapon.isEnabled()) {
								// Bullet at the stored target x and a fixed y of 360, not at the
								// boss.
								entityFactory.createBullet(new Def(//
										new Vector2(weapon.pXTarget, 360), //
										new Vector2(0, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_TAPE_1), weapon);
								weapon.setEnabled(false);
								// Clearing the target to 0 makes the block after the gate pick a
								// fresh target from the player on the next frame.
								weapon.pXTarget = 0;
							}
							// A shot is counted and the effect timer reset only when the swing
							// animation finishes.
							if (visual != null && visual.animator().getCurrentPlayID() == 6 && visual.animator().isCurrentPlayFinish()) {
								weapon.increaseBulletShot();
								weapon.resetTimeEffect();
							}
						}
					}
				}
				// pick a new target at the player's position and mark it with an alert
				if (weapon.pXTarget == 0) {
					Entity entityPlayer = levelShare.getEntityPlayer();

					if (entityPlayer != null && entityPlayer.isActive()) {
						Transform tPlayer = transformMapper.getSafe(entityPlayer);
						weapon.pXTarget = tPlayer.getX();
						weapon.pYTarget = tPlayer.getY();
						if (weapon.getMaxShort() > weapon.getBulletTimeShot()) {
							// ALERT decoration at the target x and y 100, built with the extra 8
							// and 10 arguments and ID 0.
							entityFactory.create(new Def(new Vector2(weapon.pXTarget, 100), new Vector2(0, 0), 1, U.DECORATION, ArmorKind.ALERT, 8, 10).setID(0));
						}
					}
				}

				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Second tape boss attack: one leftward bullet per swing of animation 7, gated by the
			// enabled flag like the first tape attack.
			case WEAPON_BOSS_TAPE_2: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd && visual != null && visual.animator().getCurrentPlayID() != 0) {
							visual.animator().helperPlayIdle(0.5f);
							weapon.setEnabled(true);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							visual.animator().helperPlayIdle(1f);
							if (action != null) {
								action.setIdle(true);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {

							if (visual != null && visual.animator().getCurrentPlayID() != 7) {
								visual.animator().play(7, 1f, 0);
							}
							// After the strike the weapon is disabled, so the remaining frames of
							// the swing create nothing.
							if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().getCurrentFrame() >= visual.animator().getFrameAction() && weapon.isEnabled()) {

								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(-1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_TAPE_2), weapon);
								weapon.setEnabled(false);
							}
							// The shot is counted and the effect timer reset when animation 7
							// finishes.
							if (visual != null && visual.animator().getCurrentPlayID() == 7 && visual.animator().isCurrentPlayFinish()) {
								weapon.increaseBulletShot();
								weapon.resetTimeEffect();
							}
						}
					}
				}

				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Third tape boss attack: a rain of bullets from the top, one per firing frame, while
			// animation 8 plays.
			case WEAPON_BOSS_TAPE_3: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual visual = null;
					if (parrent != null) {
						visual = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						// This lead-in only acts when the weapon is already enabled, and then sets
						// it enabled again.
						if (isEnd && visual != null && visual.animator().getCurrentPlayID() != 0 && weapon.isEnabled()) {
							visual.animator().helperPlayIdle(0.5f);
							weapon.setEnabled(true);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// With all shots spent, the boss goes idle and the weapon is removed,
						// without setting the action idle.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							visual.animator().helperPlayIdle(1f);
							levelShare.removeEntity(e, side.getSide(), armor.getKindSide());

						} else {

							// Animation 8 is restarted only while the weapon is enabled.
							if (visual != null && visual.animator().getCurrentPlayID() != 8 && weapon.isEnabled()) {
								visual.animator().play(8, 1f, 0);
							}
							// A fixed angle of -115 degrees gives a direction of about (-0.42,
							// -0.91), falling mostly downward and slightly left.
							float radian = (float) Math.toRadians(-115);
							float x = (float) Math.cos(radian);
							float y = (float) Math.sin(radian);
							// Spawn x is nextInt(672) minus 20 at y 640. For example, 300 gives x
							// 280.
							entityFactory.createBullet(new Def(//
									new Vector2(G.rand.nextInt(672) - 100 + 80, 640), //
									new Vector2(x, y), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_BOSS_TAPE_3), weapon);
							// The shot is counted every firing frame regardless of animation, so
							// the rain lasts getMaxShort frames.
							weapon.increaseBulletShot();

							// When animation 8 finishes and an action exists, the boss goes idle,
							// the action is marked idle and the weapon is disabled.
							if (visual != null && visual.animator().getCurrentPlayID() == 8 && visual.animator().isCurrentPlayFinish()) {
								if (action != null) {
									visual.animator().helperPlayIdle(1f);
									action.setIdle(true);
									weapon.setEnabled(false);
								}
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Fires an upward fan of three BULLET_BOSS_TAPE_1_TIA bullets per shot from 30 left
			// and 10 below the weapon.
			case WEAPON_BOSS_TAPE_2_TIA: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						weapon.isNextEffect();
						weapon.increateTimeEffect(delta);
					} else {
						// Bullets are created while the counter is below getMaxShort; the reset
						// happens on the first frame it is not.
						if (weapon.getMaxShort() > weapon.getBulletTimeShot()) {
							int indexAngle = (int) weapon.getBulletTimeShot();
							Utils.showMessage("Index :" + indexAngle);
							// 90 degrees gives direction (0, 1) up to float rounding. 135 and 45
							// degrees give about (-0.71, 0.71) and (0.71, 0.71).
							float radian = (float) Math.toRadians(90);
							float x = (float) Math.cos(radian);
							float y = (float) Math.sin(radian);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX() - 30, transform.getY() - 10), //
									new Vector2(x, y), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);
							radian = (float) Math.toRadians(90 + 45);
							x = (float) Math.cos(radian);
							y = (float) Math.sin(radian);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX() - 30, transform.getY() - 10), //
									new Vector2(x, y), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);
							radian = (float) Math.toRadians(90 - 45);
							x = (float) Math.cos(radian);
							y = (float) Math.sin(radian);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX() - 30, transform.getY() - 10), //
									new Vector2(x, y), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_BOSS_TAPE_1_TIA), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Bite weapon firing from its parent's aim animation: one bullet moving left at 3 per
			// completed aim.
			case WEAPON_BITE_NORMAL: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							Entity parrent = transform.getParrent();
							Visual v = visualm.getSafe(parrent);
							// The parent must be active. Its Visual is used without a null check.
							if (parrent.isActive()) {
								// From idle the parent starts aiming. When aim animation 3
								// finishes, the parent returns to idle and the bullet is created,
								// so one bullet is created per aim cycle.
								if (v.animator().getCurrentPlayID() == 0) {
									v.animator().helperManualAim(0.5f);
								} else if (v.animator().getCurrentPlayID() == 3 && v.animator().isCurrentPlayFinish()) {
									v.animator().helperPlayIdle(0.3f);
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX() - 30, transform.getY() - 10), //
											new Vector2(-3, 0), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BITE_NORMAL), weapon);
									weapon.increaseBulletShot();
								}
							}
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Fires one bullet moving left at 3 per shot from 30 left and 10 below the weapon,
			// with the shared lead-in and reset cycle.
			case WEAPON_GHOST_MISLE: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX() - 30, transform.getY() - 10), //
									new Vector2(-3, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_GHOST_MISLE), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			case WEAPON_ENEMY_1: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					// Reads the weapon entity's own Visual, not a parent's. If there is one, the
					// aim animation is requested at the lead-in trigger.
					Visual v = visualm.get(e);
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							if (v != null) {
								v.animator().helperManualAim(0.5f);
							}
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							// One bullet per shot moving left at direction (-1, 0) from the
							// weapon's position.
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_1), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// One leftward bullet per shot from 30 left and 10 below the weapon, with the shared
			// lead-in and reset cycle.
			case WEAPON_EYE_MISLE: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX() - 30, transform.getY() - 10), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_EYE_MISLE), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// One leftward bullet per shot from the weapon's position, with the shared lead-in and
			// reset cycle.
			case WEAPON_ENEMY_2: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_2), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// One leftward bullet per shot from the weapon's position, with the shared lead-in and
			// reset cycle.
			case WEAPON_ENEMY_3: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_3), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Three-way leftward spread per shot, counted as one.
			case WEAPON_ENEMY_5: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							// The outer bullets use slopes of sin(15 degrees), about 0.26, giving
							// directions (-1, 0.26) and (-1, -0.26) around the straight one.
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, (float) Math.sin(Math.toRadians(15))), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_5), weapon);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_5), weapon);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, (float) Math.sin(Math.toRadians(-15))), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ENEMY_5), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// One leftward bullet per shot from the weapon's position, with the shared lead-in and
			// reset cycle.
			case WEAPON_FIRE_ENEMY_GRIFFIN: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_FIRE_ENEMY_GRIFFIN), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			case WEAPON_SIN_ENEMY_THUONGLUONG: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							// The bullet takes the ID from the firing side's Def through setID.
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(-1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_SIN_ENEMY_THUONGLUONG).setID(side.getDef().getID()), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Player weapons share one branch and differ only in lead-in effect, sound and bullet
			// kind. They fire only while levelShare.isFire is set and lockShot is not.
			case WEAPON_FIRE:
			case WEAPON_ICE:
			case WEAPON_FIREWORK: {
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						// At the lead-in trigger, the kind's effect child is attached through
						// AddChild. Fireworks offset theirs 20 to the left.
						if (isEnd) {
							if (armorKind == ArmorKind.WEAPON_FIRE) {
								e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_FIRE, 0, 0)));
							} else if (armorKind == ArmorKind.WEAPON_ICE) {
								AddChild addBullet = new AddChild(new AddChild.Children(ArmorKind.EFFECT_ICE, 0f, 0f));
								e.addComponent(addBullet);
							} else if (armorKind == ArmorKind.WEAPON_FIREWORK) {
								AddChild addBullet = new AddChild(new AddChild.Children(ArmorKind.EFFECT_FIREWORK, -20f, 0f, 0, 0));
								e.addComponent(addBullet);
							}
							// changedInWorld is needed so the added AddChild is seen by the
							// systems that act on it.
							e.changedInWorld();
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							// Each shot plays the kind's sound and creates one bullet moving
							// right; kinds other than ice and firework fall through to the fire
							// bullet.
							if (armorKind == ArmorKind.WEAPON_ICE) {
								levelShare.getUiGameScene().playSound(G.r.soundIceBall);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_ICE), weapon);
							} else if (armorKind == ArmorKind.WEAPON_FIREWORK) {
								levelShare.getUiGameScene().playSound(G.r.soundFireWork);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_FIREWORK), weapon);
							} else {
								levelShare.getUiGameScene().playSound(G.r.soundFireBall);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_FIRE), weapon);
							}

							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Electric player weapon: attaches EFFECT_ELECTRIC at the lead-in trigger, then fires
			// one rightward bullet per shot with its sound.
			case WEAPON_ELECTRIC: {
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd) {
							e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_ELECTRIC, 0, 0)));
							e.changedInWorld();
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.getUiGameScene().playSound(G.r.soundElectricBall);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_ELECTRIC), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Missile player weapon: the number of missiles per shot grows with the side's level.
			case WEAPON_MISLE: {
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_MISLE, 0, 0)));
							e.changedInWorld();
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.getUiGameScene().playSound(G.r.soundMisle);

							// Level below 4 gives one straight missile. Levels 4 to 8 give two at
							// slopes ±0.15. Level 9 and up gives three at +0.4, 0 and -0.4. For
							// example, level 6 fires two.
							if (side.getDef().getLevel() < 4) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);
							} else if (side.getDef().getLevel() >= 4 && side.getDef().getLevel() < 9) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, +0.15f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, -0.15f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);
							} else if (side.getDef().getLevel() >= 9) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, +0.4f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);

								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, -0.4f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_MISLE), weapon);
							}
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Tentacle player weapon: attaches EFFECT_BRISTLE at the lead-in trigger; shots are
			// tiered by level like the missile.
			case WEAPON_TENTACLE: {
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd) {
							if (armorKind == ArmorKind.WEAPON_TENTACLE) {
								e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_BRISTLE, 0, 0)));

							}
							e.changedInWorld();
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.getUiGameScene().playSound(G.r.soundComet);
							// Level below 4 gives one bullet. Levels 4 to 8 give two at slopes
							// ±0.2. Level 9 and up gives three at +0.2, 0 and -0.2, so the widest
							// tier is no wider than the middle one.
							if (side.getDef().getLevel() < 4) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);
							} else if (side.getDef().getLevel() >= 4 && side.getDef().getLevel() < 9) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, +0.2f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, -0.2f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);
							} else if (side.getDef().getLevel() >= 9) {
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, +0.2f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);
								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);

								entityFactory.createBullet(new Def(//
										new Vector2(transform.getX(), transform.getY()), //
										new Vector2(1, -0.2f), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_TENTACLE), weapon);
							}

							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}

					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Fires a BULLET_SIN and a BULLET_COS together per shot, both starting rightward from
			// the same point, counted as one shot.
			case WEAPON_SINCOS: {
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd) {
							if (armorKind == ArmorKind.WEAPON_SINCOS) {
								e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_SINCOS, 0, 0)));
								e.changedInWorld();
							}
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_SIN), weapon);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_COS), weapon);
							levelShare.getUiGameScene().playSound(G.r.soundTwister);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}

				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Player weapon firing one BULLET_SIN per shot. It is gated by isFire and lockShot but
			// uses the thunder effect for its lead-in.
			case WEAPON_SIN:
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_SIN), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			// Player weapon firing one BULLET_COS per shot, otherwise the same as the sine branch
			// above.
			case WEAPON_COS:
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_COS), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}

					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			// Player weapon that attaches EFFECT_SWET at the lead-in trigger and fires one
			// rightward BULLET_FIRE_DESTROY with its sound per shot.
			case WEAPON_FIRE_DESTROY:
				if (levelShare.isFire && !levelShare.lockShot && weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						boolean isEnd = weapon.isNextEffect();
						if (isEnd) {
							e.addComponent(new AddChild(new AddChild.Children(ArmorKind.EFFECT_SWET, 0, 0)));
							e.changedInWorld();
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.getUiGameScene().playSound(G.r.soundCanwet);
							entityFactory.createBullet(new Def(//
									new Vector2(transform.getX(), transform.getY()), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_FIRE_DESTROY), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;

			// Thunder strikes: each shot lands at a random x. This runs even while lockShot is set
			// and even under a parent in Lower style 1.
			case WEAPON_THUNDER: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							levelShare.getUiGameScene().playSound(G.r.soundThunder);
							// One x is drawn per shot and reused, so the bullet at y 320 and the
							// destroy effect at y 60 line up on the same column.
							float x = G.rand.nextInt(960);

							entityFactory.createBullet(new Def(//
									new Vector2(x, 320), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_THUNDER).setID(side.getDef().getID()), weapon);
							weapon.increaseBulletShot();

							entityFactory.create(new Def(new Vector2(x, 60), -1f, 0, U.DECORATION, ArmorKind.EFFECT_DESTROY_THUNDER));
							// Every strike also shakes the screen through the game GUI.
							levelShare.getUiGameScene().guiGame.lagScreen();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Lava drops falling from y 640 at a random x per shot. Like thunder, this ignores
			// lockShot and the parent's Lower style.
			case WEAPON_LAVA: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						if (weapon.getMaxShort() != weapon.getBulletTimeShot()) {
							int x = G.rand.nextInt(960);
							// Inside this case armorKind is WEAPON_LAVA, so the ternary yields +50
							// and x moves 50 to the left. For example, a draw of 500 becomes 450.
							x -= (armorKind == ArmorKind.WEAPON_THUNDER) ? -50 : +50;
							entityFactory.createBullet(new Def(//
									new Vector2(x, 640), //
									new Vector2(1, 0), //
									side.getDef().getLevel(), //
									side.getSide(),//
									ArmorKind.BULLET_LAVA), weapon);
							weapon.increaseBulletShot();
						} else {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Tree boss fruit attack: a fan of five fruits aimed at the player, released from the
			// boss's animation 7.
			case WEAPON_BOSS_TREE_FRUIT: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {

					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual v = null;
					if (parrent != null) {
						v = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}

					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);

						}
						weapon.increateTimeEffect(delta);
					} else {
						// Uses <= because each volley adds 5. For example, with a maximum of 12
						// the count goes 5, 10, 15 and the attack ends after the third volley.
						if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
							// After the last volley, the boss's current animation must finish
							// before the weapon resets, idles the boss and removes itself.
							if (v.animator().isCurrentPlayFinish()) {
								weapon.resetTimeEffect();
								weapon.next();
								weapon.resetBulletTimeShot();
								v.animator().helperPlayIdle(1f);
								if (action != null) {
									action.setIdle(true);
								}
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {
							// If animation 7 is not playing it is started, and the other two tests
							// wait for a later frame.
							if ((v != null && v.animator().getCurrentPlayID() != 7)) {
								v.animator().play(7, 1f, 0);
							} else if (v.animator().getCurrentFrame() >= v.animator().getFrameAction() && v.animator().getCurrentPlayID() == 7) {
								Entity player = levelShare.getEntityPlayer();
								if (player != null && player.isActive()) {
									// fan of five fruits aimed at the player, 15 degrees apart
									Transform tPlayer = transformMapper.getSafe(player);
									float dx = tPlayer.getX() - transform.getX();
									float dy = tPlayer.getY() - transform.getY();
									// atan2 gives the angle to the player in radians. For a player
									// straight to the left (dx -300, dy 0) it is pi, so the fruits
									// head at 180, 195, 210, 165 and 150 degrees.
									float degree = (float) Math.atan2(dy, dx);
									float w = (float) Math.toRadians(15);
									float y3 = (float) Math.sin(degree);
									float x3 = (float) Math.cos(degree);
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX(), transform.getY()), //
											new Vector2(x3, y3), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

									float y = (float) Math.sin(degree + w);
									float x = (float) Math.cos(degree + w);
									// Each angled fruit also starts 50 off the boss in a different
									// direction: +x, -x, +y and -y for +15, +30, -15 and -30
									// degrees.
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX() + 50, transform.getY()), //
											new Vector2(x, y), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

									float y1 = (float) Math.sin(degree + 2 * w);
									float x1 = (float) Math.cos(degree + 2 * w);
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX() - 50, transform.getY()), //
											new Vector2(x1, y1), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

									float y2 = (float) Math.sin(degree - w);
									float x2 = (float) Math.cos(degree - w);
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX(), transform.getY() + 50), //
											new Vector2(x2, y2), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);

									float y3x = (float) Math.sin(degree - 2 * w);
									float x3x = (float) Math.cos(degree - 2 * w);
									entityFactory.createBullet(new Def(//
											new Vector2(transform.getX(), transform.getY() - 50), //
											new Vector2(x3x, y3x), //
											side.getDef().getLevel(), //
											side.getSide(),//
											ArmorKind.BULLET_BOSS_TREE_FRUIT), weapon);
									weapon.increaseBulletShot(5);
								}
							} else if (v.animator().isCurrentPlayFinish() && v.animator().getCurrentPlayID() == 7) {
								v.animator().helperPlayIdle(1f);
							}

						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Tree boss leaves attack: one leaf per swing of animation 6, released at a random
			// height near the boss.
			case WEAPON_BOSS_TREE_LEAVES: {
				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual v = null;
					if (parrent != null) {
						v = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect()) {
							G.effManager.playEffect("eff_thunder", transform.getX(), transform.getY() + 70);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// At or past the maximum the attack ends at once, with no wait for the
						// animation.
						if (weapon.getMaxShort() <= weapon.getBulletTimeShot()) {
							weapon.resetTimeEffect();
							weapon.next();
							weapon.resetBulletTimeShot();
							v.animator().helperPlayIdle(1f);
							if (action != null) {
								action.setIdle(true);
							}
							levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
						} else {
							// The else-if chain does one thing per frame: start the swing, release
							// the leaf, or finish the swing.
							if (v != null && v.animator().getCurrentPlayID() != 6) {
								v.animator().play(6, 0.8f, 0);
							} else if (weapon.isFireEnable() && v.animator().getCurrentFrame() >= v.animator().getFrameAction() && v.animator().getCurrentPlayID() == 6) {
								// The leaf's y is the weapon's y plus nextInt(200) minus 100. For
								// example, a weapon at y 300 and a draw of 150 give 350. The leaf
								// starts 50 to the right of the weapon and flies left.
								int random = G.rand.nextInt(200) - 100 + (int) transform.getY();
								weapon.setFieEnable(false);
								entityFactory.createBullet(new Def(//
										new Vector2(50 + transform.getX(), random), //
										new Vector2(-1, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_TREE_LEAVES), weapon);
							} else if (v.animator().isCurrentPlayFinish() && v.animator().getCurrentPlayID() == 6) {
								v.animator().helperPlayIdle(1.0f);
								weapon.increaseBulletShot(1);
								weapon.setFieEnable(true);
							}
						}
					}
				}
				weapon.decreaseCurrentDelayTime(delta);
				break;
			}

			// Tree boss fire skill: a wind-up animation 8 followed by animation 9, during which a
			// fire bullet spawns every frame around a stored x.
			case WEAPON_BOSS_TREE_FIRE_SKILL: {

				if (weapon.isCanFire() && weapon.nextOneShot()) {
					Entity parrent = transform.getParrent();
					ControlBossAction action = null;
					Visual v = null;
					if (parrent != null) {
						v = visualm.getSafe(parrent);
						action = parrent.getComponent(ControlBossAction.class);
					}
					if (weapon.isStartEffect()) {
						if (weapon.isNextEffect() && v != null && v.animator().getCurrentPlayID() != 8) {
							v.animator().play(8, 0.6f, 0);
						}
						weapon.increateTimeEffect(delta);
					} else {
						// Exact equality ends the attack. The boss's animation must finish before
						// the weapon resets, idles the boss and removes itself.
						if (weapon.getMaxShort() == weapon.getBulletTimeShot()) {
							if (v.animator().isCurrentPlayFinish()) {
								weapon.resetTimeEffect();
								weapon.next();
								weapon.resetBulletTimeShot();
								if (v != null && v.animator().getCurrentPlayID() == 9) {
									v.animator().helperPlayIdle(0.6f);
								}
								if (action != null) {
									action.setIdle(true);
								}
								v.animator().helperPlayIdle(1f);
								levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
							}
						} else {

							// Switches to animation 9 as soon as the wind-up reaches its action
							// frame or finishes, and never restarts 9 while it is playing.
							if (((v.animator().getCurrentFrame() >= v.animator().getFrameAction()) || (v.animator().isCurrentPlayFinish() && v.animator().getCurrentPlayID() == 8)) //
									&& v.animator().getCurrentPlayID() != 9) {
								v.animator().play(9, 0.5f, 0);
							}

							if (v.animator().getCurrentPlayID() == 9) {
								// x is nextInt(200) plus getxBulletSkill minus 100. For example, a
								// draw of 50 with a stored x of 400 gives 350. The bullet is
								// stationary at the weapon's y.
								float x = G.rand.nextInt(200) + weapon.getxBulletSkill() - 100;
								float y = transform.getY();
								entityFactory.createBullet(new Def(//
										new Vector2(x, y), //
										new Vector2(0, 0), //
										side.getDef().getLevel(), //
										side.getSide(),//
										ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL), weapon);
								weapon.increaseBulletShot(1);
							}
						}
					}
				}

				weapon.decreaseCurrentDelayTime(delta);
				break;
			}
			// Kinds with no case here, including NONE, do nothing and leave the weapon's delay
			// untouched.
			default:
				break;
		}
	}

}
