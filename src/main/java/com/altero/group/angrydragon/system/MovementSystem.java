/*
 * Moves every entity that has both a Transform and a Velocity each frame by velocity times the
 * world's frame delta, then applies behaviour chosen by the entity's Armor kind. Items can gain an
 * AIMove toward the HUD, the player is clamped inside a 960 by 640 area, some kinds spin, and lava
 * and thunder bullets that reach the ground leave a decoration entity and are removed. Ground
 * effects have their x velocity paused or restored from the global G.stopupdatebg flag. Dead
 * entities are removed through the shared LevelShare after all of this, apart from three excluded
 * kinds.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;

/**
 * Movement System class.
 *
 */
public class MovementSystem extends EntityProcessingSystem {

    /**
     * Shared level state: it supplies the magnet and game-over flags and performs entity removal.
     */
    private LevelShare levelShare = null;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Armor> armorMapper;
    @Mapper
    private ComponentMapper<Side> sideMapper;
    @Mapper
    private ComponentMapper<Visual> visualm;
    @Mapper
    private ComponentMapper<Touchable> touchm;
    /**
     * Creates the decoration entities left behind when lava or thunder bullets land.
     */
    private EntityFactory entityFactory;
   
    /**
     * MovementSystem constructor.
     *
     * @param levelShare
     * @param entityFactory
     */
    public MovementSystem(LevelShare levelShare,
            EntityFactory entityFactory) {
        // Both components are required, so the plain get calls in process return them, while Side
        // and Armor are optional and read with getSafe.
        super(Aspect.getAspectForAll(Transform.class, Velocity.class));
        this.levelShare = levelShare;
        this.entityFactory = entityFactory;
    }


    /**
     * Movement System process method.
     *
     * @param e
     */
    
    @Override
    protected void process(Entity e) {
        float delta = this.world.getDelta();
        Transform transform = transformMapper.get(e);
        Velocity vel = velocityMapper.get(e);
        Side side = sideMapper.getSafe(e);
        Armor armor = armorMapper.getSafe(e);
        // Entities without Armor keep NONE, which matches no case below, so for them only movement
        // and the death check apply.
        Armor.ArmorKind kind = Armor.ArmorKind.NONE;
        if (armor != null) {
            kind = armor.getKind();
        }
        // Explicit Euler step: a velocity of 200 with a delta of 0.016 moves the entity 3.2 units
        // this frame.
        transform.setXY(transform.getX() + vel.getVelocityX() * delta, transform.getY() + vel.getVelocityY() * delta);
        switch (kind) {
            case ICON_ITEM: {
                AIMove aiMove = e.getComponent(AIMove.class);
                // The null check on AIMove means the component is added only once, and only while
                // the item is left of x 860.
                if (levelShare.enableMagnet && transform.getX() < 860 && aiMove == null) {
                    // item types 1..9 are pulled toward the HUD by the magnet
                    switch (side.getDef().getTypleItem()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            e.addComponent(new AIMove(AIMove.MOVE.MOVE_ITEM_HUB));
                            // Tells the world the composition changed, so systems can pick up the
                            // new AIMove.
                            e.changedInWorld();
                            break;
                    }

                }
            }
            break;
            case PLAYER:
                // Keeps the player's centre at least half a TouchableSystem width or height from
                // each edge; with a width of 100, x stays in 50 to 910.
                if (transform.getX() <= TouchableSystem.w / 2) {
                    transform.setX(TouchableSystem.w / 2);
                } else if (transform.getX() >= 960 - TouchableSystem.w / 2) {
                    transform.setX(960 - TouchableSystem.w / 2);
                }
                if (transform.getY() <= TouchableSystem.h / 2) {
                    transform.setY(TouchableSystem.h / 2);
                } else if (transform.getY() > 640 - TouchableSystem.h / 2) {
                    transform.setY(640 - TouchableSystem.h / 2);
                }

                break;
            case SHIELD_CIRLE:
                // The angle changes by a fixed amount per frame and does not use delta.
                transform.setAngle(transform.getAngle() - 0.1f);
                break;
            case BULLET_LAVA:
                if (transform.getY() <= 100.0F) {
                    // A new Vector2 copy of the position is passed, so the crater effect does not
                    // share the bullet's position object.
                    Def craterDef = new Def(new Vector2(transform.getPosion()), -1.0F, 0, U.DECORATION, Armor.ArmorKind.EFFECT_DESTROY_LAVA);
                    entityFactory.create(craterDef);
                    // Children are removed before the bullet itself is.
                    transform.removeChildrenAll(levelShare);
                    levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                    // The landing sound plays only when lagScreen returns true.
                    if (levelShare.getUiGameScene().guiGame.lagScreen()) {
                        levelShare.getUiGameScene().playSound(G.r.soundLavaDestroyLand);
                    }
                }
                break;
            case BULLET_KAME:
                // This bullet is removed here only on game over, and it is also excluded from the
                // death removal at the end.
                if (levelShare.isGameOver) {
                    levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                }
                break;
            case CRATER:
            case EFFECT_DESTROY_THUNDER:
            case EFFECT_DESTROY_LAVA:
                // The velocity is written only when it disagrees with the flag: 0 while
                // backgrounds are stopped, and -1 once they resume.
                if (G.stopupdatebg && vel.getX() != 0) {
                    vel.setX(0);
                } else if (!G.stopupdatebg && vel.getX() == 0) {
                    vel.setX(-1);
                }
                break;
            case BULLET_THUNDER:
                if (transform.getY() <= 100.0F) {
                    // Same landing rule as lava at y 100, but it leaves a CRATER and plays no
                    // sound.
                    Def craterDef = new Def(new Vector2(transform.getPosion()), -1.0F, 0, U.DECORATION, Armor.ArmorKind.CRATER);
                    entityFactory.create(craterDef);
                    transform.removeChildrenAll(levelShare);
                    levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
                }
                break;
            case BULLET_BOSS_VILLAGE_1:
                transform.setAngle(transform.getAngle() + 1);
                break;
            case BODY_DARTS:
            case WEAPON_MISLE:
                transform.setAngle(transform.getAngle() + 1);
                break;

            case BULLET_ELECTRIC:
                // Spins 3 per frame, faster than the 1 per frame of the kinds above.
                transform.setAngle(3 + transform.getAngle());
                break;
        }
         // Removal runs after movement and kind handling, so a dying entity still moves once this
         // frame.
         if (transform.isDie() && kind != Armor.ArmorKind.BULLET_KAME && kind != Armor.ArmorKind.BULLET_BOSS_TREE_FIRE_SKILL && kind != Armor.ArmorKind.BULLET_BOSS_VILLAGE_3) {
            transform.removeChildrenAll(levelShare);
            levelShare.removeEntity(e, side.getSide(), armor.getKindSide());
        }
    }
}
