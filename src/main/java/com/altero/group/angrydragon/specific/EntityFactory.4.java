package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.SoundComponent;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds bullet entities by attaching components to a new entity from world. world, atlas and
 * levelBullet must be set before any alive* call, and levelShared as well before aliveBulletKame.
 * levelBullet needs at least three entries, because indices 0 to 2 are read.
 */
public class EntityFactory {
	private World world 								= null;
	private R.GameAtlas			 					    atlas					= null;
	/**
	 * Used only as the kame damage delay, in seconds.
	 */
	private float fTimeApplyDamge=0.2f;
	int defaulSpecialSkill;
	int[] levelBullet;
	/**
	 * Read and lowered by 0.2 on every aliveBulletLavaSkill2 call.
	 */
	public float timeBulletSill3;
	private LevelShare levelShared;
	
	
	/**
	 * 
	 * @param defBullet
	 * 		description : 
	 * 			id : loai dan
	 * 			postiion init
	 * 			angle : angle bay
	 * 			speedx,speedy
	 * 			animator loai dan
	 * 
	 * 			amorKind : loai giap
	 * 			amorSide : side giap ENEMY or PLAYER
	 * 			side : phe  " " "
	 * 
	 * 			Velocity bullet
	 * 
	 * 			Collision size
	 * 
	 * 			loai layer 
	 */
	private Entity aliveBulletFruitBossTree(Def defBullet,Weapon weapon) {
		Entity e = world.createEntity();
		
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_boss_tree_fruit, 0)
		.addSequence(0, new int[]{0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		// Armor side is always BULLET_ENEMY here, while Side is fixed to U.ENEMY whatever the Def
		// says.
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		// The boss speed table is indexed by bullet ID and then by a levelBullet slot. Fruit,
		// griffin skill 1 and lava skill 1 use slot 0, leaves and lava skill 3 use slot 1, and
		// lava skill 2 uses slot 2.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[0]])));
		
		e.addComponent(new Collision(atlas.bullet_boss_tree_fruit[0].getRegionWidth(), atlas.bullet_boss_tree_fruit[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		// addToWorld comes only after every component is attached, so the world sees the full
		// component set when the entity enters it.
		e.addToWorld();
		return e;
	}

	
	private Entity aliveBulletGhostMissle(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bulletGhostMisle, 0)
		.addSequence(0, new int[]{0,1,2,0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		// Side is taken from the Def, but Armor above stays BULLET_ENEMY whatever side the Def
		// carries.
		e.addComponent(new Side(defBullet.getSide(),defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(300.0f));
		
		e.addComponent(new Collision(atlas.bulletGhostMisle[0].getRegionWidth()/2,atlas.bulletGhostMisle[0].getRegionWidth(), atlas.bulletGhostMisle[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addComponent(new Expire(7.0f));
		
		e.addToWorld();
		
		return e;
		
	}
	
	private Entity aliveBulletGriffin(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bulletEnemyGriffin, 0)
		.addSequence(0, new int[]{0,1,2})
		.helperPlayIdle(0.3f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(defBullet.getSide(),defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(400.0f));
		
		e.addComponent(new Collision(atlas.bulletEnemyGriffin[0].getRegionWidth()/2,atlas.bulletEnemyGriffin[0].getRegionWidth(), atlas.bulletEnemyGriffin[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	private Entity aliveBulletGriffinSkill1(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		// Flip is the inverse of the Def's direction, unlike the plain bullets. The lava boss
		// skill sprites use the same inversion.
		visual.setFlipX(!defBullet.isMoveRight());
		visual.animator(atlas.b_boss_griffin_skill1, 0)
		.addSequence(0, new int[]{0,1,2,0})
		.helperPlayIdle(0.5f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[0]])));
		
		e.addComponent(new Collision(atlas.b_boss_griffin_skill1[0].getRegionWidth(), atlas.b_boss_griffin_skill1[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	private Entity aliveBulletIce(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_ice[0], 0)
		.addSequence(0, new int[]{0,1})
		.helperPlayIdle(0.4f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		// The ice speed is read as a float and indexed by the Def's level, so that level must be a
		// valid index into KF_GUN_ICEBALL_SPEED.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_ICEBALL_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bullet_ice[0][0].getRegionWidth()/2 ,atlas.bullet_ice[0][0].getRegionWidth(), atlas.bullet_ice[0][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	private Entity aliveBulletKame(Entity player,Def defBullet) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		int indexKame =0;
		
		// A selection below defaulSpecialSkill is raised to defaulSpecialSkill. There is no upper
		// bound check, so the selection must stay within bullet_kame and the kame level tables.
		indexKame =(G.config.indexSelectKame <defaulSpecialSkill?defaulSpecialSkill :G.config.indexSelectKame );
		
		visual.animator(atlas.bullet_kame[indexKame], 0)
		.addSequence(0, new int[]{0,1,2})
		.helperPlayIdle(0.2f);
		entity.addComponent(visual);
		
		entity.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		entity.addComponent(new Side(U.PLAYER,defBullet));
		
		entity.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(500.0f));
		
		// The hit box is 90% of the sprite width and 40% of its height. For a 200×100 frame that
		// gives 180×40, with 100 as the first argument.
		entity.addComponent(new Collision(atlas.bullet_kame[indexKame][0].getRegionWidth()/2,(int)(0.9f*atlas.bullet_kame[indexKame][0].getRegionWidth()),(int)(0.4f*atlas.bullet_kame[indexKame][0].getRegionHeight())));
		
		entity.addComponent(new RenderLayer(152));
		
		entity.addComponent(new ParentComponent(player, defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		// A kame level below 1 is read as level 1, so column 0 of the damage and time-out tables
		// is never used. Damage comes from the level tables, not from a Weapon, and is applied
		// after fTimeApplyDamge seconds.
		entity.addComponent(new Bullet(G.levelVaules.i(U.KI_SKILL_KAME_DANGE[indexKame][(G.config.getLevelKame(indexKame) <1? 1:G.config.getLevelKame(indexKame))])).setDelayTimeApplyDamage(fTimeApplyDamge));
		
		entity.addComponent(new Expire(G.levelVaules.f(U.KF_SKILL_KAME_TIME_OUT[indexKame][(G.config.getLevelKame(indexKame) <1? 1:G.config.getLevelKame(indexKame))])));
		// levelShared must be non-null here, because the kame sound is looked up through its game
		// scene.
		entity.addComponent(new SoundComponent(1.0f, levelShared.getUiGameScene().getSound(G.r.soundKame)));
		entity.addToWorld();
		
		return entity;
	}

	
	private Entity aliveBulletLava(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		
		// The same clamp on indexSelectLava appears three more times in the Collision line below.
		// All four must stay identical, or the hit box will be sized from a different sprite than
		// the one drawn.
		visual.animator(atlas.bulletLava[G.config.indexSelectLava <defaulSpecialSkill?defaulSpecialSkill:G.config.indexSelectLava], 0)
		.addSequence(0, new int[]{0,1,2})
		.helperPlayIdle(0.1f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(1000.0f));
		
		e.addComponent(new Collision(atlas.bulletLava[G.config.indexSelectLava <defaulSpecialSkill?defaulSpecialSkill:G.config.indexSelectLava][0].getRegionWidth()/2,atlas.bulletLava[G.config.indexSelectLava <defaulSpecialSkill?defaulSpecialSkill:G.config.indexSelectLava][0].getRegionWidth(), atlas.bulletLava[G.config.indexSelectLava <defaulSpecialSkill?defaulSpecialSkill:G.config.indexSelectLava][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	private Entity aliveBulletLavaSkill1(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(!defBullet.isMoveRight());
		visual.animator(atlas.b_boss_lava_skill1, 0)
		.addSequence(0, new int[]{0,1,2,3,4,0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[0]])));
		
		e.addComponent(new Collision(atlas.b_boss_lava_skill1[0].getRegionWidth(), atlas.b_boss_lava_skill1[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	private Entity aliveBulletLavaSkill2(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(!defBullet.isMoveRight());
		visual.animator(atlas.b_boss_lava_skill2, 0)
		.addSequence(0, new int[]{0,1,2,3,4,0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[2]])));
		
		e.addComponent(new Collision(atlas.b_boss_lava_skill2[0].getRegionWidth(), atlas.b_boss_lava_skill2[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		// each successive bullet of this skill waits 0.2s less
		Bullet bullet = new Bullet(weapon.getDamage());
		bullet.setTimeDelay(timeBulletSill3);
		// The decrement happens after the current value is stored on this bullet, so each call
		// lowers the delay for the next one only. Starting from 1.0 the delays run 1.0, 0.8, 0.6,
		// 0.4, 0.2, and then go to about zero and below. Nothing here resets the field, so whoever
		// fires the next volley has to set it again.
		timeBulletSill3-=0.2f;
		e.addComponent(bullet);
		
		e.addComponent(new Alpha(true, 0.2f, 0.1f, 1.0f));
		
		e.addToWorld();
		
		return e;
		
	}
	
	private Entity aliveBulletLavaSkill3(Def defBullet , Weapon weapon) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(!defBullet.isMoveRight());
		visual.animator(atlas.b_boss_lava_skill3, 0)
		.addSequence(3, new int[]{0,1,2,3,4,5,6,7,8})
		.helperManualAim(1.0f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[1]])));
		
		e.addComponent(new Collision((int)(atlas.b_boss_lava_skill3[0].getRegionWidth()*0.5f), atlas.b_boss_lava_skill3[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		Bullet bullet = new Bullet(weapon.getDamage());
		bullet.setDelayTimeApplyDamage(0.5f);
		// The 1.0s expiry equals the value passed to helperManualAim above, and the 0.5s damage
		// delay falls inside that lifetime. If any of these change, keep them consistent.
		e.addComponent(new Expire(1.0f));
		e.addComponent(bullet);
		
		e.addToWorld();
		return e;
	}
	
	private Entity aliveBulletLeavesBossTree(Def defBullet , Weapon weapon) {
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_boss_tree, 0)
		.addSequence(0, new int[]{0,1,2,3,4,5})
		.helperPlayIdle(0.5f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[1]])));
		
		e.addComponent(new Collision(atlas.bullet_boss_tree[0].getRegionWidth(), atlas.bullet_boss_tree[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()).setDelayTimeApplyDamage(0.5f));
		
		// The effect offset is minus half the sprite width on x and 0 on y. For a 64-pixel-wide
		// leaf that gives (-32, 0).
		e.addComponent(new Effector(e,"eff_e_leaves",-atlas.bullet_boss_tree[0].getRegionWidth()*0.5f,0.0f));
		
		e.addToWorld();
		
		return e;
	}
	
	private Entity aliveBulletMisle(Def defBullet,Weapon weapon) {
		Entity e = world.createEntity();
		// atan2 is given (x, y) rather than the usual (y, x), so the angle is measured from the +Y
		// axis and then negated. Speed (0, 1) gives 0, and speed (1, 0) gives -π/2 radians.
		float angle = -(float) Math.atan2(defBullet.getSpeedX(), defBullet.getSpeedY());
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y).setMassForce(10.0f, 20.0f).setAngle(angle));
		
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bulletmisle, 0)
		.addSequence(0, new int[]{0,1,2})
		.helperPlayIdle(0.1f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		// The missile speed is indexed by the Def's level, which must fit within
		// KF_GUN_FOLLOWBALL_SPEED.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FOLLOWBALL_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bulletmisle[0].getRegionWidth(), atlas.bulletmisle[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()).setTimeDelay(0.2f));
		
		e.addComponent(new Effector(e,"menu"));
		
		e.addToWorld();
		
		return e;
	}
	
	
	private Entity aliveBulletPet1(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity(); 
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_pet[0], 0)
		.addSequence(0, new int[]{0,1,2,0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_RUPY_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	private Entity aliveBulletPet2(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_pet[1], 0)
		.addSequence(0, new int[]{0,1,2,0})
		.helperPlayIdle(0.1f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_DAKOTA_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bullet_pet[0][0].getRegionWidth(), atlas.bullet_pet[0][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	private Entity aliveBulletPet3(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_pet[2], 0)
		.addSequence(0, new int[]{0})
		.helperPlayIdle(0.1f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		e.addComponent(new Side(U.PLAYER,defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_PET_LOKI_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bullet_pet[2][0].getRegionWidth(), atlas.bullet_pet[2][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
}
