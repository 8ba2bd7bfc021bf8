/*
 * Starts particle effects for entities that carry an Effector and keeps them following the entity.
 * When an entity first enters the system, its effect is played at the Transform position. On later
 * frames, while the particle effect is still running, its position is reset to the entity's
 * position plus the Effector's own x/y offset, so the effect moves with the entity.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Transform;

public class AffterEffectSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Armor> armorMapper;
  @Mapper
  private ComponentMapper<Effector> effectorMapper;

  @SuppressWarnings("unchecked")
  public AffterEffectSystem() {
    super(Aspect.getAspectForAll(Transform.class, Effector.class));
  }

  @Override
  protected void inserted(Entity e) {
    Effector eff = effectorMapper.getSafe(e);
    Transform t = transformMapper.getSafe(e);
    if (eff != null) {
      eff.playPaticle(t.getX(), t.getY());
    }
    super.inserted(e);
  }

  @Override
  protected void process(Entity e) {
    Effector eff = effectorMapper.getSafe(e);
    Entity entityEffect = eff.getEntity();
    ParticleEffect particleEffect = eff.getParticle();
    // Once isComplete reports true, the effect is no longer repositioned; nothing here removes the
    // Effector.
    if (eff != null && entityEffect != null && particleEffect != null
        && !particleEffect.isComplete()) {
      Transform t = transformMapper.getSafe(e);
      float x = t.getX() + eff.getX();
      float y = t.getY() + eff.getY();
      particleEffect.setPosition(x, y);
    }
  }

}
