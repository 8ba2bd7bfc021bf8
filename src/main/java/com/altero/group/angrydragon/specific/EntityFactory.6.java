package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AIMoveAction;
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

/*
 * Private helpers that build enemy entities: each one adds the components for a given
 * enemy kind to a new entity and then adds that entity to the world.
 */
public class EntityFactory
{
	/**
	 * world, atlas and levelShared start null, and every builder except aliveEnemyA dereferences
	 * all three. They must be assigned before any builder runs.
	 */
	private World world = null;
	private R.GameAtlas atlas = null;
	/**
	 * Only aliveEnemyA reads atlasPlayer, and it must be set before that builder runs.
	 */
	private R.PlayerAtlas atlasPlayer = null;
	/**
	 * frameBite has no initializer. It needs at least two rows, used as the frame lists of
	 * sequences 0 and 3 in each bite builder.
	 */
	int [][] frameBite;
	/**
	 * xyBite has no initializer. It needs at least two values, passed as the x and y of each bite
	 * child.
	 */
	float[] xyBite;
	private LevelShare levelShared;
	
	
	
	/**
	 * Builds an enemy from atlas.enemy4. Sequences 0, 4 and 5 all play frames 0 to 4, so
	 * atlas.enemy4 must hold at least five regions. It gets no AIMove path.
	 */
	private void aliveEnemy4(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		// Every builder mirrors the sprite exactly when the definition moves right.
		visual.setFlipX(enemy.isMoveRight());
		visual
		
				.animator(atlas.enemy4, 0)
				.addSequence(0, new int[] { 0, 1, 2, 3, 4 })
				.addSequence(4, new int[] { 0, 1, 2, 3, 4 })
				.addSequence(5, new int[] { 0, 1, 2, 3, 4 })
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(500.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()]))); 

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy4[0].getRegionWidth() / 2, atlas.enemy4[0]
						.getRegionWidth(), atlas.enemy4[0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		// Health
		entity.addComponent(new Health((int)(G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		// This is the only builder here that adds AIMoveAction instead of AIMove, and its idle
		// time starts at 0.
		entity.addComponent(new AIMoveAction(AIMoveAction.CONTROL.IDLE).setTimeIdle(0));
		// Bullet
		entity.addComponent(new Bullet(
				(int)(G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// Add to world
		entity.addToWorld();

	}
	
	/**
	 * Unlike the other builders, this one takes its side as U.ENEMY rather than enemy.getSide(),
	 * starts with a fixed Health of 10000, takes gold from enemy.getGoldNumber() rather than the
	 * egg table, and does not scale its bullet damage by levelShared.getPercentMoveHPAndDamage().
	 * Its speed and experience lookups index the tables as [ID][level], while its damage lookup
	 * uses [level][ID], so each of the two values must be in range in both positions.
	 */
	private void aliveEnemyA(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		// The sprite row is atlasPlayer.player at the index from G.config.isSelectedMCID(), with
		// one frame. The collision box reads that same row: entry enemy.getID() for the half
		// width, and entry 0 for the width and height.
		visual
				.animator(atlasPlayer.player[G.config.isSelectedMCID()], 0)
				.addSequence(0, new int[] { 0})
				
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(U.ENEMY, enemy));

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(250.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getID()][enemy.getLevel()]))); 

		// Bounding box | Collision
		entity.addComponent(new Collision(atlasPlayer.player[G.config.isSelectedMCID()][enemy.getID()].getRegionWidth() / 2, atlasPlayer.player[G.config.isSelectedMCID()][0]
						.getRegionWidth(), atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		// Health
		entity.addComponent(new Health(10000));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		
	
		

		
		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				enemy.getGoldNumber(),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getID()][enemy.getLevel()])));
		// Bullet
		entity.addComponent(new Bullet(
				G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])));
		

		// Add to world
		entity.addToWorld();

	}
	/**
	 * Every bite builder follows this pattern. A row of atlas.enemy_one_bite supplies the art,
	 * frameBite[0] and frameBite[1] feed sequences 0 and 3, and an AddChild of kind
	 * WEAPON_BITE_NORMAL is placed at xyBite. They differ only in row, base speed and AIMove path:
	 * here row 0, 350 and FORWARD. Every table lookup indexes [enemy.getLevel()][enemy.getID()].
	 * An index out of bounds throws before addToWorld, leaving a created entity that was never
	 * added.
	 */
	private void aliveEnemyBite1(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[0], 0)
				.addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				
				.helperPlayIdle(0.4f);
		// Collision gets half the first frame's width, then its full width and height. Integer
		// division drops the odd pixel, so a 75-pixel-wide frame gives 37.
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(350.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()]))); 

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth() / 2, atlas.enemy_one_bite[0][0]
						.getRegionWidth(), atlas.enemy_one_bite[0][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		// Child
		
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], (enemy.getLevel()),enemy.getID())));
		// Health
		entity.addComponent(new Health((int)(G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
	
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		// HP and damage are the table value times levelShared.getPercentMoveHPAndDamage(), cut
		// toward zero by the int cast. For example, 150 HP at 1.1 gives 165 and 7 damage at 0.5
		// gives 3. A percent of 0 makes both 0.
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Add to world
		entity.addToWorld();

	}
	/**
	 * Speed is the builder's base times the factor from KF_ENEMY_PERCENT_SPEED. With a factor of
	 * 0.5, this 400 base gives 200. Here the row is 1 and the path is UP_DOWN.
	 */
	private void aliveEnemyBite2(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[1], 0)
				.addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				
				
				
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(400.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()]))); 

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth() / 2, atlas.enemy_one_bite[1][0]
						.getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		// Child
		
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		// Health
		entity.addComponent(new Health((int)(G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
		entity.addComponent(new AIMove(AIMove.MOVE.UP_DOWN));
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Add to world
		entity.addToWorld();

	}
	
	
	/**
	 * Same row as aliveEnemyBite1, but with base speed 400 and path FORWORD_MC_TO_SIN. This is the
	 * only bite builder that attaches no AddChild.
	 */
	private void aliveEnemyBite3(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[0], 0)
				.addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
			
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(400.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth() / 2, atlas.enemy_one_bite[0][0]
						.getRegionWidth(), atlas.enemy_one_bite[0][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		
		
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
		entity.addComponent(new AIMove(AIMove.MOVE.FORWORD_MC_TO_SIN));
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE
								[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Add to world
		entity.addToWorld();

	}
	/**
	 * Row 1, base speed 350, path TANG_HAFT_SCREEN.
	 */
	private void aliveEnemyBite4(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[1], 0)
				.addSequence(0, frameBite[0])
				.addSequence(3, frameBite[1])
				
				
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(350.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth() / 2, atlas.enemy_one_bite[1][0]
						.getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		// Child
		
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
		entity.addComponent(new AIMove(AIMove.MOVE.TANG_HAFT_SCREEN));
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Add to world
		entity.addToWorld();

	}
	/**
	 * Row 0, base speed 200, path TOP_BOTTOM_STOP_X.
	 */
	private void aliveEnemyBite5(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[0], 0)
				.addSequence(0, frameBite[0]
				)
				.addSequence(3, frameBite[1])
				
			
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
	
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(200.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[0][0].getRegionWidth() / 2, atlas.enemy_one_bite[0][0]
						.getRegionWidth(), atlas.enemy_one_bite[0][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		
		
		// Child	
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
	
		// Bullet
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// Path, then add to world
		entity.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM_STOP_X));
		// addToWorld stays last in every builder. In Artemis, systems match an entity against its
		// components when it is added to the world, so a component attached afterwards goes unseen
		// until the entity is marked changed. The order of the addComponent calls before it does
		// not matter, which is why the path can follow the bullet here.
		entity.addToWorld();

	}
	/**
	 * Row 2, base speed 200, path TANG.
	 */
	private void aliveEnemyBite6(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[2], 0)
				.addSequence(0, frameBite[0]
				)
				.addSequence(3, frameBite[1])
				
			
				
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

		
		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(200.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth() / 2, atlas.enemy_one_bite[2][0]
						.getRegionWidth(), atlas.enemy_one_bite[2][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		
		// Child
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Bullet
		
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// Path, then add to world
		entity.addComponent(new AIMove(AIMove.MOVE.TANG));
		entity.addToWorld();

	}
	/**
	 * Row 2, base speed 200, path MOVE_HAFE_UP_DOWN.
	 */
	private void aliveEnemyBite7(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[2], 0)
				.addSequence(0, frameBite[0]
				)
				.addSequence(3, frameBite[1])
				
			
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);

		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

	
		
		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(200.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth() / 2, atlas.enemy_one_bite[2][0]
						.getRegionWidth(), atlas.enemy_one_bite[2][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		
		// Child
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
		entity.addComponent(new AIMove(AIMove.MOVE.MOVE_HAFE_UP_DOWN));
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// Add to world
		entity.addToWorld();

	}
	/**
	 * Row 1, base speed 200, path RANDOM_AXIS.
	 */
	private void aliveEnemyBite8(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		visual
				.animator(atlas.enemy_one_bite[1], 0)
				.addSequence(0, frameBite[0]
				)
				.addSequence(3, frameBite[1])
				
			
				.helperPlayIdle(0.4f);
		entity.addComponent(visual);
		// Armor
		entity.addComponent(new Armor(enemy.getAmorKind(),Armor.ArmorKindSide.ENEMY));

	
		
		// Side
		entity.addComponent(new Side(enemy.getSide(), enemy)); // Set side from caller

		// Velocity
		entity.addComponent(new Velocity(enemy.getSpeedX(),
				enemy.getSpeedY()).setSpeed(200.0f* G.levelVaules
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()])));

		// Bounding box | Collision
		entity.addComponent(new Collision(atlas.enemy_one_bite[1][0].getRegionWidth() / 2, atlas.enemy_one_bite[1][0]
						.getRegionWidth(), atlas.enemy_one_bite[1][0].getRegionHeight()));

		// Render layer (render at layer 80)
		entity.addComponent(new RenderLayer(80));
		
		// Child
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL, xyBite[0],xyBite[1], enemy.getLevel(),enemy.getID())));
		
		// Health
		entity.addComponent(new Health((int) (G.levelVaules
				.i(U.KI_ENEMY_HP[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Gift
		entity.addComponent(new DataGift(enemy.getTypleItem(),
				G.levelVaules
						.i(U.KI_ENEMY_EGG[enemy.getLevel()][enemy.getID()]),
				G.levelVaules
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));

		// Immortal
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));

		// Path and bullet
		entity.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// Add to world
		entity.addToWorld();

	}

}
