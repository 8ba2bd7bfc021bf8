/*
 * Drives fade animations through the Alpha component, starting them after a delay and only when
 * the entity's current animation allows it. Until startAction is set, the delay timer runs down.
 * Once the timer reaches zero, the fade starts when the current play type is non-zero, or when it
 * is zero and that animation has finished.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;

public class AlphaSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Alpha> alphaMapper;
  @Mapper
  private ComponentMapper<Visual> visualMapper;

  @SuppressWarnings("unchecked")
  public AlphaSystem() {
    super(Aspect.getAspectForAll(Visual.class, Alpha.class));
  }

  @Override
  protected void process(Entity entity) {
    float deltaTime = Gdx.graphics.getDeltaTime();
    Alpha a = alphaMapper.getSafe(entity);
    Visual visual = visualMapper.getSafe(entity);
    if (a.isStartAction()) {
      // Any alpha at or above 1 is reset to alphaBegin here, on every frame where this holds.
      if (a.getAlpha() >= 1) {
        a.setAlpha(a.getAlphaBegin());
      }
      if (a.getTime() > 0 && a.getAlpha() >= 0) {
        // The step is the share of the total time that this frame covers, times the full range.
        // For example, time 2, begin 1, end 0 and a 0.016 s frame give delta = 0.008 × -1 =
        // -0.008.
        float delta = (deltaTime / a.getTime()) * (a.getAlphaEnd() - a.getAlphaBegin());
        float next = a.getAlpha() + delta;
        if (next < 0)
          next = 0;
        // clamp so the fade does not overshoot its end value
        if (a.getAlphaBegin() > a.getAlphaEnd() && next < a.getAlphaEnd()) {
          next = a.getAlphaEnd();
        } else if (a.getAlphaBegin() < a.getAlphaEnd() && next > a.getAlphaEnd()) {
          next = a.getAlphaEnd();
        }
        a.setAlpha(next);
      } else {
        // With no positive duration, or with an alpha already below zero, the value jumps straight
        // to alphaEnd.
        a.setAlpha(a.getAlphaEnd());
      }
    } else {
      if (a.getTimeDelay() <= 0) {
        boolean isFinish = visual.animator().isCurrentPlayFinish();
        if (isFinish && visual.animator().getCurrentPlayType() == 0) {
          a.setStartAction(true);
        } else if (visual.animator().getCurrentPlayType() != 0) {
          a.setStartAction(true);
        }
      } else {
        a.decreaseTimeDelay(deltaTime);
      }
    }
  }

}
