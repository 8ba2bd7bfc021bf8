/*
 * Steps an entity through an EffectMoveComponent and then hands the final speed back to Velocity.
 * While moveNext reports another step, startMoveAmoutX applies that step to the Transform. Once
 * isFinish is true, the component's speed is copied into Velocity and the component is removed.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.EffectMoveComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class EffectMoveSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<EffectMoveComponent> effectMoveMapper;
  @Mapper
  private ComponentMapper<Velocity> velocityMapper;

  @SuppressWarnings("unchecked")
  public EffectMoveSystem() {
    super(Aspect.getAspectForAll(Transform.class, EffectMoveComponent.class));
  }

  @Override
  protected void process(Entity e) {
    float deltaTime = Gdx.graphics.getDeltaTime();
    Transform transform = transformMapper.getSafe(e);
    EffectMoveComponent effectMove = effectMoveMapper.getSafe(e);
    if (effectMove.moveNext()) {
      effectMove.startMoveAmoutX(transform);
    } else if (effectMove.isFinish()) {
      Velocity velocity = velocityMapper.getSafe(e);
      velocity.setSpeed(effectMove.getSpeed());
      e.removeComponent(EffectMoveComponent.class);
      e.changedInWorld();
    }
    // The timer still runs on the removal frame, because effectMove is a local reference that
    // stays valid after removeComponent.
    effectMove.decreaseTimeMove(deltaTime);
  }

}
