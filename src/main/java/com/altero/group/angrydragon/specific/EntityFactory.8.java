package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds enemy entities from a spawn definition. Each method attaches a fixed component set, then
 * adds the entity to the world. The tables read here are indexed [level][id] from the definition,
 * so a level or ID outside a table's bounds throws ArrayIndexOutOfBoundsException before the
 * entity is added.
 */
public class EntityFactory {
   
    /**
     * world, atlas and levelShared must all be set before any spawn method runs, since every
     * method dereferences them.
     */
    private World world = null;
    private R.GameAtlas atlas = null;
    private LevelShare levelShared;
      
    /**
     * This eye uses atlas row 1. It differs from aliveEnemyEye6 only in that row and in the bob
     * height of 100 on its AIMove.
     */
    private void aliveEnemyEye5(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));

        Visual visual = new Visual();
        // The sprite is mirrored when the definition moves right, so the art faces the direction
        // of travel.
        visual.setFlipX(spawnDef.isMoveRight());
        // Sequence 0 steps through frames 0 to 4, so the chosen atlas row must hold at least five
        // frames.
        visual.animator(atlas.enemy_one_eye[1], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        // Final speed is a base of 350 times the per-level percent for this ID. For example, a
        // factor of 0.8 gives 280.
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350
                * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        // The hitbox is sized from frame 0 of the animation row, not from the current frame. The
        // first argument is half the width in integer division, so a 65-pixel frame gives 32.
        e.addComponent(new Collision(atlas.enemy_one_eye[1][0].getRegionWidth() / 2, atlas.enemy_one_eye[1][0].getRegionWidth(), atlas.enemy_one_eye[1][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        // The child weapon is placed 33 units to the negative x side of the parent, with no y
        // offset. It receives the same level and ID, which are presumably used for its own table
        // lookups.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        // The table HP is scaled by the level-wide percent, and the cast truncates toward zero.
        // For example, 100 * 1.25 gives 125, and 7 * 0.5 = 3.5 becomes 3. A small base with a low
        // percent can therefore give 0 HP.
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        // The drop carries the item type from the definition plus egg and experience amounts from
        // the tables. These amounts are not scaled by the level percent, unlike HP and damage.
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)).setHeigh(100));
        // Contact damage uses the same scaling and truncation as Health, so a change to
        // getPercentMoveHPAndDamage moves both together.
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        // Every component is attached before this call, so the entity enters the world with its
        // full set in place.
        e.addToWorld();
    }

    /**
     * Same as aliveEnemyEye5 but with atlas row 0. No height is set on AIMove, so AIMove's own
     * default applies.
     */
    private void aliveEnemyEye6(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350
                * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_eye[0][0].getRegionWidth() / 2, atlas.enemy_one_eye[0][0].getRegionWidth(), atlas.enemy_one_eye[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Uses atlas row 0 with TANG movement and no custom AIMove velocity.
     */
    private void aliveEnemyEye7(Def spawnDef) {
        Entity e = world.createEntity();

        // Mass and force of 10 and 20 are shared with aliveEnemyEye8. aliveEnemyEye9 halves both.
        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y).setMassForce(10, 20));

        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_eye[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_eye[0][0].getRegionWidth() / 2, atlas.enemy_one_eye[0][0].getRegionWidth(), atlas.enemy_one_eye[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.TANG));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Uses atlas row 2 with MOVE_HAFE_UP_DOWN movement and the same mass and force as
     * aliveEnemyEye7.
     */
    private void aliveEnemyEye8(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y).setMassForce(10, 20));

        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_eye[2], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_eye[2][0].getRegionWidth() / 2, atlas.enemy_one_eye[2][0].getRegionWidth(), atlas.enemy_one_eye[2][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * This is the only eye variant that carries WEAPON_EYE_MISLE instead of WEAPON_ENEMY_1. It
     * also moves by RANDOM_AXIS.
     */
    private void aliveEnemyEye9(Def spawnDef) {
        Entity e = world.createEntity();

        // Mass and force are 5 and 10, half of the values in aliveEnemyEye7 and aliveEnemyEye8.
        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y).setMassForce(5, 10));

        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_eye[2], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_eye[2][0].getRegionWidth() / 2, atlas.enemy_one_eye[2][0].getRegionWidth(), atlas.enemy_one_eye[2][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_EYE_MISLE, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * The ghost variants share a 200 base speed and a 0.3 idle frame time, against 350 and 0.4 for
     * the eyes. Their weapon child is built without offsets.
     */
    private void aliveEnemyGhost1(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_ghost[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(200 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_ghost[0][0].getRegionWidth() / 2, atlas.enemy_one_ghost[0][0].getRegionWidth(), atlas.enemy_one_ghost[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        // This Children constructor takes no x and y offset, unlike the eye variants, which pass
        // -33 and 0.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // FOLLOW_MC movement sets this ghost apart from the others, which use the same atlas row 0
        // as aliveEnemyGhost3.
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Uses atlas row 1 with plain UP_DOWN movement and AIMove's default height.
     */
    private void aliveEnemyGhost2(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_ghost[1], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(200 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_ghost[1][0].getRegionWidth() / 2, atlas.enemy_one_ghost[1][0].getRegionWidth(), atlas.enemy_one_ghost[1][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Shares atlas row 0 with aliveEnemyGhost1 and differs only in FORWORD_MC_TO_SIN movement.
     */
    private void aliveEnemyGhost3(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_ghost[0], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(200 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_ghost[0][0].getRegionWidth() / 2, atlas.enemy_one_ghost[0][0].getRegionWidth(), atlas.enemy_one_ghost[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.FORWORD_MC_TO_SIN));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Same as aliveEnemyGhost2, except the UP_DOWN height is raised to 150.
     */
    private void aliveEnemyGhost4(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));
        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_ghost[1], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.3f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(200 * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_ghost[1][0].getRegionWidth() / 2, atlas.enemy_one_ghost[1][0].getRegionWidth(), atlas.enemy_one_ghost[1][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setHeigh(150));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }
    
}
