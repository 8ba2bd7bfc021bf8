package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds the game's entities from a Def by putting together Artemis components. Each builder
 * creates one entity and registers it with the world.
 */
public class EntityFactory {
	
	private World world= null;
	private R.GameAtlas atlas=null;
	private R.PlayerAtlas atlasPlayer=null;
	/**
	 * The gun child's offset from the player. alivePLayer reads it and may overwrite it.
	 */
	public int xBullet=120;
	public int yBullet=-10;
	/**
	 * The bullet levels used by the boss weapon builders.
	 */
	int[] levelBullet;
	private LevelShare levelShared;
	//=====================================ENEMY========================================//
	
	private void aliveEnemyThoungluong3(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		// Frames 0 to 4 play and the sequence ends back on frame 0.
		visual.animator(atlas.enemyThuongLuong[1],0)
		    .addSequence(0, new int[]{0,1,2,3,4,0})
		    .helperPlayIdle(0.4f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(spawn.getSide(),spawn));
		// The base speed of 250 is scaled by the per-level, per-enemy table value, so a value of
		// 0.8 gives 200.
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(250* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Collision(atlas.enemyThuongLuong[1][0].getRegionWidth()/2,atlas.enemyThuongLuong[1][0].getRegionWidth(),atlas.enemyThuongLuong[1][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(80));
		// The enemy's weapon child is offset by -100 on x and carries the spawn's level and ID.
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100,0,spawn.getLevel(),spawn.getID())));
		// HP is the table value scaled by the shared percent and truncated by the int cast. For
		// example 7 * 1.5 = 10.5 gives 10 HP, and 100 * 1.25 gives 125. Damage below is scaled the
		// same way.
		entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(spawn.getTypleItem(),G.levelVaules.i(U.KI_ENEMY_EGG[spawn.getLevel()][spawn.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
		entity.addComponent(new com.altero.group.angrydragon.components.Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		// addToWorld comes last so the systems see the full component set when the entity is
		// registered.
		entity.addToWorld();
	}
	private void aliveEnemyThoungluong4(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.animator(atlas.enemyThuongLuong[1],0)
		    .addSequence(0, new int[]{0,1,2,3,4,0})
		    .helperPlayIdle(0.4f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(spawn.getSide(),spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(250* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Collision(atlas.enemyThuongLuong[1][0].getRegionWidth()/2,atlas.enemyThuongLuong[1][0].getRegionWidth(),atlas.enemyThuongLuong[1][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100.0f,0,spawn.getLevel(),spawn.getID())));
		entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(spawn.getTypleItem(),G.levelVaules.i(U.KI_ENEMY_EGG[spawn.getLevel()][spawn.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		entity.addComponent(new com.altero.group.angrydragon.components.Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	
	
	/**
	 * Dropped items run out through Expire(10). The returned entity lets the caller keep hold of
	 * it.
	 */
	private Entity aliveItem(final Def spawn,boolean jump){
		// Without jump an item drifts by (-1, -0.4). With jump, dx falls in [-1, 1) and dy in [0,
		// 1), so the item can scatter left or right but never downward.
		float dy=-0.4f,dx=-1.0f;
		if(jump){
			dy=G.rand.nextFloat();
			dx=2*G.rand.nextFloat()-1;
		}
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y).setMassForce(5, 10));
		Visual visual=new Visual(atlas.iconItem[spawn.getTypleItem()]);
		visual.setFlipX(spawn.isMoveRight());
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.DECORATION));
		entity.addComponent(new Side(spawn.getSide(),spawn));
		// While G.stopupdatebg is set the horizontal drift is dropped, and only dy times 135
		// (45*3) remains.
		entity.addComponent(new Velocity(G.stopupdatebg?0:dx,dy).setSpeed(45*3));
		entity.addComponent(new Collision(atlas.iconItem[spawn.getTypleItem()].getRegionWidth()/2,atlas.iconItem[spawn.getTypleItem()].getRegionWidth(),atlas.iconItem[spawn.getTypleItem()].getRegionHeight()));
		entity.addComponent(new RenderLayer(40*3));
		// The item child carries its item type in the ID slot, with a level of 0.
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT,0,0,0,spawn.getTypleItem())));
		entity.addComponent(new Expire(10));
		entity.addToWorld();
		return entity;
	}
	
	//=====================================PLAYER========================================//
	private void alivePLayer(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.setScale(0.8f,0.8f);
		// Three animation sequences, ids 0, 5 and 3, each come from framePlayer for the selected
		// character.
		visual.animator(atlasPlayer.player[G.config.isSelectedMCID()],0)
		    .addSequence(0, framePlayer[G.config.isSelectedMCID()][0])
		    .addSequence(5, framePlayer[G.config.isSelectedMCID()][1])
		    .addSequence(3, framePlayer[G.config.isSelectedMCID()][2])
		    .helperPlayIdle(0.6f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(Armor.ArmorKind.PLAYER,Armor.ArmorKindSide.PLAYER));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(1));
		// The box is taken from the first frame of row 1 of framePlayer, the row used for sequence
		// 5. The first value is half the full width, the other two are shrunk. A 200x150 frame
		// gives 100, 140 and 60.
		entity.addComponent(new Collision(atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth()/2,
				(int)(0.7f*atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth())
				,(int)(0.4f*atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionHeight())));
		entity.addComponent(new RenderLayer(100));
		// Character 2 moves the gun anchor to (65*2.0f, 0) = (130, 0). The values are written to
		// the public fields, not to locals, so they stay in place for any later call.
		if(G.config.isSelectedMCID()==2){ xBullet=(int) (65*2.0f);yBullet=0;}
		entity.addComponent(new AddChild(new AddChild.Children(Utils.getArmorKindGun(),xBullet,yBullet,G.config.getlevelSkill(G.config.isSelectedGunID()))));
		entity.addComponent(new Touchable());
		entity.addComponent(new Touch());
		// The character HP table is indexed [character][level], the reverse order of the enemy
		// tables.
		entity.addComponent(new Health(G.levelVaules.i(U.KI_MC_HP[G.config.isSelectedMCID()][spawn.getLevel()]))); 	
		// The player starts with the initial immortality kind, while pets use the default
		// Immortal.
		entity.addComponent(new Immortal(Immortal.IMM_PLAYER_INIT)); 
		entity.addToWorld();		
	}
	//=======================================PET ===============================//
	private void alivePet1(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.animator(atlasPlayer.charactor_pet[0],0)
		    .addSequence(0, new int[]{0,1,2,3,4,0})
		    .helperPlayIdle(0.5f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_ONE,40,0,spawn.getLevel())));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(250));
		entity.addComponent(new Collision(atlasPlayer.charactor_pet[0][0].getRegionWidth()/2,atlasPlayer.charactor_pet[0][0].getRegionWidth(),atlasPlayer.charactor_pet[0][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(100));
		entity.addComponent(new Immortal());
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
		entity.addToWorld();
	}
		private void alivePet2(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.animator(atlasPlayer.charactor_pet[1],0)
		    .addSequence(0, new int[]{0,1,2,3,4,0})
		    .helperPlayIdle(0.5f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_TWO,60,0,spawn.getLevel())));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(250));
		entity.addComponent(new Collision(atlasPlayer.charactor_pet[1][0].getRegionWidth()/2,atlasPlayer.charactor_pet[1][0].getRegionWidth(),atlasPlayer.charactor_pet[0][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(100));
		entity.addComponent(new Immortal());
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
		entity.addToWorld();
	}
	
	private void alivePet3(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.animator(atlasPlayer.charactor_pet[2],0)
		    .addSequence(0, new int[]{0,1,2,3,4,5,6,0})
		    .helperPlayIdle(0.5f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_PET_THREE,40,10,spawn.getLevel())));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(250));
		entity.addComponent(new Collision(atlasPlayer.charactor_pet[2][0].getRegionWidth()/2,atlasPlayer.charactor_pet[2][0].getRegionWidth(),atlasPlayer.charactor_pet[0][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(100));
		entity.addComponent(new Immortal());
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
		entity.addToWorld();
	}
	//====================================SHEILD=================================//
	private Entity aliveSheildEffCirleProtected(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual(atlas.shild_proteced[0]);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.PLAYER));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		// The box uses the Visual's current scale, so a scale set after this line does not resize
		// the box.
		entity.addComponent(new Collision((int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX())/2,(int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),(int)(atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
		// The circle sits on layer 120 and the shield on 119. The gap of one keeps the two in a
		// fixed order relative to each other.
		entity.addComponent(new RenderLayer(100*1+20));
		entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	
	/**
	 * The shield adds a circle child and runs out through Expire(10).
	 */
	private Entity aliveSheildProtected(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual(atlas.shild_proteced[1]);
		visual.setFlipX(spawn.isMoveRight());
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.PLAYER));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		entity.addComponent(new Collision((int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX())/2,(int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),(int)(atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
		entity.addComponent(new RenderLayer(100*1+19));
		entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.SHIELD_CIRLE)));
		entity.addComponent(new Expire(10));
		entity.addToWorld();
		return entity;
	}
	
	private void aliveTranformItem(final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		visual.animator(atlas.enemyTranformItem,0)
		    .addSequence(0, new int[]{0,1,2,3})
		    .helperPlayIdle(0.4f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.ENEMY));
		entity.addComponent(new Side(spawn.getSide(),spawn));
		// Base speed here is 150, scaled by the same enemy table as the other enemies.
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(150* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Collision(atlas.enemyTranformItem[0].getRegionWidth()/2,atlas.enemyTranformItem[0].getRegionWidth(),atlas.enemyTranformItem[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(80));
		// HP is a fixed 10, not taken from the level tables. The gift gives the spawn's gold
		// number and zero experience.
		entity.addComponent(new Health(10));
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new DataGift(spawn.getTypleItem(),spawn.getGoldNumber(),0));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		entity.addToWorld();
	}	
	//====================================WEAPON=================================//
	private Entity aliveWeaponBiteNormal(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage()),G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[spawn.getLevel()][spawn.getID()])).setTimeEffAffterShot(0.5f,1).setMaxBullesOneShot((short) 3,0.10f));
		entity.addComponent(new Visual());
		entity.addComponent(new Side(spawn.getSide(),spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		entity.addComponent(new Collision(20,20));
		entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	private Entity aliveWeaponBossIceSkill1(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		// Boss tables are indexed [boss ID][bullet level], the reverse of the enemy tables'
		// [level][ID]. levelBullet must hold at least two entries before any boss weapon is built:
		// skill 1 reads index 0, skill 2 and its spread read index 1.
		entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[spawn.getID()][levelBullet[0]]),G.levelVaules.f(U.KF_BOSS_TIME_PENDING[spawn.getID()][levelBullet[0]])).setMaxBullesOneShot((short) 3,0.5f).setTimeEffAffterShot(0.001f,1));
		entity.addComponent(new Visual());
		entity.addComponent(new Side(spawn.getSide(),spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		entity.addComponent(new Collision(20,20));
    	entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	private Entity aliveWeaponBossIceSkill2(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[spawn.getID()][levelBullet[1]]),G.levelVaules.f(U.KF_BOSS_TIME_PENDING[spawn.getID()][levelBullet[1]])).setMaxBullesOneShot((short) 1,0.001f).setTimeEffAffterShot(0.001f,1));
		entity.addComponent(new Visual());
		entity.addComponent(new Side(spawn.getSide(),spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		entity.addComponent(new Collision(20,20));
    	entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	/**
	 * The spread uses the damage level of skill 2, a pending time of 0, ten bullets per shot and a
	 * 1x1 box.
	 */
	private Entity aliveWeaponBossIceSkill2Tia(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[spawn.getID()][levelBullet[1]]),0).setMaxBullesOneShot((short) 10,1f));
		entity.addComponent(new Visual());
		entity.addComponent(new Side(spawn.getSide(),spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.WEAPON_ENEMY));
		entity.addComponent(new Collision(1,1));
    	entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	
}
