/*
 * Advances every entity that has a Bullet component once per frame, choosing a movement rule from
 * the kind of its optional Armor. Most cases act only once the bullet's start delay is over, that
 * is when isDelay is false. They then pick or keep a target, steer the Velocity or Transform, and
 * count down the bullet's timers by the frame delta. Player homing bullets take enemies from the
 * shared LevelShare, and enemy bullets aim at its player entity.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKind;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.MoveSinComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

import java.util.LinkedList;

/**
 * Transform and Velocity are read without null checks, so the cases that use them rely on each
 * bullet carrying both.
 */
public class BulletSystem extends EntityProcessingSystem {

	@Mapper
	private ComponentMapper<Armor> armorMapper;
	@Mapper
	private ComponentMapper<Bullet> bulletMapper;
	@Mapper
	private ComponentMapper<MoveSinComponent> moveSinMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Weapon> weaponMapper;
	@Mapper
	private ComponentMapper<Health> healthMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<Side> sideMapper;
	@Mapper
	private ComponentMapper<Visual> visualMapper;

	/**
	 * Shared level state; it supplies the enemy list and the player entity used as targets.
	 */
	private LevelShare levelShare = null;
	private EntityFactory entityFactory;

	public BulletSystem(LevelShare levelShare, EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(Bullet.class));
		this.levelShare = levelShare;
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity e) {
		// Frame delta used by every timer countdown in this method.
		float detal = world.getDelta();
		Transform tran = transformMapper.get(e);
		Velocity velo = velocityMapper.get(e);
		Side side = sideMapper.getSafe(e);
		Bullet bullet = bulletMapper.getSafe(e);

		Armor armor = armorMapper.getSafe(e);
		// A bullet without Armor keeps NONE, reaches the default case, and only has its current
		// delay timer counted down at the end.
		ArmorKind bulletType = ArmorKind.NONE;
		if (armor != null) {
			bulletType = armor.getKind();
		}
		switch (bulletType) {
		// Homing missile. It keeps chasing a stored target even while delayed, and only searches
		// for a target while the move timer is running.
		case BULLET_MISLE:
			if (!bullet.isDelay()) {
				Entity taget = bullet.getTarget();
				if (bullet.isTimeMoveDetal()) { // tính toán mục tiêu 1 lần
					if (taget == null) {
						// If no enemy has Health, taget is left holding the last entry, and the
						// Health check below rejects it; an empty list leaves it null.
						LinkedList<Entity> listEnemy = levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY);
						for (int i = 0; i < listEnemy.size(); i++) {
							taget = listEnemy.get(i);
							if (taget != null) {
								if (healthMapper.getSafe(taget) != null) {
									bullet.setTarget(taget);
									break;
								}
							}
						}
					}
					// nếu đã tìm được mục thì tính toán và move đuổi theo
					if (taget != null && taget.isActive() && healthMapper.getSafe(taget) != null) {
						Utils.move(e, taget);
					}
					bullet.decreaseMove(detal);
				} else {
					// sau đấy đuổi ngay theo mục đã lọc
					if (taget != null && taget.isActive() && healthMapper.getSafe(taget) != null) {
						Utils.move(e, taget);
					}
				}
			} else {
				Entity taget = bullet.getTarget();
				if (taget != null && taget.isActive() && healthMapper.getSafe(taget) != null) {
					Utils.move(e, taget);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_PET_TWO:
			// Aims only in the frame its target is first found, so afterwards the bullet keeps
			// that velocity.
			if (!bullet.isDelay() && bullet.isTimeMoveDetal()) {
				Entity taget = bullet.getTarget();
				if (taget == null) {
					// tìm kẻ địch đầu tiên ở phía trước
					LinkedList<Entity> listEnemy = levelShare.getReceiveEntity(U.ENEMY, Armor.ArmorKindSide.ENEMY);
					Transform ttaget = null;
					for (int i = 0; i < listEnemy.size(); i++) {
						taget = listEnemy.get(i);
						// The first enemy whose x is greater than the bullet's, that is ahead of
						// it, is chosen, and ttaget is its Transform used for aiming.
						ttaget = transformMapper.getSafe(taget);
						if (taget != null && tran.getX() < ttaget.getX()) {
							bullet.setTarget(taget);
							break;
						}
					}
					// Stays null if no enemy lies ahead, which skips the aiming.
					taget = bullet.getTarget();
					if (taget != null && taget.isActive()) {
						Utils.moveAndRotationToTarget(velo, tran, ttaget.getX(), ttaget.getY());
					}
				}
				bullet.decreaseMove(detal);
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_LAVA:
			if (!bullet.isDelay()) {
				// isCheckUpdate is cleared below, so the direction is set only once.
				if (bullet.isTimeMoveDetal() && bullet.isCheckUpdate()) {
					// nếu tốc đọ chưa đươc config thì config tốc độ
					float angleTemp = G.rand.nextInt(960);
					// Inside this case bulletType is BULLET_LAVA, so the angle is -50 degrees.
					// That gives a velocity of about (0.643, -0.766).
					float angle = (float) Math.toRadians(bulletType == ArmorKind.BULLET_THUNDER ? -90 : -50);

					tran.setAngle(angle);

					velo.set((float) Math.cos(angle), (float) Math.sin(angle));
					// tạo tốc độ cho mực tiêu để đâm lao xuống
					bullet.setCheckUpdate(false);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_TENTACLE:
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal() && !bullet.isMoveDetal()) {
					// nextInt(60) - 30 gives -30 to 29 degrees; a roll of 45 gives 15 degrees, a
					// velocity of about (0.966, 0.259).
					float angle = (float) Math.toRadians(G.rand.nextInt(60) - 30);
					velo.set((float) Math.cos(angle), (float) Math.sin(angle));
					bullet.setMoveDelta(true);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_SIN:
		case BULLET_COS:
			if (!bullet.isDelay()) {
				MoveSinComponent sin = moveSinMapper.getSafe(e);
				// While the move timer runs, the bullet steers toward one point. When the timer
				// ends, the timer is reset and moveDelta is cleared, so the next window picks a
				// new point from the current position, which makes the path wave.
				if (bullet.isTimeMoveDetal() && sin != null) {
					if (!bullet.isMoveDetal()) {
						// For example, at (200, 50) with getPoint 30 the target point is (300,
						// 80).
						sin.setPosision(tran.getX() + 100, tran.getY() + sin.getPoint());
						sin.isFist = false;
						bullet.setMoveDelta(true);
					}
					Utils.moveSeeringTarget(e, sin.getPostionTargetX(), sin.getPostionTargetY());

					bullet.decreaseMove(detal);
				} else if (sin != null) {
					bullet.resetTimeMove();
					bullet.setMoveDelta(false);
					Utils.moveSeeringTarget(e, sin.getPostionTargetX(), sin.getPostionTargetY());
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_EYE_MISLE:
		case BULLET_GHOST_MISLE:
			if (!bullet.isDelay()) {
				// Same as the missile case, but the target is the player and is not checked for
				// Health.
				Entity taget = bullet.getTarget();
				if (bullet.isTimeMoveDetal()) { // tính toán mục tiêu 1 lần
					if (taget == null) {
						taget = levelShare.getEntityPlayer();
						bullet.setTarget(taget);
					}

					// nếu đã tìm được mục thì tính toán và move đuổi theo
					if (taget != null && taget.isActive()) {
						Utils.move(e, taget);
					}
					bullet.decreaseMove(detal);
				} else {
					// sau đấy đuổi ngay theo mục đã lọc
					if (taget != null && taget.isActive()) {
						Utils.move(e, taget);
					}
				}
			} else {
				Entity taget = bullet.getTarget();
				if (taget != null && taget.isActive()) {
					Utils.move(e, taget);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_ENEMY_3: {
			if (!bullet.isDelay()) {
				Entity taget = bullet.getTarget();
				if (bullet.isTimeMoveDetal()) { // tính toán mục tiêu 1 lần
					if (taget == null) {
						taget = levelShare.getEntityPlayer();
						if (taget != null) {
							bullet.setTarget(taget);
							// This break leaves the switch in the frame the player is found,
							// skipping the move and both countdowns except the current delay at
							// the end; the chase starts next frame.
							break;
						}
					}

					// nếu đã tìm được mục thì tính toán và move đuổi theo
					if (taget != null && taget.isActive()) {
						Utils.move(e, taget);
					}
					bullet.decreaseMove(detal);
				} else {
					// sau đấy đuổi ngay theo mục đã lọc
					if (taget != null && taget.isActive()) {
						Utils.move(e, taget);
					}
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
		}
			break;
		// ---------------------bạn thường lương--------------//
		case BULLET_SIN_ENEMY_THUONGLUONG:
			if (!bullet.isDelay()) {
				MoveSinComponent sin = moveSinMapper.getSafe(e);
				if (bullet.isTimeMoveDetal() && sin != null) {
					if (!bullet.isMoveDetal()) {
						// Same wave pattern as BULLET_SIN, but each target point is 60 units
						// behind in x, for example x 200 gives 260 less, 140.
						sin.setPosision(tran.getX() - 60, tran.getY() + sin.getPoint());
						sin.isFist = false;
						bullet.setMoveDelta(true);
					}
					Utils.moveSeeringTarget(e, sin.getPostionTargetX(), sin.getPostionTargetY());
					bullet.decreaseMove(detal);
				} else if (sin != null) {
					bullet.resetTimeMove();
					bullet.setMoveDelta(false);
					Utils.moveSeeringTarget(e, sin.getPostionTargetX(), sin.getPostionTargetY());
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);

			break;
		case BULLET_BOSS_VILLAGE_1:
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {

					Entity taget = bullet.getTarget();
					// Runs only while no target is stored, so the speed doubling (5 becomes 10)
					// and the aim at the player happen once.
					if (taget == null) {
						taget = levelShare.getEntityPlayer();
						Transform ttaget = transformMapper.getSafe(taget);
						bullet.setTarget(taget);
						// nếu đã tìm được mục thì tính toán và move đuổi theo
						if (taget != null && taget.isActive()) {
							velo.setSpeed(2 * velo.getSpeed());
							Utils.moveAndNoRotationToTarget(velo, tran, ttaget.getX(), ttaget.getY());
						}
					}
					bullet.decreaseMove(detal);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_BOSS_TREE_FIRE_SKILL:
			if (!bullet.isDelay()) {
				// Moves 20 units a frame, not scaled by delta, and may pass the end point. For
				// example, y 95 with end 100 becomes 115.
				if (tran.getY() < bullet.getPointEndY()) {
					tran.setY(tran.getY() + 20);
				}
			}
			// giảm thời gian delay
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_BOSS_LAVA_2:
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (!bullet.isMoveDetal()) {
						Entity houder = levelShare.getEntityPlayer();
						Transform transhouder = transformMapper.getSafe(houder);
						// The offset to the player gives a unit velocity via atan2. With dx = dy =
						// 100 the angle is PI/4, the velocity is about (0.707, 0.707) and the
						// Transform angle is 3PI/4.
						float bulvalx = transhouder.getX() - tran.getX();
						float bulvaly = transhouder.getY() - tran.getY();
						float angle = (float) Math.atan2(bulvaly, bulvalx);

						velo.set((float) Math.cos(angle), (float) Math.sin(angle));
						tran.setAngle((float) Math.PI / 2 + angle);
						// Marks the aim as done so it is computed once.
						bullet.setMoveDelta(true);
					}
				}
			}
			bullet.decreaseTimeDelayStart(detal);
			break;
		case	BULLET_BOSS_GRIFFIN_1:
			if (!bullet.isDelay()) {
				if (bullet.isTimeMoveDetal()) {
					if (!bullet.isMoveDetal()) {
						Entity houder = levelShare.getEntityPlayer();
						Transform transhouder = transformMapper.getSafe(houder);
						// Same one-time aim at the player as BULLET_BOSS_LAVA_2.
						float angle = (float) Math.atan2(transhouder.getY() - tran.getY(), transhouder.getX() - tran.getX());
						velo.set((float) Math.cos(angle), (float) Math.sin(angle));
						tran.setAngle((float) Math.PI / 2 + angle);
						bullet.setMoveDelta(true);
					}
				}
			}
			bullet.decreaseTimeDelayStart(detal);
			break;
		case BULLET_NORMAL_FINAL:
			if (!bullet.isDelay()) {
				// Turns the Visual on once the start delay is over.
				Visual visual = visualMapper.getSafe(e);
				if (visual != null) {
					if (!visual.isEnabled())
						visual.setEnabled(true);
				}
			}
			bullet.decreaseTimeDelayStart(detal);
			break;
		default:
			break;
		}
		// Runs for every bullet, whatever its kind, including after the early break in
		// BULLET_ENEMY_3.
		bullet.decreaseCurrentDelayTime(detal);
	}
}
