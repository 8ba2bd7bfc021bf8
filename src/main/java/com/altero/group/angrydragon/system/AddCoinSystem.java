/*
 * Gives coin entities a gentle pull toward the lower left after an optional delay. While AddCoin
 * reports a delay, only its timer runs down by the frame time; after that, each frame pulls
 * velocity x toward -1 and y toward -0.5.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AddCoin;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class AddCoinSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<AddCoin> addCoinMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Velocity> velocityMapper;

  @SuppressWarnings("unchecked")
  public AddCoinSystem() {
    super(Aspect.getAspectForAll(Transform.class, Velocity.class, AddCoin.class));
  }

  @Override
  protected void process(Entity entity) {
    float deltaTime = Gdx.graphics.getDeltaTime();
    AddCoin add = addCoinMapper.getSafe(entity);
    if (!add.isDelay()) {
      Velocity v = velocityMapper.getSafe(entity);
      // Each step is a fixed 0.01 per processed frame and is not scaled by deltaTime. From x = 0
      // it takes about 100 frames to reach -1, and x stops changing after that.
      if (v.getX() > -1) {
        v.setX(v.getX() - 0.01f);
      }
      if (v.getY() > -0.5) {
        v.setY(v.getY() - 0.01f);
      }
    } else {
      add.decreaseTimeDelay(deltaTime);
    }
  }

}
