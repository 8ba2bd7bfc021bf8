package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Armor.ArmorKindSide;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds Artemis entities from a Def, choosing the builder by def.getAmorKind(). Each builder adds
 * its whole component set first and calls addToWorld last, so systems see the entity complete. A
 * component added after addToWorld would not reach them without changedInWorld.
 */
public class EntityFactory {
	
	/**
	 * Starts null. Every builder dereferences world, most read atlas, and aliveEffDestroyEnemy and
	 * aliveLavaDestroy call levelShared, so all three must be set before any builder runs.
	 */
	private World world 			= null;
	private R.GameAtlas atlas		= null;
	//thoi gian nho nhat giua 2 lan xuat vien
	private float fTimeApplyDamge	= 0.2f;
	
	/**
	 * aliveLavaDestroy plays row 0 with atlas.effLavaDestroy and row 1 with atlas.effLavaDestroy2.
	 * It needs at least two rows, and each row's frame indices must fit its atlas.
	 */
	int [][] frameLavaDestroy;
	
	private LevelShare levelShared;
	
	
	
/*
 * 
 * 
 *EFFECT ANIMATE
 *
 *
 */		
	
	//hat bui // khoi bui // smoke
	public Entity aliveComponentParticle(Def def, String bullet_EFFECT, float timeDie){
		
		// Particle with no image of its own: the Effector built from bullet_EFFECT decides what it
		// shows. Expire removes it after timeDie seconds. It moves at speed 250 along the def
		// direction and is drawn on layer 80.
		Entity component = world.createEntity();
		
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		component.addComponent(new Visual());
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		component.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(80));		
		component.addComponent(new Effector(component, bullet_EFFECT));
		component.addComponent(new Expire(timeDie));
		
		component.addToWorld();
		return component;	
	}
	
	
	//bui tuyet // hat tuyet// bui bang
	public Entity aliveComponentParticleIce(Entity parect, Def def){
		
		// Ice particle tied to parect through ParentComponent, with the def start position passed
		// along. It is drawn on layer 101, above the plain particle's 80, and expires after 5 s.
		Entity component = world.createEntity();
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		component.addComponent(new Visual(atlas.effect_ice));
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		component.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(250));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(101));	
		component.addComponent(new ParentComponent(parect,def.getPostionInit().x, def.getPostionInit().y));		
		component.addComponent(new Expire(5));		
		component.addToWorld();
		
		return component;	
	}
	
	
	//NO BONG BONG SAU KHI QUAI CHET 
	public Entity aliveEffDestroyBongbongMa(Def def){
		
		// Four-frame burst (frames 0 to 3) driven by helperManualAim(0.5f). Unlike the other death
		// effects it gets no Expire, so nothing in this method bounds its lifetime.
		Entity component = world.createEntity();
		
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual  = new Visual();
		visual.animator(atlas.effEnemyDestroyBB,0).addSequence(3, new int[]{0,1,2,3}).helperManualAim(0.5f);
		component.addComponent(visual);
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		component.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(0));		
		component.addComponent(new Alpha(false, 1f, 1f , 0f));

		component.addToWorld();
		
		return component;	
	}
	
	
	//NO CUA QUAI CHET 
	public Entity aliveEffDestroyEnemy(Def def){
		
		// Five-frame death burst (frames 0 to 4), removed by Expire after 10 s. Every call plays
		// soundEnemyDie once, after the entity is already in the world.
		Entity component = world.createEntity();
		
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual  = new Visual();
		visual.animator(atlas.effDestroyEnemy,0).addSequence(3, new int[]{0,1,2,3, 4}).helperManualAim(0.5f);
		component.addComponent(visual);
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		
		// While G.stopupdatebg is set the effect gets zero velocity and stays where it spawned.
		// Otherwise it moves with the def speed at 150.
		float dx = G.stopupdatebg ? 0 : def.getSpeedX();
		float dy = G.stopupdatebg ? 0 : def.getSpeedY();
		component.addComponent(new Velocity(dx, dy).setSpeed(150));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(0));		
		component.addComponent(new Expire(10f));
		
		component.addToWorld();
		
		levelShared.getUiGameScene().playSound(G.r.soundEnemyDie);
		
		return component;	
	}
	
	
	//NO CUA BOSS LAVA / CHET
	public Entity aliveLavaDestroy(Def def){
		
		Entity component = world.createEntity();
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual  = new Visual();
		
		int index;
		
		// Map index 2 selects the second lava atlas and frame row; every other map uses the first.
		// Example: getIndexMap() == 2 gives index 1, so atlas.effLavaDestroy2 plays
		// frameLavaDestroy[1].
		if (levelShared.getUiGameScene().getIndexMap() == 2 ){
			index = 1;
		}
		else
		{
			index = 0;
		}
		
		visual.animator(index == 0 ? atlas.effLavaDestroy : atlas.effLavaDestroy2,0).addSequence(3, frameLavaDestroy[index]).helperManualAim(0.5f);
		component.addComponent(visual);
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		
		// Same stop rule as aliveEffDestroyEnemy: zero velocity while G.stopupdatebg is set.
		float dx = G.stopupdatebg ? 0 : def.getSpeedX();
		float dy = G.stopupdatebg ? 0 : def.getSpeedY();
		component.addComponent(new Velocity(dx, dy).setSpeed(150));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(0));		
		component.addComponent(new Expire(10f));
		
		component.addToWorld();
		
		return component;	
	}
	
	
	
	//NO CUA BOSS ICE / SÉT
	public Entity aliveThunderDestroy(Def def){
		
		// Ground thunder effect built for EFFECT_ICE_DEAD. It has the same speed, layer and 10 s
		// lifetime as the other death effects, but plays no sound.
		Entity component = world.createEntity();
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));	
		Visual visual  = new Visual(atlas.effect_ice);
		visual.animator(atlas.effectThunderOnTheGround,0).addSequence(3, new int[]{0,1,2,3, 4}).helperManualAim(0.5f);
		component.addComponent(visual);
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		float dx = G.stopupdatebg ? 0 : def.getSpeedX();
		float dy = G.stopupdatebg ? 0 : def.getSpeedY();
		component.addComponent(new Velocity(dx, dy).setSpeed(150));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(0));		
		component.addComponent(new Expire(10f));
		component.addToWorld();		
		return component;			
	}
	
	
	
	/**
	 * Only ITEM is handled here: aliveItem is called with true and its entity is returned. Every
	 * other kind returns null.
	 */
	public Entity create(Def def,int level){
				
		Entity entity = null;
		
		switch (def.getAmorKind()) {
        case ITEM:		
        	entity = aliveItem(def, true);
        	break;
        
		}
		
		return entity;
	}
	
	/**
	 * Dispatcher whose builders' return values are discarded; a kind with no case is silently
	 * ignored. ITEM goes through aliveItem with false, unlike create(Def, int).
	 */
	public void create(Def def) {

        switch (def.getAmorKind()) {
            case PLAYER: 
            	alivePLayer(def);
            	break;
            case PET1:
            	alivePet1(def);
                break;
            case PET2:
            	alivePet2(def);
            	break;
            case PET3:
            	alivePet3(def);
            	break;
            
            
/*
 * 
 *EFFECT ANIMATE
 *
 *
 */            	
            case ITEM: 
        		aliveItem(def, false);
            	break;
            case ARLERT:
            	aliveArlert(def);
                break;
                
            case ARLERT_BOSS:
            	aliveArlertBoss(def);
                break;     
                
            case EFFECT_1:
            	aliveCrater(def);	
            	break;
            	
            	
            	
//////////////////////////////////ALIVE ENEMY SPWAN//////////////////////////////////
            	
		//enemy a1
		case ENEMY_A:
			aliveEnemyA(def);
			break;
			
			
		//enemy eye
		case ENEMY_EYE_1:
			aliveEnemyEye1(def);
			break;
			
		case ENEMY_EYE_2:
			aliveEnemyEye2(def);
			break;
			
		case ENEMY_EYE_3:
			aliveEnemyEye3(def);
			break;
		
		case ENEMY_EYE_4:
			aliveEnemyEye4(def);
			break;
			
		case ENEMY_EYE_5:
			aliveEnemyEye5(def);
			break;
			
		case ENEMY_EYE_6:
			aliveEnemyEye6(def);
			break;
		case ENEMY_EYE_7:
			aliveEnemyEye7(def);
			break;
			
		case ENEMY_EYE_8:
			aliveEnemyEye8(def);
			break;
			
		case ENEMY_EYE_9:
			aliveEnemyEye9(def);
			break;
		
		case ENEMY_EYE_10:
			aliveEnemyEye10(def);
			break;
			
		//enemy bite
		case ENEMY_BITE_1:
			aliveEnemyBite1(def);
			break;
			
			
		case ENEMY_BITE_2:
			aliveEnemyBite2(def);
			break;
			
		case ENEMY_BITE_3:
			aliveEnemyBite3(def);
			break;
			
		case ENEMY_BITE_4:
			aliveEnemyBite4(def);
			break;
			
		case ENEMY_BITE_5:
			aliveEnemyBite5(def);
			break;
			
			
		case ENEMY_BITE_6:
			aliveEnemyBite6(def);
			break;
		case ENEMY_BITE_7:
			aliveEnemyBite7(def);
			break;
		case ENEMY_BITE_8:
			aliveEnemyBite8(def);
			break;
			
		case ENEMY_BITE_9:
			aliveEnemyBite9(def);
			break;
			
		//enemy ghost
		case ENEMY_GHOST_1:
			aliveEnemyGhost1(def);
			break;
				
		case ENEMY_GHOST_2:
			aliveEnemyGhost2(def);
			break;
			
		case ENEMY_GHOST_3:
			aliveEnemyGhost3(def);
			break;
		case ENEMY_GHOST_4:
			aliveEnemyGhost4(def);
			break;
				
		case ENEMY_GHOST_5:
			aliveEnemyGhost5(def);
			break;
			
		case ENEMY_GHOST_6:
			aliveEnemyGhost6(def);
			break;
			
		
		//enemy dart	
		case DARTS_ENEMY_1:
			aliveEnemyDarts1(def);
			break;
				
		case DARTS_ENEMY_2:
			aliveEnemyDarts2(def);
			break;
			
		case ENEMY_4:
			aliveEnemy4(def);
			break;
			
		// ENEMY_5 builds through aliveTranformItem rather than an aliveEnemy builder.
		case ENEMY_5:
			aliveTranformItem(def);
			break;
					
			
			//enemy GRIFFIN
		case ENEMY_GRIFFIN_1:
			aliveEnemyGriffin1(def);
			break;
			
		case ENEMY_GRIFFIN_2:	
			aliveEnemyGriffin2(def);
			break;
			
		case ENEMY_GRIFFIN_3:
			aliveEnemyGriffin3(def);
			break;
				
		case ENEMY_GRIFFIN_4:
			aliveEnemyGriffin4(def);
			break;
		
		//enemy THOUNGLUONG		
		case ENEMY_THOUNGLUONG_1:
			aliveEnemyThoungluong1(def);
			break;
			
		case ENEMY_THOUNGLUONG_2:	
			aliveEnemyThoungluong2(def);
			break;
			
		case ENEMY_THOUNGLUONG_3:
			aliveEnemyThoungluong3(def);
			break;
			
		case ENEMY_THOUNGLUONG_4:
			aliveEnemyThoungluong4(def);
			break;
			
		
		
//ENEMY THIEUTHAN
		case ENEMY_THIEUTHAN:
			aliveEnemyThieuThan(def);
			break;
			
			
//ENEMY_ELEPHEN_FLY
		case ENEMY_ELEPHEN_FLY:
			aliveEnemyElePhenFly(def);
			break;

//BULLET ENEMY_ELEPHEN_FLY			
		
		case BULLET_ENEMY_ELEPHEN_FLY:
			aliveBulletElePhenFly(def);
			break;	
		
			
		//BOSS TREE
		case BOSS_TREE:
			aliveBossTree(def);
			break;

		//BOSS GRIFFIN
		case BOSS_GRIFFIN:
			aliveBossGriffin(def);
			break;

		//BOSS LAVA 
		case BOSS_LAVA:
			aliveBossLava(def);
			break;	
			
		//BOSS VILLAGE	
		case BOSS_VILLAGE:
			aliveBossVillage(def);
			break;	
			
		//BOSS TAPE	 
		case BOSS_TAPE:
			aliveBossTape(def);
			break;
			
			
			
//////////////////////////////////ALIVE EFFECT DSIPAWN OT NO////////////////////////////		
			
			
		case EFFECT_BB_DEAD:
			aliveEffDestroyBongbongMa(def);	
				break;
				
		case EFFECT_DEAD:
			aliveEffDestroyEnemy(def);
			break;	
			
		case EFFECT_LAVA_DEAD:
			aliveLavaDestroy(def);
			break;	
			
		case EFFECT_ICE_DEAD:
			aliveThunderDestroy(def);
			break;	
			
		case BULLET_EFFECT_9:
			aliveEffDestroyFireWork(def);
			break;	
		
		}          
	}
	

	/**
	 * Returns the projectile for player, pet, boss and enemy bullet kinds. Any kind with no case
	 * returns null, so callers must check the result.
	 */
	public Entity createBullet(Def def, Weapon weapon){

		Entity bullet 	= null;
        switch (def.getAmorKind()) {
            case BULLET_FIRE:
            	bullet = aliveBulletFire(def,weapon);
            	break;
            case BULLET_MISLE:
            	bullet = aliveBulletMisle(def,weapon);
            	break;
            case BULLET_PET1:
            	bullet = aliveBulletPet1(def,weapon);
            	break;
            case BULLET_PET2:
            	bullet = aliveBulletPet2(def,weapon);
            	break;
            case BULLET_PET3:
            	bullet = aliveBulletPet3(def,weapon);
            	break;
            case BULLET_ELECTRIC:
            	bullet = aliveBulletElectric(def,weapon);
            	break;
            case BULLET_ICE:
            	bullet = aliveBulletIce(def,weapon);
            	break;
            case BULLET_FIREWORK:
            	bullet = aliveBulletFireWork(def,weapon);
            	break;
            case BULLET_TENTACLE:
            	bullet = aliveBulletTentacle(def,weapon);
            	break;
            case BULLET_SIN:
            	bullet = aliveBulletSin(def,weapon);
            	break;
            case BULLET_COS:
            	bullet = aliveBulletCos(def,weapon);
            	break;
            case BULLET_FIRE_DESTROY:
            	bullet = aliveBulletFireDestroy(def,weapon);
            	break;
            case BULLET_LAVA:
            	bullet = aliveBulletLava(def,weapon);
            	break;
            	
            case BULLET_THUNDER:
            	bullet = aliveBulletThunder(def,weapon);
            	break;
//////////////*////////////BULLET WEAPON BOSS//////////////*////////////            	
            	//BULLET WEAPON BOSS_TREE_001
            case BULLET_WEAPON_BOSS_TREE_001:
            	bullet = aliveBulletLeavesBossTree(def, weapon);
            	break;
            	
            	//BULLET WEAPON BOSS_TREE_002
            case BULLET_WEAPON_BOSS_TREE_002:
            	bullet = aliveBulletFruitBossTree(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_TREE_003
	            case BULLET_WEAPON_BOSS_TREE_003:
            	bullet = aliveBulletFirePlanBossTree(def, weapon);
            	break;
            
            //BULLET WEAPON BOSS_GRIFFIN_SKILL_001
	        case BULLET_WEAPON_BOSS_GRIFFIN_SKILL_001:
            	bullet = aliveBulletGriffinSkill1(def, weapon);
            	break;	
            
            //BULLET WEAPON BOSS_LAVA_SKILL_001
            case BULLET_WEAPON_BOSS_LAVA_SKILL_001:
            	bullet = aliveBulletLavaSkill1(def, weapon);
            	break;	
            	
          //BULLET WEAPON BOSS_LAVA_SKILL_002
            case BULLET_WEAPON_BOSS_LAVA_SKILL_002:
            	bullet = aliveBulletLavaSkill2(def, weapon);
            	break;

            	//BULLET WEAPON BOSS_LAVA_SKILL_003
            case BULLET_WEAPON_BOSS_LAVA_SKILL_003:
            	bullet = aliveBulletLavaSkill3(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_WILLAGE    	
            //BULLET WEAPON BOSS_WILLAGE_SKILL_001    	
            case BULLET_WEAPON_BOSS_WILLAGE_SKILL_001:
            	bullet = aliveBulletWillageSkill1(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_WILLAGE_SKILL_003    	
            case BULLET_WEAPON_BOSS_WILLAGE_SKILL_003:
            	bullet = aliveBulletWillageSkill3(def, weapon);
            	break;
            	
            	
            //BULLET WEAPON BOSS_ICE_SKILL_001    	
            case BULLET_WEAPON_BOSS_ICE_SKILL_001:
            	bullet = aliveBulletBossIceSkill1(def, weapon);
            	break;

            //BULLET WEAPON BOSS_ICE_SKILL_002_TIA    	
            case BULLET_WEAPON_BOSS_ICE_SKILL_002_TIA:
            	bullet = aliveBulletBossIceSkill2Tia(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_ICE_SKILL_002    	
            case BULLET_WEAPON_BOSS_ICE_SKILL_002:
            	bullet = aliveBulletBossIceSkill2(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_ICE_SKILL_003    	
            case BULLET_WEAPON_BOSS_ICE_SKILL_003:
            	bullet = aliveBulletBossIceSkill3(def, weapon);
            	break;            	
/*
 * 
 * 
 * cac loai dan quai
 * 
 * 
 */            	
          //BULLET WEAPON BITE_NORMAL
            case BULLET_WEAPON_BITE_NORMAL:
            	bullet = aliveBulletBiteNormal(def, weapon);
            	break;            	
            	
          //BULLET WEAPON GHOST_NORMAL
            case BULLET_WEAPON_GHOST:
            	bullet = aliveBulletGhostMissle(def, weapon);
            	break;
            	
          //BULLET WEAPON ENEMY_NORMAL
            case BULLET_WEAPON_ENEMY_1:
            	bullet = aliveBulletEnemy1(def, weapon);
            	break; 
            	
          //BULLET WEAPON EYE ATTACK
            case BULLET_EYE_MISSLE:
            	bullet = aliveBulletEyeMisle(def, weapon);
            	break;

            
          //BULLET WEAPON ENEMY_NORMAL
            case BULLET_WEAPON_ENEMY_2:
            	bullet = aliveBulletEnemy2(def, weapon);
            	break;
            	
            	
          //BULLET WEAPON BULLET_WEAPON_ENEMY_3
            case BULLET_WEAPON_ENEMY_3:
            	bullet = aliveBulletEnemy3(def, weapon);
            	break;
            	

          //BULLET WEAPON BULLET_WEAPON_ENEMY_5
            case BULLET_WEAPON_ENEMY_5:
            	bullet = aliveBulletEnemy5(def, weapon);
            	break;
            	
          //BULLET WEAPON BULLET_WEAPON_GRIFFIN
            case ENEMY_GRIFFIN_ELECTRIC:
            	bullet = aliveBulletGriffin(def, weapon);
            	break;
            
          //BULLET WEAPON ENEMY_THOUNGLUONG_BULLET
            case ENEMY_THOUNGLUONG_BULLET:
            	bullet = aliveBulletThuongluong(def, weapon);
            	break;
		}
		
		return bullet;					
	}
	
	/**
	 * Short-range player shot: speed 500, drawn on layer 150, removed after 0.3 s. Its Bullet gets
	 * fTimeApplyDamge (0.2 s) as the damage delay.
	 */
	public void createBulletNormal(Def def, int burst){
		
		Entity entity = world.createEntity();
		// Angle in radians taken from the def speed, so the sprite points along its path. Example:
		// speed (0, 1) gives atan2(1, 0) = π/2 ≈ 1.571, and (-1, 0) gives π. A zero x speed is
		// fine for atan2; (0, 0) gives 0.
		float angel = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
		
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angel));
		Visual visual  = new Visual();
		visual.animator(atlas.bullet_normal,0).addSequence(0, new int[]{0,1,2}).helperPlayIdle(0.2f);		
		
		entity.addComponent(visual);
		entity.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER,def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// Collision is sized from the first animation frame: half its width, then full width and
		// height. Example: a 24×12 region gives Collision(12, 24, 12). Integer division truncates
		// odd widths, so a width of 25 gives 12.
		entity.addComponent(new Collision(atlas.bullet_normal[0].getRegionWidth()/2, 
				atlas.bullet_normal[0].getRegionWidth()
				,atlas.bullet_normal[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));		
		
		
		//thoi gian tinh dam
		entity.addComponent(new Bullet(burst).setDelayTimeApplyDamage(this.fTimeApplyDamge));
		
		float fTimedie = 0.3f;//giay
		entity.addComponent(new Expire(fTimedie));
		
		entity.addToWorld();
		
	}
	
	//dan max
	public void createBulletNormalFinal(Def def, int burst){
		
		// Strongest normal shot, with no visible sprite because its Visual is disabled right after
		// creation. The hit area is sized from bullet_normal_ball[0] the same way as in
		// createBulletNormal. It lives 0.15 s, half the 0.3 s of createBulletNormal. Its Bullet
		// uses setTimeDelay(0.09f) rather than setDelayTimeApplyDamage.
		Entity entity = world.createEntity();
		float angel = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
		
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angel));
		Visual visual  = new Visual(atlas.bullet_normal_ball[0]);
		visual.setEnabled(false);

		
		entity.addComponent(visual);
		entity.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER,def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		entity.addComponent(new Collision(atlas.bullet_normal_ball[0].getRegionWidth()/2, 
				atlas.bullet_normal_ball[0].getRegionWidth()
				,atlas.bullet_normal_ball[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));		
		
		
		//thoi gian tinh dam
		entity.addComponent(new Bullet(burst).setTimeDelay(0.09f));
		
		final float TIME_DIE = 0.15f;
		float fTimedie = TIME_DIE;//giay
		entity.addComponent(new Expire(fTimedie));
		
		entity.addToWorld();
	}
	
	
	/**
	 * Builds an entity attached to parent, chosen by the def kind. Kinds covered are shields,
	 * weapons, weapon effects, boss and enemy weapons, item text and particles. Returns null for
	 * any kind with no case.
	 */
	public Entity createChildrent(Entity parent, Def def){
		
		 Entity child = null;
	    
		 switch (def.getAmorKind()) {
           case SHEILD_001:
        	   child = aliveSheildProtected(parent, def);
               break;
           case SHEILD_002: 
        	   child = aliveSheildEffCirleProtected(parent, def);
               break;  
           case WEAPON_FIRE: 
        	   child = aliveWeaponFire(parent, def);
               break;  
           case WEAPON_MISLE: 
        	   child = aliveWeaponMisle(parent, def);
               break;  
           
           case WEAPON_PET1: 
           	   child = aliveWeaponPet1(parent, def);
               break;
           case WEAPON_PET2: 
           	   child = aliveWeaponPet2(parent, def);
               break;
               
           case WEAPON_PET3: 
          	   child = aliveWeaponPet3(parent, def);
              break;
              
           case WEAPON_ELECTRIC:
        	   child = aliveWeaponElectric(parent, def);
               break;
           
           case WEAPON_ICE:
        	   child = aliveWeaponIce(parent, def);
               break;
               
           case WEAPON_FIREWORK:
        	   child = aliveWeaponFireWork(parent, def);
               break;

           case WEAPON_TENTACLE:
        	   child = aliveWeaponTentacle(parent, def);
               break;
               
           case WEAPON_SINCOS:
        	   child = aliveWeaponSinCos(parent, def);
               break;
               
           case WEAPON_SIN:
        	   child = aliveWeaponSin(parent, def);
               break;
               
           case WEAPON_COS:
        	   child = aliveWeaponCos(parent, def);
               break;
               
           case WEAPON_FIRE_DESTROY:
        	   child = aliveWeaponFireDestroy(parent, def);
               break;
               
           case BULLET_KAME:
        	   child = aliveBulletKame(parent, def);
               break;
               
           case WEAPON_LAVA:
        	   child = aliveWeaponLava(parent, def);
               break;
              
           case WEAPON_THUNDER:
        	   child = aliveWeaponThunder(parent, def);
               break;
               
               
           case EFFECT_WEAPON_FIRE:
        	   child= aliveEffectWeaponFire(parent, def);
        	   break;
               
           case EFFECT_WEAPON_BRISTILE:
         	   child= aliveEffectWeaponBristile(parent, def);
         	   break;	  
               
           case EFFECT_WEAPON_ELECTRIC:
         	   child= aliveEffectWeaponElectric(parent, def);
         	   break;	  
         	   
           case EFFECT_WEAPON_ICE:
         	   child= aliveEffectWeaponICE(parent, def);
         	   break;	  
         	   
           case EFFECT_WEAPON_FIREWORK:
         	   child= aliveEffectWeaponFireWork(parent, def);
         	   break;	 
         	  
           case EFFECT_WEAPON_MISLE:
         	   child= aliveEffectWeaponMisle(parent, def);
         	   break;	
         	   
           case EFFECT_WEAPON_SINCOS:
         	   child= aliveEffectWeaponSincos(parent, def);
         	   break;	
         	   
           case EFFECT_WEAPON_SWET:
         	   child= aliveEffectWeaponSwet(parent, def);
         	   break;	 
         	   
               
           case WEAPON_BOSS_TREE_001:
        	   child = aliveWeaponLeavesBossTre(parent, def);
               break;
               
          
           case WEAPON_BOSS_TREE_002:
        	   child = aliveWeaponFruitBossTre(parent, def);
               break;
               
               
           case WEAPON_BOSS_TREE_003:
        	   child = aliveWeaponFirePlanBossTre(parent, def);
               break;
            
               
           case WEAPON_GRIFFIN_SKILL_001:
        	   child = aliveWeaponGriffinSkill1(parent, def);
               break;
               
           case WEAPON_GRIFFIN_SKILL_0022:
        	   child = aliveWeaponGriffinSkill2(parent, def);
               break;
 
        		  
           case EFFECT_WEAPON_GRIFFIN_SKILL:
        	   child = aliveEffWeaponGriffinSkill(parent, def);
               break;
               
           case WEAPON_GRIFFIN_SKILL_003:
        	   child = aliveWeaponGriffinSkill3(parent, def);
               break;
               
           case WEAPON_LAVA_SKILL_001:
        	   child = aliveWeaponLavaSkill1(parent, def);
               break;
           case WEAPON_LAVA_SKILL_002:
        	   child = aliveWeaponLavaSkill2(parent, def);
               break;
               
           case WEAPON_LAVA_SKILL_003:
        	   child = aliveWeaponLavaSkill3(parent, def);
               break;
               
           case WEAPON_WILLAGE_SKILL_001:
        	   child = aliveWeaponWillageSkill1(parent, def);
               break;
             
           case WEAPON_WILLAGE_SKILL_002:
        	   child = aliveWeaponWillageSkill2(parent, def);
               break;
               
           case WEAPON_WILLAGE_SKILL_003:
        	   child = aliveWeaponWillageSkill3(parent, def);
               break;
           
           case WEAPON_BOSS_ICE_SKILL_001:
        	   child = aliveWeaponBossIceSkill1(parent, def);
               break;
               
           case WEAPON_BOSS_ICE_SKILL_002:
        	   child = aliveWeaponBossIceSkill2(parent, def);
               break;
               
           case WEAPON_BOSS_ICE_SKILL_003:
        	   child = aliveWeaponBossIceSkill3(parent, def);
               break;
           
           //////////TIA
           case WEAPON_BOSS_ICE_SKILL_002_TIA:
        	   child = aliveWeaponBossIceSkill2Tia(parent, def);
               break;
              
          //////////////////////////////////ALIVE ENEMY WEAPONS//////////////////////////////////     
           
       
           case ENEMY_BITE_BULLET:
        	   child = aliveWeaponBiteNormal(parent, def);
               break;
               
       
       //ENEMY_GHOST_BULLET
           case ENEMY_GHOST_BULLET:
        	   child = aliveWeaponGhostMissle(parent, def);
               break;   
               
       //ENEMY_DARTS_BULLET
           case ENEMY_DARTS_BULLET:
        	   child = aliveComponentDarts(parent, def);
               break;   
                   	
               
               
       //ENEMY_BULLET
           case ENEMY_1_BULLET:
        	   child = aliveWeaponEnemy1(parent, def);
               break;              
       
       //ENEMY_MISSLE_EYE_FLY
           case ENEMY_EYE_BULLET:
        	   child = aliveWeaponEyeMisle(parent, def);
               break;                  
               
       //ENEMY_BULLET_BULLET_NORMAL_
           case ENEMY_2_BULLET:
        	   child = aliveWeaponEnemy2(parent, def);
               break;                 
           
       //ENEMY_BULLET_3 
           case ENEMY_3_BULLET:
        	   child = aliveWeaponEnemy3(parent, def);
               break;    
               
       //ENEMY_ENEMY_BULLET_5 
           case ENEMY_5_BULLET:
        	   child = aliveWeaponEnemy5(parent, def);
               break;   
      
           case ENEMY_5_BULLET_GRIFFIN:
        	   child = aliveWeaponGriffin(parent, def);
               break;    
               
          //ENEMY_THOUNGLUONG_ATTACK
           case ENEMY_THOUNGLUONG_ATTACK:
        	   child = aliveWeaponThuongluong(parent, def);
               break;
 
               
           case EFFECT_TEXT_ITEM:
           	   child= aliveAffectItem(parent, def);
              break;	         
               
        
           case PARTICLE_BULLET:
              	   // Called with (parent, def), so this resolves to a two-argument overload, not
              	   // the (Def, String, float) aliveComponentParticle defined above.
              	   child= aliveComponentParticle(parent, def);
              break;	
              
           case PARTICLE_BULLET_ICE:
            	   child= aliveComponentParticleIce(parent, def);
            break;		               
  
	   }
	
	 	return child;
	}

	
}
