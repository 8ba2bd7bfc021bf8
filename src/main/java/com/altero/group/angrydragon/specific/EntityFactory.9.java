package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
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
 * Builds enemy entities of several kinds (ghosts, griffins, thieu-than and
 * thuong-luong) from spawn definitions and adds their components to the world.
 */
public class EntityFactory {
    /**
     * world and atlas start as null, and every build method dereferences both of them and
     * levelShared. All three must be set before any enemy is built.
     */
    private World world = null;
    private R.GameAtlas atlas = null;
    private LevelShare levelShared;

    /**
     * Every U table is indexed as [def.getLevel()][def.getID()], so both values must be in range
     * for each table. Otherwise an ArrayIndexOutOfBoundsException is thrown partway through the
     * build, before addToWorld runs.
     */
    private void aliveEnemyGhost5(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        // The sprite is mirrored exactly when the def moves right.
        vis.animator(this.atlas.enemy_one_ghost[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .helperPlayIdle(0.3f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        // Speed is a base value for each kind times the table factor for this level and ID, so 200
        // * 0.5 gives 100. Ghosts use 200, griffins and thuong-luong 250, and thieu-than 500.
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(200 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        // Collision is sized from frame 0 of the animation row only. The first value is half the
        // width using integer division, so a 65-pixel region gives 32.
        e.addComponent(new Collision(this.atlas.enemy_one_ghost[2][0].getRegionWidth() / 2, this.atlas.enemy_one_ghost[2][0].getRegionWidth(), this.atlas.enemy_one_ghost[2][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, def.getLevel(), def.getID())));
        // Health is the table HP times the level-wide percentage, cast to int, which truncates.
        // For example, 100 * 1.25 gives 125, 7 * 1.5 = 10.5 gives 10, and any product below 1
        // gives 0 health.
        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        // The drop type comes from the def. The egg and exp counts come straight from the tables
        // and are not scaled by the level percentage.
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        //--- AI move

        e.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        // Damage uses the same multiplier as health, so changing getPercentMoveHPAndDamage scales
        // both together.
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        // addToWorld comes last so that systems first see the entity with its full component set.
        // In Artemis, a component added after this point is not noticed until changedInWorld is
        // called.
        e.addToWorld();
    }

    /**
     * Same build as aliveEnemyGhost5, except that it moves with FOLLOW_MC and registers an extra
     * animation sequence.
     */
    private void aliveEnemyGhost6(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        // Besides idle sequence 0, sequence 3 is registered with frames 0 and 1. aliveEnemyGhost5
        // has no sequence 3.
        vis.animator(this.atlas.enemy_one_ghost[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
                .addSequence(3, new int[]{0, 1})
                .helperPlayIdle(0.3f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(200 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemy_one_ghost[2][0].getRegionWidth() / 2, this.atlas.enemy_one_ghost[2][0].getRegionWidth(), this.atlas.enemy_one_ghost[2][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        // Ghost children pass no position offsets, unlike the griffin and thuong-luong children.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, def.getLevel(), def.getID())));
        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        //--- AI move

        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addToWorld();
    }

    /**
     * The four griffin builds are identical except for AIMove: FORWARD here, then UP_DOWN,
     * MOVE_HAFE_UP_DOWN and RANDOM_AXIS in the next three.
     */
    private void aliveEnemyGriffin1(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        // Frame 0 both opens and closes the sequence, so if the sequence loops, that frame is held
        // for two steps at the wrap.
        vis.animator(this.atlas.enemyGriffin, 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4, 0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyGriffin[0].getRegionWidth() / 2, this.atlas.enemyGriffin[0].getRegionWidth(), this.atlas.enemyGriffin[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        // The child weapon is given an x of -33 and a y of 0, and the level and ID are passed on
        // with it.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33f, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        //--- AI move
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();
    }

    /**
     * Same as aliveEnemyGriffin1, but it moves with UP_DOWN.
     */
    private void aliveEnemyGriffin2(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemyGriffin, 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4, 0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyGriffin[0].getRegionWidth() / 2, this.atlas.enemyGriffin[0].getRegionWidth(), this.atlas.enemyGriffin[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33f, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));

        e.addToWorld();
    }

    /**
     * Same as aliveEnemyGriffin1, but it moves with MOVE_HAFE_UP_DOWN.
     */
    private void aliveEnemyGriffin3(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemyGriffin, 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4, 0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyGriffin[0].getRegionWidth() / 2, this.atlas.enemyGriffin[0].getRegionWidth(), this.atlas.enemyGriffin[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33f, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));

        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));

        e.addToWorld();
    }

    /**
     * Same as aliveEnemyGriffin1, but it moves with RANDOM_AXIS.
     */
    private void aliveEnemyGriffin4(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemyGriffin, 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4, 0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyGriffin[0].getRegionWidth() / 2, this.atlas.enemyGriffin[0].getRegionWidth(), this.atlas.enemyGriffin[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_FIRE_ENEMY_GRIFFIN, -33f, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));

        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        e.addComponent(new Bullet(
                (int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage())
        ));

        e.addToWorld();
    }

    /**
     * Thieu-than is the only kind here with no AddChild component. It also has the highest base
     * speed.
     */
    private void aliveEnemyThieuThan(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        // This sequence has four distinct frames instead of five, and frame 0 again ends the
        // sequence.
        vis.animator(this.atlas.enemyThieuThan, 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(500 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyThieuThan[0].getRegionWidth() / 2, this.atlas.enemyThieuThan[0].getRegionWidth(), this.atlas.enemyThieuThan[0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));

        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.FORWORD_MC_TO_SIN));
        e.addComponent(new Bullet(
                (int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage())
        ));

        e.addToWorld();
    }

    /**
     * Thuong-luong takes both its animation and its collision size from row 0 of its atlas. This
     * build moves with FORWARD.
     */
    private void aliveEnemyThoungluong1(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemyThuongLuong[0], 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4 ,0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyThuongLuong[0][0].getRegionWidth() / 2, this.atlas.enemyThuongLuong[0][0].getRegionWidth(), this.atlas.enemyThuongLuong[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        // The child weapon is given an x of -100 and a y of 0, which is further out than the
        // griffin's -33.
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG, -100F, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));

        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage())));
        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();
    }

    /**
     * Same as aliveEnemyThoungluong1, but it moves with UP_DOWN.
     */
    private void aliveEnemyThoungluong2(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemyThuongLuong[0], 0)
                .addSequence(0, new int[]{0, 1 ,2, 3, 4 ,0})
                .helperPlayIdle(0.4f);
        e.addComponent(vis);
        e.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(def.getSide(), def));
        e.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
                .setSpeed(250 *
                        G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[def.getLevel()][def.getID()])
                ));
        e.addComponent(new Collision(this.atlas.enemyThuongLuong[0][0].getRegionWidth() / 2, this.atlas.enemyThuongLuong[0][0].getRegionWidth(), this.atlas.enemyThuongLuong[0][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));

        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG, -100F, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addToWorld();
    }
}
