/*
 * Runs a three-state jump loop for entities that have a position, a velocity and an AIMoveAction:
 * idle in place, rise toward a point above, then fall back to y = 100 and idle again. The
 * component keeps the state, the jump's vertical speed and the idle timer between frames, and each
 * state change starts the matching animation.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AIMoveAction;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

public class AIMoveActionSystem extends EntityProcessingSystem {
	@Mapper
	private ComponentMapper<AIMoveAction> aiMoveActionMapper;
	@Mapper
	private ComponentMapper<Transform> transformMapper;
	@Mapper
	private ComponentMapper<Velocity> velocityMapper;
	@Mapper
	private ComponentMapper<Visual> visualMapper;
	@SuppressWarnings("unused")
	private LevelShare levelShared;

	public AIMoveActionSystem(LevelShare levelShared) {
		super(Aspect.getAspectForAll(Transform.class,Velocity.class, AIMoveAction.class));
		this.levelShared = levelShared;
	}

	@Override
	protected void process(Entity entity) {
		float godt = Gdx.graphics.getDeltaTime();
		Transform transform = transformMapper.getSafe(entity);
		AIMoveAction aiMoveAction = aiMoveActionMapper.getSafe(entity);
		Visual visual = visualMapper.getSafe(entity);
		Velocity velocity = velocityMapper.getSafe(entity);
		switch (aiMoveAction.getControl()) {
		case IDLE:
			velocity.set(0,0);
			// Idle frames hold the entity still. Once the component stops reporting idle, the jump
			// starts: the target is straight above by the jump distance, the vertical speed is
			// copied from the component, and a slight leftward drift of -0.2 is added.
			if(!aiMoveAction.isIdle()){
				 aiMoveAction.setControl(AIMoveAction.CONTROL.JUMP_UP);
				 aiMoveAction.shootToward(transform.getX(), transform.getY() + aiMoveAction.getDistanceJump());
				 velocity.setY(aiMoveAction.velocity.y);
				 velocity.setX(-0.2f);
				 visual.animator().helperJumpUp(0.5f);
			 }
			aiMoveAction.increaseTimeIdle(godt);
			break;
		case JUMP_UP:
			aiMoveAction.update(godt);
			velocity.setY(aiMoveAction.velocity.y);
			// A vertical speed at or below zero marks the top of the jump, so the fall starts
			// there.
			if(aiMoveAction.velocity.y <= 0){
				 aiMoveAction.setControl(AIMoveAction.CONTROL.JUMP_DOWN);
				 visual.animator().helperJumpDown(0.5f);
			}
			break;
		case JUMP_DOWN:
			aiMoveAction.update(godt);
			velocity.setY(aiMoveAction.velocity.y);
			// y = 100 is the floor. Snapping to it gives the same landing height on every cycle,
			// even when the last frame of the fall overshoots.
			if(transform.getY()<= 100){//khi nhảy xuống đến itm da.
				transform.setY(100);
				aiMoveAction.setControl(AIMoveAction.CONTROL.IDLE);
				visual.animator().helperPlayIdle(0.5f);
				aiMoveAction.resetTimeIdle();
			}
			break;
		default:
			break;
		}
	}
}
