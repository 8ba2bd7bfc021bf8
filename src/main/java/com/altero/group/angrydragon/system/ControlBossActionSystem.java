/*
 * Drives each boss entity's attack cycle once per frame. On each cycle it turns the boss's current
 * sequence step into an AddChild component that carries a weapon kind, an offset, the step number
 * and the boss's side ID. process checks the shared level state first: nothing happens once the
 * boss is dead, and while the control is delaying or the game is over only the delay timer
 * advances. A control flagged for action and not idle gets one child, and its action flag is
 * cleared. An idle control without action gathers idle time until it reports a next action, then
 * switches to action.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ControlBossAction;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.specific.LevelShare;

public class ControlBossActionSystem extends EntityProcessingSystem {

    @Mapper
    private ComponentMapper<Transform> transformMapper;
    @Mapper
    private ComponentMapper<Velocity> velocityMapper;
    @Mapper
    private ComponentMapper<Visual> visualMapper;
    @Mapper
    private ComponentMapper<Armor> armorMapper;
    @Mapper
    private ComponentMapper<ControlBossAction> contrlm;
    @Mapper
    private ComponentMapper<Side> sidem;


    /**
     * Holds the level state shared with other systems; it is read here for the boss-dead and
     * game-over flags and for the player entity.
     */
    private LevelShare levelShared;


    public ControlBossActionSystem(LevelShare levelShared) {
        // Only Transform, Velocity and ControlBossAction are required. Visual, Armor and Side are
        // read with getSafe because an entity can match the aspect without them.
        super(Aspect.getAspectForAll(Transform.class, Velocity.class, ControlBossAction.class));
        this.levelShared = levelShared;
    }

    /**
     * Step 1 places the first weapon at offset (0, 0). Steps 2 and 3 shift left by 80 percent of
     * the visual width, so a width of 200 gives an x offset of -160. Any other step adds nothing,
     * and height and x are not read.
     */
    private void addComponentBossVillage(float width, float height, float x, Entity entity, int seqAction, Side side){
        float xTem;
        switch (seqAction){
            case 1:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_VILLAGE_1, 0, 0, seqAction,side.getDef().getID())));
                // changedInWorld makes the world re-check the entity's aspects, so systems that
                // match on AddChild see the newly added component.
                entity.changedInWorld();
                break;
            case 2:
                xTem = 0.8f*(-width);
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_VILLAGE_2, xTem, 0, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 3:
                xTem = 0.8f*(-width);
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_VILLAGE_3, xTem, 0, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            default:
                break;
        }
    }
     /**
      * The offsets are fixed and x is not read. Step 2 uses the LAVA_3 weapon and step 3 uses
      * LAVA_2.
      */
     private void addComponentBossLava(float x, Entity entity, int seqAction, Side side){
            switch (seqAction){
                case 1:
                    entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_LAVA_1, -150, 30, seqAction,side.getDef().getID())));
                    entity.changedInWorld();
                    break;
                case 2:
                    entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_LAVA_3, -50, 30, seqAction,side.getDef().getID())));
                    entity.changedInWorld();
                    break;
                case 3:
                    entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_LAVA_2, -50, 30, seqAction,side.getDef().getID())));
                    entity.changedInWorld();
                    break;
                default:
                    break;
        }
    }

    /**
     * Steps 1 and 2 use a fixed offset of (0, 100). Step 3 works out its x offset from the
     * player's position.
     */
    private void addComponentBossTree(float x, Entity entity, int seqAction, Side side){
        switch (seqAction){
            case 1:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TREE_FRUIT, 0, 100, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 2:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TREE_LEAVES, 0, 100, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 3:
                // offset the fire skill towards the player's position
                Transform transPlayer = levelShared.getEntityPlayer().getComponent(Transform.class);
                // This is the fallback distance when the player has no Transform, which gives an x
                // offset of -300.
                float xTem = 300;
                if (transPlayer!=null) {
                    // With the boss at 800 and the player at 200, xTem is 600, so the child's x
                    // offset is -600.
                    xTem = x - transPlayer.getX();
                }
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TREE_FIRE_SKILL, -xTem, -250, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            default:
                break;
        }
    }
    /**
     * The offsets are fixed and width, height and x are not read. Step 3 adds a bullet kind
     * instead of a weapon kind, placed much further left at -460.
     */
    private void addComponentBossGriffin(float width, float height, float x, Entity entity, int seqAction, Side side){
        switch (seqAction){
            case 1:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_GRIFFIN_1,-150, 30, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 2:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_GRIFFIN_2, -50, 30, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 3:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.BULLET_BOSS_GRIFFIN_3, -460, 30, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            default:
                break;
        }
    }
    /**
     * Every step uses an x offset of -200; only step 1 is raised, to a y offset of 90. Width,
     * height and x are not read.
     */
    private void addComponentBossTape(float width, float height, float x, Entity entity, int seqAction, Side side){
        switch (seqAction){
            case 1:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_1, -200, 90, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 2:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_2,  -200, 0, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            case 3:
                entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_3,  -200, 0, seqAction,side.getDef().getID())));
                entity.changedInWorld();
                break;
            default:
                break;
        }
    }
    @Override
    protected void process(Entity e) {
        // libGDX reports the frame time in seconds, and every timer advanced below uses it.
        float dt = Gdx.graphics.getDeltaTime();
        if (!levelShared.bossDie) {
            Transform transformComp = transformMapper.getSafe(e);
            Visual visual = visualMapper.getSafe(e);
            // NONE is kept when the entity has no Armor. It falls to the default case, so no child
            // is added.
            Armor.ArmorKind kind = Armor.ArmorKind.NONE;
            Armor armor = armorMapper.getSafe(e);
            if (armor != null) {
                kind = armor.getKind();
            }
            ControlBossAction controlAction = contrlm.getSafe(e);
            // While delaying or after game over, only the delay timer moves, and the action and
            // idle flags stay as they are.
            if (controlAction.isDelay() || levelShared.isGameOver) {
                controlAction.increaseTimeDelay(dt);
                return;
            }
            // Each action fires once: its child is added in this frame, and the flag is cleared at
            // the end of this branch.
            if (controlAction.isAction() && !controlAction.isIdle()) {
                Side side = sidem.getSafe(e);
                switch (kind) {
                    case BOSS_TREE:
                        addComponentBossTree(transformComp.getX(), e, controlAction.getSequenAction(), side);
                        break;
                    case BOSS_GRIFFIN:
                        addComponentBossGriffin(visual.getWidth(), visual.getHeight(), transformComp.getX(), e, controlAction.getSequenAction(), side);
                        break;
                    case BOSS_LAVA:
                        addComponentBossLava(transformComp.getX(), e, controlAction.getSequenAction(), side);
                        break;
                    case BOSS_VILLAGE:
                        addComponentBossVillage(visual.getWidth(), visual.getHeight(), transformComp.getX(), e, controlAction.getSequenAction(), side);
                        break;
                    case BOSS_TAPE:
                        addComponentBossTape(visual.getWidth(), visual.getHeight(), transformComp.getX(), e, controlAction.getSequenAction(), side);
                        break;
                    default:
                        break;
                }
                // Clearing the flag stops the same step from adding another child on the next
                // frame. Idle is left false here.
                controlAction.setAction(false);
            } else if (!controlAction.isAction() && controlAction.isIdle()) {
                // Idle time grows each frame until isNextAction reports true. The switch to action
                // then takes effect on the following frame's pass.
                controlAction.increaseTimeIdle(dt);
                if (controlAction.isNextAction()) {
                    controlAction.setAction(true);
                    controlAction.setIdle(false);
                }
            }
        }
    }
}
