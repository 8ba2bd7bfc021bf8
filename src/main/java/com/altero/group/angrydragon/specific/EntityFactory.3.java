package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.MoveSinComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.common.G;
import com.altero.group.common.R;

/**
 * Builds the entities for the various bullet kinds: each method creates an entity,
 * attaches its components and adds it to the world.
 */
public class EntityFactory
{
	private World				world							= null;
	private R.GameAtlas			atlas							= null;
	/**
	 * Damage delay shared by boss ice skill 1 and the skill 2 child bullet. Boss ice skill 2
	 * passes its own literal .2f, so changing this field does not affect it.
	 */
	private float				fTimeApplyDamge					= .2f;

	private int[]				frameBulletEletric;

	int							levelBullet[];

	private LevelShare			levelShared;

	/**
	 * Enemy-armor bullet whose side is copied from the spawn definition rather than fixed. It
	 * moves at a constant 300 and has a single-frame idle animation.
	 */
	private Entity aliveBulletBiteNormal(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletBiteNormal, 0).addSequence(0, new int[] { 0 }).helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(300f));

		e.addComponent(new Collision(atlas.bulletBiteNormal[0].getRegionWidth() / 2,
				atlas.bulletBiteNormal[0].getRegionWidth(), atlas.bulletBiteNormal[0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));

		e.addComponent(new Bullet(_weapon.getDamage()));

		// Every component is attached before the entity enters the world. Systems therefore match
		// it with its full component set on the first update.
		e.addToWorld();

		return e;
	}

	/**
	 * Boss ice skill 1. The side is always ENEMY, the speed comes from the boss table at
	 * levelBullet[0], and the bullet is removed by an Expire of 1.
	 */
	private Entity aliveBulletBossIceSkill1(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		// Flip is the inverse of the move direction, unlike the player and basic enemy bullets.
		v.setFlipX(!_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skill1, 0).addSequence(3, new int[] { 0, 1, 2, 3, 4, 5, 6, 7 })
				.helperManualAim(1.f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[_spawnDef.getID()][levelBullet[0]])));

		// The collision size is a truncated fraction of the first frame. A 50-pixel-wide frame
		// gives 30.
		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill1[0].getRegionWidth() * .6f),
				(int) (atlas.b_boss_ice_skill1[0].getRegionHeight() * 1f)));
		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		b.setDelayTimeApplyDamage(fTimeApplyDamge);
		e.addComponent(b);

		e.addComponent(new Expire(1f));

		e.addToWorld();

		return e;
	}

	/**
	 * Boss ice skill 2. A slow bullet that carries a child spawn request and has no Expire.
	 */
	private Entity aliveBulletBossIceSkill2(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!_spawnDef.isMoveRight());
		// The sequence ends on frame 0 again, so the idle loop restarts from the frame it began
		// on.
		v.animator(atlas.b_boss_ice_skill2, 0).addSequence(0, new int[] { 0, 1, 2, 3, 0 }).helperPlayIdle(.35f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(100f));

		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill2[0].getRegionWidth() * .2f),
				(int) (atlas.b_boss_ice_skill2[0].getRegionHeight() * .8f)));
		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		b.setDelayTimeApplyDamage(.2f);
		e.addComponent(b);

		// The child is described only by its armor kind. The entity that creates it decides what
		// that kind spawns.
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_2_TIA)));

		e.addToWorld();

		return e;
	}

	/**
	 * Child bullet of boss ice skill 2, rotated to face its velocity.
	 */
	private Entity aliveBulletBossIceSkill2Tia(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		// Adds a quarter turn (pi/2) to the travel direction from atan2, so the sprite is rotated
		// 90 degrees past its heading. Speed (0, 1) gives atan2 = pi/2 and an angle of pi. A zero
		// velocity gives atan2(0, 0) = 0, so the angle is pi/2.
		float ang = 1.5707964f + (float) Math.atan2(_spawnDef.getSpeedY(), _spawnDef.getSpeedX());

		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y).setAngle(ang));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skil2_1, 0).addSequence(0, new int[] { 0, 1, 2, 0 }).helperPlayIdle(.5f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(300f));

		e.addComponent(new Collision((int) (atlas.b_boss_ice_skil2_1[0].getRegionWidth() * .2f),
				(int) (atlas.b_boss_ice_skil2_1[0].getRegionHeight() * .8f)));
		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		b.setDelayTimeApplyDamage(fTimeApplyDamge);
		e.addComponent(b);

		e.addToWorld();

		return e;
	}

	private Entity aliveBulletBossIceSkill3(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		// Same quarter-turn offset as the skill 2 child bullet. Speed (1, 0) gives an angle of
		// pi/2.
		float ang = 1.5707964f + (float) Math.atan2(_spawnDef.getSpeedY(), _spawnDef.getSpeedX());
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y).setAngle(ang));

		Visual v = new Visual();
		v.setFlipX(!_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skill3, 0).addSequence(0, new int[] { 0, 1, 2, 0 }).helperPlayIdle(.3f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(200f));

		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill3[0].getRegionWidth() * .5f),
				(int) (atlas.b_boss_ice_skill3[0].getRegionHeight() * .8f)));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Player bullet with sinusoidal movement. Its speed comes from the level table indexed by
	 * spawn level.
	 */
	private Entity aliveBulletCos(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		e.addComponent(
				new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y).setMassForce(10f,
						50f));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());

		v.animator(atlas.bullet_sincos, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.4f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2,
				atlas.bullet_sincos[0].getRegionWidth(), atlas.bullet_sincos[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		// The movement time is set on the Bullet together with the MoveSinComponent below. Both
		// are needed for this kind.
		e.addComponent(new Bullet(_weapon.getDamage()).setTimeMove(.2f));
		e.addComponent(new MoveSinComponent(false));

		e.addToWorld();

		return e;
	}

	/**
	 * Uses a single atlas region rather than an animator, so the Visual is built directly from it.
	 */
	private Entity aliveBulletElePhenFly(Def _spawnDef)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		// bullet_elephenFy is one region, not an array, so the collision below reads it without an
		// index.
		Visual v = new Visual(atlas.bullet_elephenFy);
		v.setFlipX(_spawnDef.isMoveRight());

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(400f));

		e.addComponent(new Collision(atlas.bullet_elephenFy.getRegionWidth() / 2,
				atlas.bullet_elephenFy.getRegionWidth(), atlas.bullet_elephenFy.getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		// This kind takes no Weapon. Its damage is the level and ID table value scaled by the
		// shared percent and truncated to int. For example, 25 * 1.1 = 27.5 becomes 27.
		e.addComponent(new Bullet(
				(int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[_spawnDef.getLevel()][_spawnDef.getID()])
						* levelShared.getPercentMoveHPAndDamage())));

		e.addToWorld();

		return e;
	}

	/**
	 * Player bullet whose frames come from frameBulletEletric instead of an inline list.
	 */
	private Entity aliveBulletElectric(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());

		// The first entry of frameBulletEletric is the starting frame and the whole array is the
		// sequence. It must be a non-empty array before any electric bullet is created.
		v.animator(atlas.bullet_electric, frameBulletEletric[0]).addSequence(0, frameBulletEletric)
				.helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		// The speed is read with i(), while the other player guns read their speed tables with
		// f().
		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KF_GUN_ELECTRICBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision(atlas.bullet_electric[0].getRegionWidth(),
				atlas.bullet_electric[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));

		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	private Entity aliveBulletEnemy1(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletEnemy1, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.3f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(400f));

		e.addComponent(new Collision(atlas.bulletEnemy1[0].getRegionWidth() / 2,
				atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();
		return e;
	}

	private Entity aliveBulletEnemy2(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletEnemy2, 0).addSequence(0, new int[] { 0, 1 }).helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(300f));

		e.addComponent(new Collision(atlas.bulletEnemy2[0].getRegionWidth() / 2,
				atlas.bulletEnemy2[0].getRegionWidth(), atlas.bulletEnemy2[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();
		return e;
	}

	private Entity aliveBulletEnemy3(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletEnemy3, 0).addSequence(0, new int[] { 0, 1 }).helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(300f));

		e.addComponent(new Collision(atlas.bulletEnemy3[0].getRegionWidth() / 2,
				atlas.bulletEnemy3[0].getRegionWidth(), atlas.bulletEnemy3[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();
		return e;
	}

	private Entity aliveBulletEnemy5(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletEnemy5, 0).addSequence(0, new int[] { 0, 1 }).helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(500f));

		e.addComponent(new Collision(atlas.bulletEnemy5[0].getRegionWidth() / 2,
				atlas.bulletEnemy5[0].getRegionWidth(), atlas.bulletEnemy5[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));

		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();
		return e;
	}

	/**
	 * Reuses the enemy 1 atlas and animation, so it looks the same as enemy 1 bullets.
	 */
	private Entity aliveBulletEyeMisle(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bulletEnemy1, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.3f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(400f));

		e.addComponent(new Collision(atlas.bulletEnemy1[0].getRegionWidth() / 2,
				atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * bullet_fire is two-dimensional. Only row 0 is used, whatever the spawn level.
	 */
	private Entity aliveBulletFire(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bullet_fire[0], 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.2f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_FIREBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision((int) (atlas.bullet_fire[0][0].getRegionWidth() * .6f),
				(int) (atlas.bullet_fire[0][0].getRegionHeight() * .5f)));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	private Entity aliveBulletFireDestroy(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bullet_firedestroy, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.3f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_SWEEPBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision(atlas.bullet_firedestroy[0].getRegionWidth() / 2,
				atlas.bullet_firedestroy[0].getRegionWidth(), atlas.bullet_firedestroy[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Tree boss bullet. It is positioned from the region height, has a random vertical end point
	 * and expires after 3.
	 */
	private Entity aliveBulletFirePlanBossTree(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		// The entity starts half a region height below the spawn point. The bullet's begin Y keeps
		// the unshifted spawn Y.
		e.addComponent(new Transform(_spawnDef.getPostionInit().x,
				_spawnDef.getPostionInit().y - (atlas.bullet_boss_tree_plan.getRegionHeight() / 2)));

		Visual v = new Visual(atlas.bullet_boss_tree_plan);
		v.setFlipX(_spawnDef.isMoveRight());
		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[_spawnDef.getID()][levelBullet[2]])));

		e.addComponent(new Collision((int) (atlas.bullet_boss_tree_plan.getRegionWidth() * .7f),
				atlas.bullet_boss_tree_plan.getRegionHeight()));

		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		// Records the spawn Y before the shift applied to the Transform above.
		b.setPointBeginY(_spawnDef.getPostionInit().y);

		// The end Y is drawn from [50, h/2 - 50), where h is the region height. For h = 400 that
		// is 50..149. The bound h/2 - 100 must stay positive, so the region must be at least 202
		// pixels tall.
		b.setPointEndY(G.rand
				.nextInt((atlas.bullet_boss_tree_plan.getRegionHeight() / 2) - 100) + 50);

		e.addComponent(b.setDelayTimeApplyDamage(.5f));

		// Only this kind and boss ice skill 1 get an Expire here. The others end through other
		// means.
		e.addComponent(new Expire(3f));

		e.addToWorld();

		return e;
	}

	private Entity aliveBulletFireWork(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());
		v.animator(atlas.bullet_firework, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.4f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_FIREWORKBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision(atlas.bullet_firework[0].getRegionWidth() / 2,
				atlas.bullet_firework[0].getRegionWidth(), atlas.bullet_firework[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage())
				.setTimeDelay(_spawnDef.getLevel() > 0 ? .5f / _spawnDef.getLevel() : .5f));

		e.addToWorld();

		return e;
	}

}
