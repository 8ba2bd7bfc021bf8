/*
 * Plays out a boss defeat in two phases driven by BossDie. During the delay phase the boss's
 * children are removed once, destruction effects burst around it while the effect timer is active,
 * and village or griffin bosses sink to y = 100. When the delay ends the boss plays its final
 * animation. After that it drifts left, gets Expire and Alpha components, loses BossDie, resets
 * the shared LevelShare and G flags, and pays out any DataGift gold as coin icons.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AddCoin;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.BossDie;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;

public class BossDieSystem extends EntityProcessingSystem {

  @Mapper
  private ComponentMapper<Transform> transformMapper;
  @Mapper
  private ComponentMapper<Side> sideMapper;
  @Mapper
  private ComponentMapper<BossDie> bossDieMapper;
  @Mapper
  private ComponentMapper<Armor> armorMapper;
  @Mapper
  private ComponentMapper<Visual> visualMapper;
  @Mapper
  private ComponentMapper<Velocity> velocityMapper;
  @Mapper
  private ComponentMapper<DataGift> dataGiftMapper;

  private EntityFactory entityFactory;
  private LevelShare levelShare;

  public BossDieSystem(EntityFactory entityFactory, LevelShare levelShare) {
    super(Aspect.getAspectForAll(Visual.class, Transform.class, BossDie.class));
    this.entityFactory = entityFactory;
    this.levelShare = levelShare;
  }

  @Override
  protected void process(Entity e) {

    float deltaTime = Gdx.graphics.getDeltaTime();
    Transform transform = transformMapper.getSafe(e);
    Velocity velocity = velocityMapper.getSafe(e);
    Side side = sideMapper.getSafe(e);
    BossDie bossDie = bossDieMapper.getSafe(e);
    Visual visual = visualMapper.getSafe(e);
    Armor armor = armorMapper.getSafe(e);
    // Entities without Armor count as ArmorKind.NONE, so they skip the sinking step.
    Armor.ArmorKind ak = Armor.ArmorKind.NONE;
    if (armor != null) {
      ak = armor.getKind();
    }

    if (bossDie.isDelay()) {
      // isStartBossDie makes child removal run only on the first frame of whichever phase is
      // reached first.
      if (bossDie.isStartBossDie) {
        transform.removeChildrenAll(levelShare);
        bossDie.isStartBossDie = false;
      }
      if (bossDie.isActiEffect()) {
        if (visual.animator().getCurrentPlayID() != 10) {
          visual.animator().play(10, 0.8F, 0);
        }
        float delta = 100;
        // nextInt(200) yields 0..199, so each burst lands between 100 below/left and 99
        // above/right of the boss. One effect is spawned on every frame while the effect timer is
        // active.
        float x = transform.getX() + G.rand.nextInt((int) (delta * 2)) - delta;
        float y = transform.getY() + G.rand.nextInt((int) (delta * 2)) - delta;
        G.effManager.playEffect("e_destroy", x, y);
      } else {
        bossDie.decreaseTimePending(deltaTime);
      }
      if (ak == Armor.ArmorKind.BOSS_VILLAGE || ak == Armor.ArmorKind.BOSS_GRIFFIN) {
        velocity.setY(-1);
        // Clamping stops the fall exactly at y = 100, even if a long frame carries the boss past
        // it.
        if (transform.getY() <= 100) {
          transform.setY(100);
          velocity.setY(0);
        }
      }
      bossDie.decreaseTimeDelay(deltaTime);
    } else {
      if (bossDie.isStartBossDie) {
        transform.removeChildrenAll(levelShare);
        bossDie.isStartBossDie = false;
      }
      // The else-if is reached only once play ID 10 is already current, so the wrap-up below runs
      // on the first frame that animation reports finished.
      if (visual.animator().getCurrentPlayID() != 10) {
        visual.animator().play(10, 0.8F, 0);
      } else if (visual.animator().getCurrentPlayID() == 10
          && visual.animator().isCurrentPlayFinish()) {
        velocity.setX(-1);
        e.addComponent(new Expire(5.0f));
        e.addComponent(new Alpha(true, 2.0f, 1.0F, 0.0f));
        // Removing BossDie takes the entity out of this system, so the wrap-up happens only once.
        e.removeComponent(bossDie);
        e.changedInWorld();
        G.stopupdatebg = false;
        levelShare.actionBoss = false;
        levelShare.isStopControl = false;
        levelShare.enableHealthBoss = false;
        DataGift dataGift = dataGiftMapper.getSafe(e);
        if (dataGift != null) {
          // spread the gold over at most 20 coins
          int loop = 0;
          int min = 1;
          // For 45 gold: loop = 20, min = 2 and rest = 5, so the first 5 coins carry 3 and the
          // other 15 carry 2, for a total of 45. Below 20 gold each coin carries 1, and 0 gold
          // makes no coin.
          if (dataGift.getGold() < 20) {
            loop = dataGift.getGold();
          } else {
            loop = 20;
            min = dataGift.getGold() / loop;
          }
          int rest = dataGift.getGold() - min * loop;
          for (int i = 0; i < loop; i++) {
            Entity icon = entityFactory.create(
                new Def(new Vector2(transform.getX(), transform.getY()), U.DECORATION,
                    Armor.ArmorKind.ICON_ITEM, 8, min + (i < rest ? 1 : 0)),
                1);
            // AddCoin lets AddCoinSystem move each icon, provided the icon also has Transform and
            // Velocity.
            icon.addComponent(new AddCoin());
            icon.changedInWorld();
          }
          e.removeComponent(dataGift);
          e.changedInWorld();
          // Background music resumes only on this path, that is, when the boss carried a DataGift.
          levelShare.getUiGameScene().playMusicBackground();
        }

      }
    }
  }
}
