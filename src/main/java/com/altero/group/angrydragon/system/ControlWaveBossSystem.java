/*
 * Moves a boss out and back between attack waves, based on its health and on shared LevelShare
 * flags. Health is turned into a percentage each frame, and at most one of three steps runs. The
 * boss leaves when it is idle inside the configured HP band, stops once it is past the target x
 * while an action is pending, or comes back with a new InitBoss once the level asks for it.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.ControlWaveBoss;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;

public class ControlWaveBossSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<ControlWaveBoss> controlWaveBossMapper;
  @Mapper
  private ComponentMapper<Visual> visualMapper;
  @Mapper
  private ComponentMapper<Velocity> velocityMapper;
  @Mapper
  private ComponentMapper<Health> healthMapper;
  @Mapper
  private ComponentMapper<ControlBossAction> controlBossActionMapper;

  private EntityFactory entityFactory;
  private LevelShare levelShare;

  @SuppressWarnings("unchecked")
  public ControlWaveBossSystem(EntityFactory entityFactory, LevelShare levelShare) {
    super(Aspect.getAspectForAll(Transform.class, ControlWaveBoss.class, Visual.class,
        Health.class));
    this.entityFactory = entityFactory;
    this.levelShare = levelShare;
  }

  @Override
  protected void process(Entity e) {

    Transform transform = transformMapper.getSafe(e);
    ControlWaveBoss controlWaveBoss = controlWaveBossMapper.getSafe(e);
    Velocity velocity = velocityMapper.getSafe(e);
    Visual visual = visualMapper.getSafe(e);
    Health health = healthMapper.getSafe(e);
    ControlBossAction controlBossAction = controlBossActionMapper.getSafe(e);
    
    if (health != null) {
      // For example, 300 of 1000 health gives 30, which starts the move when the configured band
      // covers 30.
      float percent_HP = (health.getCurrentHealth() * 100) / health.getMaxHealth();
      if (controlBossAction != null && controlBossAction.isIdle() && !controlWaveBoss.isMove()
          && controlWaveBoss.getPercentHPMin() <= percent_HP
          && controlWaveBoss.getHPMax() >= percent_HP) {
        // Setting move and removing ControlBossAction stop this branch from matching again on the
        // next frame.
        controlWaveBoss.setMove(true);
        e.removeComponent(ControlBossAction.class);
        visual.animator().helperPlayIdle(1.0F);
        e.changedInWorld();
        velocity.setX(1);
        velocity.setSpeed(150f);
        controlWaveBoss.increaseIndex();
        // Clearing controlWaveBoss means the return branch runs only after other code sets it back
        // to true.
        levelShare.controlWaveBoss = false;
        levelShare.enableHealthBoss = false;
      } else if (levelShare.actionBoss && controlWaveBoss.isMove()
          && transform.getX() > controlWaveBoss.getX()) {
        // The boss halts once it is past the stored x, and clearing actionBoss and isStopControl
        // hands control back to the level.
        velocity.setX(0);
        levelShare.actionBoss = false;
        levelShare.isStopControl = false;
      } else if (levelShare.controlWaveBoss && !levelShare.actionBoss
          && controlWaveBoss.isMove()) {
        velocity.setX(-1);
        // Adding InitBoss passes the returning boss to whatever system handles that component, and
        // clearing move lets the first branch match again.
        e.addComponent(new InitBoss(2.0F, 3.0F).setStopAnimInit(true));
        e.changedInWorld();
        controlWaveBoss.setMove(false);
      }
    }
  }

}
