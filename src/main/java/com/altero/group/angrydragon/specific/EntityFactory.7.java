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
 * Private factory methods that build and register several kinds of enemy
 * entities with their components.
 */
public class EntityFactory  {


	/**
	 * Dereferenced first by every alive method, so it must be assigned before any of them is
	 * called.
	 */
	private World world = null;

	private R.GameAtlas atlas = null;

	/**
	 * Its multiplier scales both HP and bullet damage for every enemy built here.
	 */
	private LevelShare levelShared;

	/**
	 * Frame index lists for the bite enemy. Row 0 feeds sequence 0 and row 1 feeds sequence 3, so
	 * at least two rows are required.
	 */
	int[][] frameBite;

	/**
	 * Child weapon offset for the bite enemy. Index 0 is x and index 1 is y.
	 */
	float[] xyBite;


	/**
	 * Builds the bite enemy. It reads frameBite and xyBite, so both must be filled before this
	 * runs. It attaches a WEAPON_BITE_NORMAL child at the xyBite offset and uses AI mode
	 * FOLLOW_MC.
	 */
	private  void aliveEnemyBite9(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_bite[2],0).addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		// Final speed is the per-enemy base constant times a scale looked up by [level][ID]. For
		// example, 200 with a scale of 0.5 gives 100. The level and ID must lie inside
		// U.KF_ENEMY_PERCENT_SPEED, or the lookup throws before the entity is registered.
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(200f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		// The hitbox comes from the first frame of the same atlas row the animator uses. Its first
		// value is half the region width: a 64x48 frame gives 32, 64, 48. If you change the atlas
		// row in one place, change it in the other.
		entity.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth()/2,
				atlas.enemy_one_bite[2][0].getRegionWidth(),
				atlas.enemy_one_bite[2][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL , xyBite[0], xyBite[1],
				p_spawDef.getLevel(), p_spawDef.getID())));

		// HP is scaled by the level-shared multiplier and then cast to int, which truncates toward
		// zero. For example, 7 * 0.5 gives 3, and 100 * 1.25 gives 125. Bullet damage below
		// follows the same rule.
		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		// Every component is attached before addToWorld, so systems first see the entity complete.
		// Anything added after this call is not guaranteed to be picked up.
		entity.addToWorld();
	}
	/**
	 * Shares its art, hitbox and BODY_DARTS child with aliveEnemyDarts2. It differs in base speed
	 * (800 against 200), AI mode FORWARD and its Immortal value.
	 */
	private  void aliveEnemyDarts1(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_darts[0],4).addSequence(4, new int[]{4,3,2})
				.addSequence(3, new int[]{1,0})
				.helperJumpUp(0.9f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(800f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_darts[0][0].getRegionWidth()/2,
				atlas.enemy_one_darts[0][0].getRegionWidth(),
				atlas.enemy_one_darts[0][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.BODY_DARTS , p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		// One below the IMM_ENEMY value every other enemy here receives.
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY - 1));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));

		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * Same visuals as aliveEnemyDarts1, with the slower 200 base speed and AI mode
	 * FORWARD_CONTROL_TO_MC.
	 */
	private  void aliveEnemyDarts2(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_darts[0],4).addSequence(4, new int[]{4,3,2})
				.addSequence(3, new int[]{1,0})
				.helperJumpUp(0.9f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(200f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_darts[0][0].getRegionWidth()/2,
				atlas.enemy_one_darts[0][0].getRegionWidth(),
				atlas.enemy_one_darts[0][0].getRegionHeight()));

		// Layer 79, one below the 80 every other enemy here uses, so the two dart kinds are not
		// ordered on the same layer.
		entity.addComponent(new RenderLayer(79));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.BODY_DARTS , p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD_CONTROL_TO_MC));

		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * The only enemy here with no AddChild, so it carries no child weapon or body. It also sets a
	 * mass force and moves with MOVE_SIN.
	 */
	private  void aliveEnemyElePhenFly(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y).setMassForce(5, 10));

		Visual visual = new Visual();
		// The flip is inverted compared with every other enemy here.
		visual.setFlipX(!p_spawDef.isMoveRight());
		// The animator starts on frame 6 and the list also ends on 6, so one pass returns to the
		// starting frame.
		visual.animator(atlas.enemyElephenFly,6).addSequence(0, new int[]{6,5,4,3,2,1,0,6})
				.helperPlayIdle(1.15f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(200f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemyElephenFly[0].getRegionWidth()/2,
				atlas.enemyElephenFly[0].getRegionWidth(),
				atlas.enemyElephenFly[0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new AIMove(AIMove.MOVE.MOVE_SIN));
		entity.addToWorld();
	}
	/**
	 * The eye variants differ only in atlas row, base speed, AI mode, mass force and child weapon
	 * kind.
	 */
	private  void aliveEnemyEye1(Def p_spawDef) {
		Entity entity = world.createEntity();
		// Only this eye variant sets a mass force; the other eyes keep the Transform default.
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y).setMassForce(10, 20));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_eye[0],0).addSequence(0, new int[]{0,1,2,3,4})
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(150f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_eye[0][0].getRegionWidth()/2,
				atlas.enemy_one_eye[0][0].getRegionWidth(),
				atlas.enemy_one_eye[0][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		// The child sits 33 units to the left of the body, in the same units as xyBite. This
		// variant alone uses WEAPON_EYE_MISLE; the others use WEAPON_ENEMY_1.
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_EYE_MISLE , -33, 0,
				p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * Same art row as aliveEnemyEye1, but at 300 base speed, with AI mode FOLLOW_MC and no mass
	 * force.
	 */
	private  void aliveEnemyEye10(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_eye[0],0).addSequence(0, new int[]{0,1,2,3,4})
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(300f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_eye[0][0].getRegionWidth()/2,
				atlas.enemy_one_eye[0][0].getRegionWidth(),
				atlas.enemy_one_eye[0][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1 , -33, 0, p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	private  void aliveEnemyEye2(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		// Row 1 of enemy_one_eye. The collision below reads the same row, so the hitbox matches
		// this art.
		visual.animator(atlas.enemy_one_eye[1],0).addSequence(0, new int[]{0,1,2,3,4})
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(350f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_eye[1][0].getRegionWidth()/2,
				atlas.enemy_one_eye[1][0].getRegionWidth(),
				atlas.enemy_one_eye[1][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1 , -33, 0, p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * Identical to aliveEnemyEye2 except that it uses row 0 of the eye atlas.
	 */
	private  void aliveEnemyEye3(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		visual.animator(atlas.enemy_one_eye[0],0).addSequence(0, new int[]{0,1,2,3,4})
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(350f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_eye[0][0].getRegionWidth()/2,
				atlas.enemy_one_eye[0][0].getRegionWidth(),
				atlas.enemy_one_eye[0][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1 , -33, 0, p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
		entity.addToWorld();
	}
	private  void aliveEnemyEye4(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
		// Row 2 of enemy_one_eye, used only by this variant.
		visual.animator(atlas.enemy_one_eye[2],0).addSequence(0, new int[]{0,1,2,3,4})
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		entity.addComponent(new Armor(p_spawDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(p_spawDef.getSide(), p_spawDef));
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(350f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_eye[2][0].getRegionWidth()/2,
				atlas.enemy_one_eye[2][0].getRegionWidth(),
				atlas.enemy_one_eye[2][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1 , -33, 0, p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		// The only enemy here using TOP_BOTTOM; the other eyes at the same 350 base speed use
		// UP_DOWN.
		entity.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
		entity.addToWorld();
	}

}
