/*
 * Steers enemies, pets and pickups each frame according to the movement pattern named in their
 * AIMove component. A single switch on that pattern writes the entity's Velocity, and for some
 * patterns its animation. AIMove keeps per-entity state between frames: a first-frame flag
 * (isFist), a one-shot flag (isOneMove), a remembered target point and a waypoint index. Many
 * patterns wait until the entity has moved left past an x threshold such as 760. Player-tracking
 * patterns read the player entity from LevelShare, and a few patterns end by replacing or removing
 * AIMove, or by removing the entity.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

public class AIMoveSystem extends EntityProcessingSystem {
	@Mapper
	private ComponentMapper<AIMove> aiMoveMapper;
	@Mapper
	private ComponentMapper<Armor> armorMapper;
	@Mapper
	private ComponentMapper<Side> sideMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<Visual> visualMapper;
	/**
	 * Used by MOVE_SIN: each zigzag waypoint lies 200 units to the left of, and 200 units above or
	 * below, the point where the previous leg ended.
	 */
	private int detalMove = 200;
	private LevelShare levelShared;

	public AIMoveSystem(LevelShare levelShared) {
		super(Aspect.getAspectForAll(Transform.class, AIMove.class));
		this.levelShared = levelShared;
	}

	@Override
	protected void process(Entity entity) {
		float godt = Gdx.graphics.getDeltaTime();
		Transform transform = transformMapper.getSafe(entity);
		AIMove aiMove = aiMoveMapper.getSafe(entity);
		Visual visual = visualMapper.getSafe(entity);
		Velocity velocity = velocityMapper.getSafe(entity);
		Armor armor = armorMapper.getSafe(entity);
		Side side = sideMapper.getSafe(entity);
		switch (aiMove.getMove_ai()) {
		// Past x = 760 the entity slides only vertically until it is within 5 units of the
		// player's y. It then plays the aim animation and dashes left at -8, and clearing oneMove
		// keeps this from repeating.
		case FORWARD_CONTROL_TO_MC:
			if(transform.getX() <= 760f && aiMove.isOneMove()){
				Entity entityPlayer = levelShared.getEntityPlayer();
				if (entityPlayer.isActive()){
					Transform transformPlayer= transformMapper.getSafe(entityPlayer);
					velocity.setX(0);
					Utils.moveAndNoRotationToTarget(velocity, transform, transform.getX(), transformPlayer.getY());
					if(Utils.Distance(transform.getX(), transform.getY(), transform.getX(), transformPlayer.getY())<5){
						visual.animator().helperManualAim(0.2f);
						velocity.set(-8f,0);
						aiMove.setOneMove(false);
					}
				}
			}
			break;
		case FORWARD:
			// The configured velocity is applied once. AIMove is then removed so this system no
			// longer visits the entity, and changedInWorld makes the world re-check which systems
			// match it.
			velocity.set(aiMove.getVelocity().x, aiMove.getVelocity().y);
			entity.removeComponent(AIMove.class);
			entity.changedInWorld();
			break;
		case TOP_BOTTOM:// khởi tạo phải đúng vị trí tại 1 vận tốc
			// On the first frame the direction depends on which side of y = 320 the entity starts:
			// above that line the configured y speed is negated.
			if (aiMove.isFist()) {
				if (transform.getY() > 320f) {
					velocity.setY(-aiMove.getVelocity().y);
				} else {
					velocity.setY(aiMove.getVelocity().y);
				}
				aiMove.setFist(false);
			}
			// On later frames the entity bounces between its sprite height above the bottom and
			// 640 minus that height.
			if (transform.getY() > 640f-visual.getHeight()) {
				velocity.setY(-aiMove.getVelocity().y);
			} else {
				if (transform.getY() < visual.getHeight()) {
					velocity.setY(aiMove.getVelocity().y);
				}
			}
			break;
		case UP_DOWN:// khởi tạo phải đúng vị trí tại 1 vận tốc
			if (aiMove.isFist()) {
				if (transform.getY() > 320f) {
					velocity.setY(-aiMove.getVelocity().y);
					aiMove.setTop(false);
				} else {
					velocity.setY(aiMove.getVelocity().y);
					aiMove.setTop(true);
				}
				aiMove.setCurrentPosision(transform.getX(), transform.getY());
				aiMove.setFist(false);
			}
			// The entity oscillates over getAmount measured from the last turnaround. For example,
			// starting at y = 200 heading up with an amount of 50, it turns at y ≥ 250, records
			// 250, and turns back at y ≤ 200.
			if (aiMove.isTop()) {
				if (transform.getY() >= aiMove.getCurrentPosision().y+aiMove.getAmount()) {
					velocity.setY(-aiMove.getVelocity().y);
					aiMove.setCurrentPosision(transform.getX(), transform.getY());
					aiMove.setTop(false);
				}
			} else {
				if (transform.getY() <= aiMove.getCurrentPosision().y-aiMove.getAmount()) {
					velocity.setY(aiMove.getVelocity().y);
					aiMove.setCurrentPosision(transform.getX(), transform.getY());
					aiMove.setTop(true);
				}
			}
			break;
		case FORWARD_TO_DESTROY:// khởi tạo phải đúng vị trí tại 1 vận tốc
			if (aiMove.isFist()) {
				velocity.set(aiMove.getVelocity().x, aiMove.getVelocity().y);
				aiMove.setCurrentPosision(transform.getX(), transform.getY());
				aiMove.setFist(false);
			}
			// Inside x ≤ 760 the horizontal speed becomes a leftward 5. Storing 5 in the component
			// is what stops this branch from running again.
			if (transform.getX() <= 760f && aiMove.getVelocity().x!=5) {
				aiMove.getVelocity().x = 5;
				velocity.setX(-aiMove.getVelocity().x);
			}
			break;
		case FORWARD_TO_MC:// khởi tạo phải đúng vị trí tại 1 vận tốc
			if (aiMove.isFist()) {
				velocity.set(aiMove.getVelocity().x, aiMove.getVelocity().y);
				aiMove.setCurrentPosision(transform.getX(), transform.getY());
				aiMove.setFist(false);
			}
			
			// Aims once at the player's current position. Dividing both axes by the larger
			// magnitude makes the dominant axis exactly 1 before scaling by 5, and a positive
			// speed divisor cancels out in that ratio. For example, dx = -300 and dy = 100 give
			// (-1, 0.33), which scales to a velocity of (-5, 1.67).
			if (transform.getX() <= 760f && aiMove.isOneMove()) {
				Entity entityPlayer = levelShared.getEntityPlayer();
				if (entityPlayer.isActive()){
					visual.animator().helperManualAim(0.2f);
					Transform transformPlayer= transformMapper.getSafe(entityPlayer);
					float vx = transformPlayer.getX() - transform.getX();
					float vy = transformPlayer.getY() - transform.getY();
					vx = vx/velocity.getSpeed();
					vy = vy/velocity.getSpeed();
					float max = Math.max(Math.abs(vx), Math.abs(vy));
					aiMove.getVelocity().set(vx/max, vy/max).scl(5);
					velocity.set(aiMove.getVelocity().x, aiMove.getVelocity().y);
					aiMove.setOneMove(false);
				}
			}
			break;
		case MOVE_SIN: {// khởi tạo phải đúng vị trí tại 1 vận tốc
			if (transform.getY() > 320f) {
				if (aiMove.isFist()) {
					aiMove.setCurrentPosision(transform.getX() - detalMove, transform.getY()- detalMove);
					aiMove.setFist(false);
					aiMove.setTop(false);
				}
			} else {
				if (aiMove.isFist()) {
					aiMove.setCurrentPosision(transform.getX() - detalMove, transform.getY()+ detalMove);
					aiMove.setFist(false);
					aiMove.setTop(true);
				}
			}
			float distance = Math.abs(Utils.Distance(transform.getX(), transform.getY(),
					aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y));

			// Coming within 5 units of the waypoint sets the next one on the opposite vertical
			// side; otherwise the entity keeps steering toward the current one. The result is a
			// leftward zigzag.
			if (distance < 5 && aiMove.isTop()) {
				aiMove.setCurrentPosision(transform.getX() - detalMove, transform.getY() - detalMove);
				aiMove.setTop(false);
			} else if (distance < 5 && !aiMove.isTop()) {
				aiMove.setCurrentPosision(transform.getX() - detalMove, transform.getY() + detalMove);
				aiMove.setTop(true);
			} else {
				Utils.moveSeeringNoRotation(entity, aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y);
			}
			break;
		}
			
		case FORWORD_MC_TO_SIN:
			// Inside x < 810 the first frame sets the heading from the angle to the player and
			// freezes the player's position as the target.
			if (transform.getX() < 810f) {
				Entity entityPlayer = levelShared.getEntityPlayer();
				Transform transformPlayer = transformMapper.getSafe(entityPlayer);
				if (entityPlayer != null && entityPlayer.isActive() && aiMove.isFist()) {
					float vx = transformPlayer.getX() - transform.getX();
					float vy = transformPlayer.getY() - transform.getY();
					float angle = (float) Math.atan2(vy, vx);
					velocity.setVelocityXY(angle);
					angle = (float) Math.toDegrees(angle);
					aiMove.setCurrentPosision(transformPlayer.getX(), transformPlayer.getY());
					aiMove.setFist(false);
					// If the entity starts more than 80 units above or below that target, its y
					// speed is replaced by a fixed 1.5: positive below y = 480, negative at or
					// above it.
					if (transform.getY() > aiMove.getCurrentPosision().y - 80 && transform.getY() < aiMove.getCurrentPosision().y + 80) {
						
					} else {
						if (transform.getY() < 480) {
							velocity.setY(1.5f);
						} else {
							velocity.setY(-1.5f);
						}
					}
				} else if (!aiMove.isFist() && aiMove.isOneMove()) {
					// Later frames steer toward the frozen target until the entity's x passes it.
					// The THIEUTHAN kind also grows its x speed by 1/20 each frame and switches to
					// idle once it passes.
					if (transform.getX() <= aiMove.getCurrentPosision().x) {
						aiMove.setOneMove(false);
						if (armor.getKind() == Armor.ArmorKind.ENEMY_THIEUTHAN) {
							visual.animator().helperPlayIdle(0.1f);
						}
					}
					if (armor.getKind() == Armor.ArmorKind.ENEMY_THIEUTHAN) {
						velocity.setX(velocity.getX() + velocity.getX() / 20);
					}
					Utils.moveSeeringNoRotation(entity, aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y);
				}
			}
			break;

		case TANG:
			// The frame that crosses x < 760 only clears the flag, so the loop begins on the next
			// frame.
			if (aiMove.isOneMove()) {
				if (transform.getX() < 760f) {
					aiMove.setOneMove(false);
				}
				break;
			}
			
			// Builds four looping waypoints: the start point, two points 288.7 to the left, and
			// the point 500 away vertically. Because r * sin always equals 500, the middle points
			// sit at 2/3 and 1/3 of that height. For example, above y = 320 they are (x - 288.7, y
			// - 333.3), (x - 288.7, y - 166.7) and (x, y - 500).
			int rad = 500;
			if (transform.getY() > 320f) {
				if (aiMove.isFist()) {
					float angle = (float) Math.toRadians(-120);
					float cos = (float) Math.cos(angle);
					float sin = (float) Math.sin(angle);
					float r = rad / sin;

					aiMove.point[0][0] = transform.getX();
					aiMove.point[1][0] = transform.getY();

					aiMove.point[0][1] = transform.getX() - cos * r;
					aiMove.point[1][1] = transform.getY() - 2 * r * sin / 3;

					aiMove.point[0][2] = aiMove.point[0][1];
					aiMove.point[1][2] = aiMove.point[1][1] + r * sin / 3;

					aiMove.point[0][3] = transform.getX();
					aiMove.point[1][3] = transform.getY() - rad;

					aiMove.setFist(false);
				}

			} else {
				if (aiMove.isFist()) {
					float angle = (float) Math.toRadians(120);
					float cos = (float) Math.cos(angle);
					float sin = (float) Math.sin(angle);
					float r = rad / sin;

					aiMove.point[0][0] = transform.getX();
					aiMove.point[1][0] = transform.getY();

					aiMove.point[0][1] = transform.getX() + cos * r;
					aiMove.point[1][1] = transform.getY() + 2 * r * sin / 3;

					aiMove.point[0][2] = aiMove.point[0][1];
					aiMove.point[1][2] = aiMove.point[1][1] - r * sin / 3;

					aiMove.point[0][3] = transform.getX();
					aiMove.point[1][3] = transform.getY() + rad;

					aiMove.setFist(false);
				}
			}


			// Coming within 20 units of the current waypoint advances the index, and after the
			// fourth point it wraps back to the start point.
			float dis = Utils.Distance(transform.getX(), transform.getY(), aiMove.point[0][aiMove.index], aiMove.point[1][aiMove.index]);
			if (dis < 20) {
				aiMove.index++;
				if (aiMove.index >= aiMove.point[0].length) {
					aiMove.index = 0;
				}
			}
			Utils.moveSeeringNoRotation(entity, aiMove.point[0][aiMove.index], aiMove.point[1][aiMove.index]);
			break;

		case MOVE_HAFE_UP_DOWN:
			// The entity flies left to x = 480 and reverses. When it returns to x ≥ 860 it stops
			// horizontally and swaps in a fresh TOP_BOTTOM pattern, so the vertical bounce takes
			// over.
			if (transform.getX() <= 480f && aiMove.isOneMove()) {
				velocity.setX(-velocity.getX());
				aiMove.setOneMove(false);
			} else if (!aiMove.isOneMove()) {
				if (transform.getX() >= 860f) {
					velocity.setX(0);
					entity.removeComponent(AIMove.class);
					entity.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
					entity.changedInWorld();
				}
			}
			break;
		case RANDOM_AXIS:
			// At x ≤ 660 the first random target is drawn with x in 400–899 and y in 20–619, and
			// the current speed is recorded.
			if (aiMove.isOneMove() && transform.getX() <= 660f) {
				aiMove.setCurrentPosision(G.rand.nextInt(500) + 400, G.rand.nextInt(600) + 20);
				aiMove.setOneMove(false);
				aiMove.setSpeedSave(velocity.getSpeed());
			} else if (!aiMove.isOneMove()) {
				// Between pauses the entity moves at the component's speed. Within 5 units of the
				// target it restarts the pause timer and draws a new target with y in 20–519.
				// During a pause the speed is zero and the timer counts down by the frame time.
				if (!aiMove.isDelay()) {
					velocity.setSpeed(aiMove.getSpeed());
					float distance_temp = Utils.Distance(transform.getX(), transform.getY(),
							aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y);
					Utils.moveAndNoRotationToTarget(velocity, transform, aiMove.getCurrentPosision().x,
							aiMove.getCurrentPosision().y);
					if (distance_temp < 5) {
						aiMove.resetTimeDelay();
						aiMove.setCurrentPosision(G.rand.nextInt(500) + 400, G.rand.nextInt(500) + 20);
					}
				} else {
					velocity.setSpeed(0);
					aiMove.decreaseTimeDelay(godt);
				}
			}
			break;
		case FOLLOW_MC:
			// After crossing x < 760 the entity stops moving sideways and then follows only the
			// player's y. Zeroing x straight after steering discards the +100 x offset.
			if (transform.getX() < 760f && aiMove.isOneMove()) {
				velocity.setX(0);
				aiMove.setOneMove(false);
			} else if (!aiMove.isOneMove()) {
				Entity entityPlayer = levelShared.getEntityPlayer();
				Transform transformPlayer = transformMapper.getSafe(entityPlayer);
				if (entityPlayer.isActive()) {
					Utils.moveAndNoRotationToTarget(velocity, transform, transform.getX() + 100, transformPlayer.getY());
					velocity.setX(0);
					break;
				}
			}
			break;
			
		case FOLLOW_MC_FOR_PET:
			// The pet hovers 100 units above the player, or 100 below when the player is above y =
			// 440. It stops once it is within 10 units of that spot.
			Entity entityPlayer = levelShared.getEntityPlayer();
			if (entityPlayer == null) {
				break;
			}
			if (entityPlayer.isActive()) {
				Transform transformPlayer = transformMapper.getSafe(entityPlayer);
				float y = 100;
				float distance;
				if (transformPlayer.getY() > 440f) {
					y = -100;
					distance = Utils.Distance(transform.getX(), transform.getY(), transformPlayer.getX(),
							transformPlayer.getY() + y);
				} else {
					distance = Utils.Distance(transform.getX(), transform.getY(), transformPlayer.getX(), transformPlayer.getY() + y);
				}
				if (distance < 10) {
					velocity.set(0, 0);
					break;
				}
				Utils.moveAndNoRotationToTarget(velocity, transform, transformPlayer.getX(), transformPlayer.getY() + y);
			}
		break;
		case TANG_HAFT_SCREEN:
			entityPlayer = levelShared.getEntityPlayer();
			Transform transformPlayer = transformMapper.getSafe(entityPlayer);
			// The first frame fixes a target at x = 400: 300 units below the entity if the player
			// is above y = 320, and 300 above otherwise. Past x = 760 the entity rushes there at
			// speed 800, and on arrival it retargets once to x = -960 at its current height.
			if (aiMove.isFist()) {
				if(transformPlayer.getY() > 320f){
					aiMove.setCurrentPosision(400, transform.getY()-300f);
				}else{
					aiMove.setCurrentPosision(400, transform.getY()+300f);	
				}
				aiMove.setFist(false);
			}
			if (transform.getX() <= 760f){
				Utils.moveAndNoRotationToTarget(velocity, transform, aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y);
				float d = Utils.Distance(transform.getX(), transform.getY(), aiMove.getCurrentPosision().x,
						aiMove.getCurrentPosision().y);
				velocity.setSpeed(800);
				if(d < 10 && aiMove.isOneMove()){
					aiMove.setCurrentPosision(-960, transform.getY());
					aiMove.setOneMove(false);
				}
			}
			break;
		case TOP_BOTTOM_STOP_X:// khởi tạo phải đúng vị trí tại 1 vận tốc
			// Vertical motion starts only once x ≤ 860, and horizontal motion stops at that point;
			// after that the entity bounces like TOP_BOTTOM.
			if(aiMove.isFist()){
				if (transform.getX() <= 860f) {
					velocity.setY(-aiMove.getVelocity().y);
					velocity.setX(0);
					aiMove.setFist(false);
				}
			}else{
				if (transform.getY() > 640f-visual.getHeight()) {
					velocity.setY(-aiMove.getVelocity().y);
				} else {
					if (transform.getY() < visual.getHeight()) {
						velocity.setY(aiMove.getVelocity().y);
					}
				}
			}
			break;
		case MOVE_ITEM_GOLD:
			// The first frame triples the speed and aims at (480, 540). Reaching within 10 units
			// of that point after x ≤ 760 removes the item and its children through LevelShare.
			if (aiMove.isFist()){
				aiMove.setCurrentPosision(480f, 540f);
				aiMove.setFist(false);
				velocity.setSpeed(velocity.getSpeed()*3);
				Utils.moveAndNoRotationToTarget(velocity, transform, aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y);
			}
			
			if (transform.getX() <= 760f 
					&& Utils.Distance(transform.getX(), transform.getY(),aiMove.getCurrentPosision().x, aiMove.getCurrentPosision().y) < 10) {
				transform.removeChildrenAll(levelShared);
				levelShared.removeEntity(entity, side.getSide(), armor.getKindSide());
			}
			break;
		case MOVE_ITEM_HUB:
			// Homes in on the player at speed 800. With no active player it falls through to
			// default and does nothing.
			entityPlayer = levelShared.getEntityPlayer();
			if (entityPlayer != null && entityPlayer.isActive()) {
				transformPlayer = transformMapper.getSafe(entityPlayer);
				velocity.setSpeed(800);
				Utils.moveSeeringNoRotation(entity, transformPlayer.getX(), transformPlayer.getY());
				break;
			}
		default:
			break;
		}
	}
}
