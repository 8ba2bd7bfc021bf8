package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.MoveSinComponent;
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
 * Builds the game's Artemis entities. Each method creates an entity, attaches its components and
 * calls addToWorld last, so systems see the full component set when the entity joins the world.
 * Components added after addToWorld would not be matched without a world refresh.
 */
public class EntityFactory {
	private World world = null;
	private R.GameAtlas atlas = null;
	/**
	 * Damage-apply delay in seconds for thunder bullets only.
	 */
	private float fTimeApplyDamge = 0.2f;
	/**
	 * Lowest thunder skin index; a smaller configured selection is raised to this value.
	 */
	int defaulSpecialSkill;
	/**
	 * Thunder bullet lifetime. It is read and changed on every thunder shot, so it carries state
	 * between bullets.
	 */
	float TIME_PENDING_TO_MAX;
	/**
	 * Count of thunder bullets fired, kept as a float; only compared against 10.
	 */
	float TIMES;

	/**
	 * Player bullet whose path is driven by MoveSinComponent; it is the only bullet here that sets
	 * a mass force on its Transform.
	 */
	private Entity aliveBulletSin(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// Loops frames 0 to 2 of bullet_sincos at 0.4 per step.
		v.animator(atlas.bullet_sincos, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.4f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[def.getLevel()])));
		// The hitbox is sized from frame 0. The first argument is half the frame width, so a 64 px
		// frame gives 32, 64 and its height.
		entity.addComponent(
				new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2, atlas.bullet_sincos[0].getRegionWidth(),
						atlas.bullet_sincos[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		entity.addComponent(new Bullet(Weapon.getDamage()).setTimeMove(0.2f));
		entity.addComponent(new MoveSinComponent(true));
		entity.addToWorld();
		return entity;
	}

	private Entity aliveBulletTentacle(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		v.animator(atlas.bullet_tentacle, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.3f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_COMETBALL_SPEED[def.getLevel()])));
		entity.addComponent(new Collision(atlas.bullet_tentacle[0].getRegionWidth() / 2,
				atlas.bullet_tentacle[0].getRegionWidth(), atlas.bullet_tentacle[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		// Damage is delayed 0.3 s here, whereas the sin bullet uses a move time instead.
		entity.addComponent(new Bullet(Weapon.getDamage()).setTimeDelay(0.3f));

		// The Effector takes this entity before it is added to the world, and the
		// "e_bullet_tentacle" key selects its effect.
		entity.addComponent(new Effector(entity, "e_bullet_tentacle"));
		entity.addToWorld();
		return entity;
	}

	private Entity aliveBulletThunder(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// the selected thunder skin, never below the default special skill
		int id = (G.config.indexSelectThunder < defaulSpecialSkill) ? defaulSpecialSkill : G.config.indexSelectThunder;
		// id must also be below atlas.bulletThunder.length, because the clamp applies only from
		// below.
		v.animator(atlas.bulletThunder[id], 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// The hitbox is 80% of the frame width, truncated to int. A 100 px frame gives 50, 80 and
		// its height.
		entity.addComponent(new Collision(atlas.bulletThunder[id][0].getRegionWidth() / 2,
				(int) (atlas.bulletThunder[id][0].getRegionWidth() * .8f), atlas.bulletThunder[id][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		entity.addComponent(new Bullet(Weapon.getDamage()).setDelayTimeApplyDamage(fTimeApplyDamge));
		// Each shot extends the lifetime by 1 ms and counts the shot. Starting from t, shots 1 to
		// 9 expire after t + 0.001 × n seconds.
		TIME_PENDING_TO_MAX = TIME_PENDING_TO_MAX + 0.001f; // change time ban
															// ra giang ra
		TIMES = TIMES + 1; // change time ban ra giang ra
		// From the 10th shot on, every call pins the lifetime to 0.3 s, because this method never
		// lowers TIMES.
		if (TIMES >= 10) {
			TIME_PENDING_TO_MAX = 0.3f;
		}
		entity.addComponent(new Expire(TIME_PENDING_TO_MAX));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Enemy-armored bullet; its side comes from def rather than a fixed constant.
	 */
	private Entity aliveBulletThuongluong(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// Defs with ID 36 or 37 use the second row of bulletThuongLuong; every other ID uses the
		// first.
		int id = (def.getID() == 36 || def.getID() == 37) ? 1 : 0;
		v.animator(atlas.bulletThuongLuong[id], 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.3f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		entity.addComponent(new Side(def.getSide(), def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(400));
		entity.addComponent(new Collision(atlas.bulletThuongLuong[id][0].getRegionWidth() / 2,
				atlas.bulletThuongLuong[id][0].getRegionWidth(), atlas.bulletThuongLuong[id][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		entity.addComponent(new Bullet(Weapon.getDamage()).setTimeMove(0.3f));
		// The sin flag is false here and true for the player's sin bullet, paired with a 0.3 s
		// move time instead of 0.2.
		entity.addComponent(new MoveSinComponent(false));
		entity.addToWorld();
		return entity;
	}

	private int[] frameWeaponMC;
	/**
	 * Boss table column indices: [0] is used for skill 1 speed, [1] for griffin skill damage and
	 * [2] for skill 3 speed. This array must hold at least three entries.
	 */
	int[] levelBullet;

	private Entity aliveBulletWillageSkill1(Def det, Weapon weapon) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual(atlas.b_boss_village_skill1);
		v2.setFlipX(det.isMoveRight());
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		entity.addComponent(new Side(U.ENEMY, det));
		// Boss speed is looked up by def ID and level column, then halved for this skill.
		entity.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[det.getID()][levelBullet[0]]) / 2));
		entity.addComponent(new Collision(atlas.b_boss_village_skill1.getRegionWidth(),
				atlas.b_boss_village_skill1.getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		Bullet b = new Bullet(weapon.getDamage());
		b.setTimeDelay(0.5f);
		entity.addComponent(b);
		entity.addToWorld();
		return entity;
	}

	private Entity aliveBulletWillageSkill3(Def det, Weapon weapon) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual();
		v2.setFlipX(det.isMoveRight());
		// The sequence ends on frame 0 again, so each pass returns to the first image.
		v2.animator(atlas.b_boss_village_skill3, 0).addSequence(0, new int[] { 0, 1, 2, 3, 4, 0 })
				.helperPlayIdle(0.5f);
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		entity.addComponent(new Side(U.ENEMY, det));
		entity.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[det.getID()][levelBullet[2]])));
		// The hitbox uses half the frame width and the full height.
		entity.addComponent(new Collision((int) (atlas.b_boss_village_skill3[0].getRegionWidth() * 0.5f),
				atlas.b_boss_village_skill3[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		Bullet b = new Bullet(weapon.getDamage());
		// Damage lands 0.5 s after contact, and the bullet is removed after 2 s.
		b.setDelayTimeApplyDamage(0.5f);
		entity.addComponent(b);
		entity.addComponent(new Expire(2.0f));
		entity.addToWorld();
		return entity;
	}

	private Entity aliveCrater(Def def) {
		Entity entity = world.createEntity();
		// The crater sits 50 units below the spawn point.
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y - 50));
		// Picks a random crater image from the row for def.getLevel(); that row must be non-empty,
		// or nextInt throws.
		TextureRegion textureRegion = atlas.crater[def.getLevel()][G.rand
				.nextInt(atlas.crater[def.getLevel()].length)];
		Visual v2 = new Visual(textureRegion);
		entity.addComponent(v2);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		entity.addComponent(new Side(U.DECORATION, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150f));
		// The hitbox is measured from affectItem[0] scaled by the visual's scale, not from the
		// chosen crater image.
		entity.addComponent(new Collision((int) (atlas.affectItem[0].getRegionWidth() * v2.getScaleX()) / 2,
				(int) (atlas.affectItem[0].getRegionWidth() * v2.getScaleX()),
				(int) (atlas.affectItem[0].getRegionHeight() * v2.getScaleY())));
		// Layer 0 is the lowest value used in this class; bullets use 150 and weapon effects 151.
		entity.addComponent(new RenderLayer(0));
		entity.addToWorld();
		return entity;
	}

	private Entity aliveEffDestroyFireWork(Def det) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual();
		v2.setFlipX(det.isMoveRight());
		// Sequence 3 is driven by helperManualAim instead of an idle loop, as in every weapon
		// effect below.
		v2.animator(atlas.destroy_firework, 0).addSequence(3, new int[] { 0, 1, 2, 3 })
				.helperManualAim(1f);
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		entity.addComponent(new Side(U.PLAYER, det));
		entity.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()).setSpeed(150f));
		// Width comes from destroy_firework and height from bullet_firework; both atlases must be
		// loaded.
		entity.addComponent(new Collision(atlas.destroy_firework[0].getRegionWidth() / 2,
				atlas.destroy_firework[0].getRegionWidth(), atlas.bullet_firework[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(151));
		entity.addComponent(new Expire(4.0f));
		entity.addToWorld();
		return entity;
	}

	private Entity aliveEffWeaponGriffinSkill(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual visual = new Visual();
		visual.animator(atlas.e_boss_griffin_skill2, 0).addSequence(0, new int[] { 0, 1, 2 })
				.helperPlayIdle(0.1f);
		eff.addComponent(visual);
		eff.addComponent(new Side(det.getSide(), det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		// A fixed 20 by 20 hitbox, independent of the animation frames.
		eff.addComponent(new Collision(20,20));
		// Attaches the effect to holder, passing the spawn position along with it.
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		// Damage is taken from the boss damage table rather than from a Weapon; the entity gets no
		// Expire.
		eff.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[det.getID()][levelBullet[1]])));
		eff.addToWorld();
		return eff;

	}

	private Entity aliveEffectWeaponBristile(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		// frameWeaponMC supplies the frame order for every weapon effect and must be assigned
		// before any of these methods runs.
		v.animator(atlas.effect_weapon_bristle, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		// Zero-size hitbox for a decorative effect that follows its holder and expires after 5 s.
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponSwet(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_swet, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponSincos(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_sincos, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponMisle(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_misle, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponICE(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_ice, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponFireWork(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_firework, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponFire(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_fire, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveEffectWeaponElectric(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_electric, 0).addSequence(3, frameWeaponMC)
				.helperManualAim(0.5f);
		eff.addComponent(v);
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		eff.addComponent(new Side(U.PLAYER, det));
		eff.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		eff.addComponent(new Collision(0, 0));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new RenderLayer(151));
		eff.addComponent(new Expire(5.f));
		eff.addToWorld();
		return eff;
	}

	private Entity aliveComponentDarts(Entity holder, Def det) {
		Entity comAmimal = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		comAmimal.addComponent(temp);
		Visual v = new Visual(atlas.bodyDarts);
		v.setFlipX(det.isMoveRight());
		comAmimal.addComponent(v);
		comAmimal.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		comAmimal.addComponent(new Side(U.DECORATION, det));
		comAmimal.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()));
		comAmimal.addComponent(new Collision(atlas.bodyDarts.getRegionWidth() / 2,
				atlas.bodyDarts.getRegionWidth(), atlas.bodyDarts.getRegionHeight()));
		// Layer 78 places the darts body between the crater layer (0) and the bullet layers
		// (150–151).
		comAmimal.addComponent(new RenderLayer(78));
		comAmimal.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		comAmimal.addToWorld();
		return comAmimal;

	}
}
