/*
 * Runs the player's death sequence as a small state machine over EffectDiePlayer and the animator.
 * On the first frame it launches the entity vertically at the configured speed with a jump-down
 * animation. Once the entity reaches the target y, it switches to the manual-aim animation and
 * attaches a "menu" Effector. When play ID 3 has finished, it removes that Effector and sets
 * G.stopupdatebg.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.EffectDiePlayer;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.common.G;

public class EffectDiePlayerSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<EffectDiePlayer> effectDiePlayerMapper;
  @Mapper
  private ComponentMapper<Visual> visualMapper;
  @Mapper
  private ComponentMapper<Velocity> velocityMapper;
  @Mapper
  private ComponentMapper<Effector> effectorMapper;

  @SuppressWarnings("unchecked")
  public EffectDiePlayerSystem() {
    super(Aspect.getAspectForAll(Transform.class, EffectDiePlayer.class, Visual.class));
  }

  @Override
  protected void process(Entity e) {

    Transform transform = transformMapper.getSafe(e);
    EffectDiePlayer effectDiePlayer = effectDiePlayerMapper.getSafe(e);
    Velocity velocity = velocityMapper.getSafe(e);
    Visual visual = visualMapper.getSafe(e);
    Effector effector = effectorMapper.getSafe(e);

    if (effectDiePlayer.isStart()) {
      velocity.set(0, effectDiePlayer.getVelocityY());
      velocity.setSpeed(300.0f);
      // Clearing start here makes this setup run on exactly one frame.
      effectDiePlayer.setStart(false);
      visual.animator().helperJumpDown(0.5f);
    } else if (transform.getY() <= effectDiePlayer.getY() && visual.animator().getCurrentPlayID() != 3) {
      visual.animator().helperManualAim(0.8f);
      e.addComponent(new Effector(e, "menu"));
      e.changedInWorld();
    } else if (effector != null && visual.animator().getCurrentPlayID() == 3 && visual.animator().isCurrentPlayFinish()){
      e.removeComponent(effector);
      e.changedInWorld();
      
      G.stopupdatebg = true;
    }
  }

}
