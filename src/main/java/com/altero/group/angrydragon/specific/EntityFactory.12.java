package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.Armor;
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
 * Builds Artemis entities for bullets, boss skills, pets and a particle. Each builder adds every
 * component before addToWorld, so systems match the entity against its full component set. A
 * component added after addToWorld would need the entity flagged as changed.
 */
public class EntityFactory  {


	/**
	 * Both start null. Every builder uses world, and two builders use atlas, so they must be
	 * assigned before any builder is called.
	 */
	private World world = null;
    private R.GameAtlas atlas=null;
    /**
     * Lowest thunder slot allowed; a smaller selected index is raised to this value.
     */
    int defaulSpecialSkill;
    float TIME_PENDING_TO_MAX,TIMES;
    /**
     * Per-skill levels for the boss skills. The boss builders read entries 0 to 2.
     */
    int[] levelBullet ;
    private LevelShare levelShared;
    

	private Entity aliveWeaponLava(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// Rows come from the selected lava slot and its level exactly as returned. There is no
		// floor like the one the thunder builder applies, so a level of 0 reads row 0.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[G.config.indexSelectLava][G.config.getLevelLava(G.config.indexSelectLava)]), 
				G.levelVaules.f(U.KF_SKILL_LAVA_TIME_PENDING[G.config.indexSelectLava][G.config.getLevelLava(G.config.indexSelectLava)]))
				.setMaxBullesOneShot((short)G.levelVaules.i(U.KI_SKILL_LAVA_QUANTITY[G.config.indexSelectLava][G.config.getLevelLava(G.config.indexSelectLava)]),
		                     0f));

		_entity.addComponent(new Side(
		        def.getSide(),
				def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addComponent(new Visual());
		// The lifetime reads the same slot and level as the weapon, so damage, rate, count and
		// timeout all come from one row.
		_entity.addComponent(new Expire(
                    G.levelVaules.f(U.KF_SKILL_LAVA_TIME_OUT[G.config.indexSelectLava][G.config.getLevelLava(G.config.indexSelectLava)])));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponLavaSkill1(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// The bullet count comes from a float lookup cast to short, which truncates toward zero:
		// 2.9 becomes 2. Every boss-skill builder needs levelBullet to hold at least three entries
		// and def.getID() to be a valid boss row.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[0]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[0]]))
				.setMaxBullesOneShot((short)G.levelVaules.f(U.KI_BOSS_QUALITY[def.getID()][levelBullet[0]]),
		                     0.05f)
				.setTimeEffAffterShot(0.001f, 1));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponLavaSkill2(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[2]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[2]]))
				.setMaxBullesOneShot((short)6,
		                     0.001f)
				.setTimeEffAffterShot(0.001f, 1));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponLavaSkill3(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[1]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[1]]))
				.setMaxBullesOneShot((short)1,
		                     0.001f)
				.setTimeEffAffterShot(0.001f, 1));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}
	private Entity aliveWeaponLeavesBossTre(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[1]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[1]]))
				.setMaxBullesOneShot((short)3,
		                     0.01f)
				.setTimeEffAffterShot(0.1f, 1));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponMisle(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// The after-shot effect time is 0.1 only when the bullet's armor kind equals the gun kind
		// from Utils, and 0 otherwise. SinCos and Tentacle use the same rule.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_GUN_FOLLOWBALL_TIME_PENDING[def.getLevel()]))
				.setTimeEffAffterShot(
					          Utils.getArmorKindGun() == def.getAmorKind()? 0.1f:0.0f,
					          1));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	/**
	 * Table-driven by def.getLevel() alone, with no per-shot count or after-shot effect set.
	 */
	private Entity aliveWeaponPet1(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_RUPY_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_PET_RUPY_TIME_PENDING[def.getLevel()])));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponPet2(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_PET_DAKOTA_TIME_PENDING[def.getLevel()])));

		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponPet3(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_LOKI_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_PET_LOKI_TIME_PENDING[def.getLevel()]))
				);

		Visual visual2 = new Visual();
        // Sequence 0 holds the single frame 4. Sequence 3 plays 0, 0, 1, 2, 3, 4, so frame 0 is
        // shown twice.
        visual2.animator(atlas.weapon_pet2, 4)
            .addSequence(0, what("",4))
            .addSequence(3, what("",0,0,1,2,3,4));
        
        _entity.addComponent(visual2);
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponSin(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// Damage and rate are fixed here rather than looked up by level, with one bullet per shot.
		_entity.addComponent(new Weapon(100, 0.7f)
				.setMaxBullesOneShot((short)1,
		                     0f));
		
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		// visual
		_entity.addComponent(new Visual());
		    
		
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponSinCos(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_GUN_TWISTEDBALL_TIME_PENDING[def.getLevel()]))
				.setTimeEffAffterShot(
						          Utils.getArmorKindGun() == def.getAmorKind()? 0.1f:0.0f,
						          1));

		
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addComponent(new Visual());
		    
		
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponTentacle(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_GUN_COMETBALL_TIME_PENDING[def.getLevel()]))
				.setTimeEffAffterShot(
						          Utils.getArmorKindGun() == def.getAmorKind()? 0.1f:0.0f,
						          1));
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		    
		_entity.addComponent(new Visual());
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponThunder(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		
		// These are fields of the factory, not of the entity. Every thunder build zeroes them for
		// any later reader.
		TIME_PENDING_TO_MAX = 0.0f;
		TIMES = 0.0f;

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// the selected thunder skill is never below the default one; its level is at least 1
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder][G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)<1?1:G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)]), 
				G.levelVaules.f(U.KF_SKILL_THUNDER_TIME_PENDING[G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder][G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)<1?1:G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)]))
				.setMaxBullesOneShot((short)G.levelVaules.i(U.KI_SKILL_THUNDER_QUANTITY[G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder][G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)<1?1:G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)]),
		                     0.1f));

				
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_PLAYER));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		// This is the same clamp as the weapon rows, written the other way round. A level of 0 or
		// below reads row 1.
		_entity.addComponent(new Expire(
                 G.levelVaules.f(U.KF_SKILL_THUNDER_TIME_OUT[G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder][G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder)>=1?G.config.getLevelThunder(G.config.indexSelectThunder<defaulSpecialSkill? defaulSpecialSkill:G.config.indexSelectThunder):1])));
		_entity.addComponent(new Visual());
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponThuongluong(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y)
				.setMassForce(0, 0));

		// Enemy tables are indexed [level][id], the reverse of the boss tables. Damage is
		// multiplied by the shared level percent and then truncated by the int cast, so 25 times
		// 1.5 gives 37.5, stored as 37. levelShared must be set before this runs, or it throws
		// NullPointerException.
		_entity.addComponent(new Weapon((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()])*levelShared.getPercentMoveHPAndDamage()), 
				G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[def.getLevel()][def.getID()]))
				.setTimeEffAffterShot(0.01f, 3));
		
		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20, 20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponWillageSkill1(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[0]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[0]]))
				.setMaxBullesOneShot((short)4,
		                     0.05f)
				.setTimeEffAffterShot(0.05f, 1));	
		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponWillageSkill2(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// The time pending is fixed at 0 rather than read from the table. The bullet count is
		// truncated the same way as in the other boss skills.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[1]]), 
				0.0f)
				.setMaxBullesOneShot((short)G.levelVaules.f(U.KI_BOSS_QUALITY[def.getID()][levelBullet[1]]),
		                     0.02f)
				.setTimeEffAffterShot(5.0f, 1));	

		Visual visual2 = new Visual();
        // what() only packs its ints, so sequence 0 plays frames 0, 1 and 2. atlas must be
        // assigned before this runs.
        visual2.animator(atlas.w_boss_village_skill2, 0)
        		.addSequence(0, what("",0,1,2)).helperPlayIdle(0.5f);

        
		_entity.addComponent(visual2);
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponWillageSkill3(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[2]]), 
				G.levelVaules.f(U.KF_BOSS_TIME_PENDING[def.getID()][levelBullet[2]]))
				.setMaxBullesOneShot((short)G.levelVaules.f(U.KI_BOSS_QUALITY[def.getID()][levelBullet[2]]),
		                     0.05f)
				.setTimeEffAffterShot(0.001f, 1));	
		_entity.addComponent(new Visual());
		_entity.addComponent(new Side(def.getSide(), def));
		_entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));

		_entity.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.WEAPON_ENEMY));

		_entity.addComponent(new Collision(
				20,20));
		_entity.addComponent(new ParentComponent(
				parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addToWorld();
		return _entity;
	}
	/**
	 * Returns the varargs array itself and ignores the token, so what(token, 0, 1, 2) yields {0,
	 * 1, 2}.
	 */
	@SuppressWarnings("unused")
	private static int[] what(String token, int... values) { return values; }
	/**
	 * The same pass-through for rows of frames; the token is ignored.
	 */
	@SuppressWarnings("unused")
	private static int[][] whatTree(String token, int[]... values) { return values; }

	/**
	 * This is the only public builder. It creates a decoration with the decoration side and armor
	 * kind, a zero-size collision, render layer 80, a speed of 250 set on top of def's speeds, and
	 * a lifetime of 10 passed to Expire.
	 */
	public Entity aliveComponentParticle(Entity parent, Def def) {
		Entity _entity = world.createEntity();

		_entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		
		
		_entity.addComponent(new Visual());
		
		_entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		_entity.addComponent(new Side(U.DECORATION,def));
		_entity.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setSpeed(250));
		_entity.addComponent(new Collision(0,0,0));
		_entity.addComponent(new RenderLayer(80));
		// The effector receives the entity being built, so the entity must already exist at this
		// point.
		_entity.addComponent(new Effector(_entity,"eff_boilt"));
		_entity.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addComponent(new Expire(10));
		
		
		_entity.addToWorld();
		return _entity;
	}
}
