/*
 * Builds the game's entities from a Def: the player, pets, enemies, bosses, bullets, attached
 * weapons and short-lived effects, each made by putting Artemis components together. Three public
 * dispatchers switch on def.getAmorKind(). create(Def) handles stand-alone actors and decorations.
 * createBullet(Def, Weapon) handles projectiles whose damage comes from the firing Weapon.
 * createChildrent(Entity, Def) handles weapons, shields and effects tied to a parent through
 * ParentComponent. Each private builder follows one recipe: createEntity, then Transform, Visual,
 * Armor, Side, Velocity, Collision and usually RenderLayer, then addToWorld. Enemy stats come from
 * U tables indexed [level][ID] through G.levelVaules and are scaled by
 * levelShared.getPercentMoveHPAndDamage(), while boss tables are indexed [ID][column]; a few
 * fields carry state from one call to the next.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.World;
import com.altero.group.common.R;
import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Bullet;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.ControlWaveBoss;
import com.altero.group.angrydragon.components.DataGift;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.InitBoss;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.RenderLayer;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Visual;
import com.altero.group.common.G;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.MoveSinComponent;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.components.Alpha;
import com.altero.group.angrydragon.components.Effector;
import com.altero.group.angrydragon.components.SoundComponent;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.altero.group.angrydragon.components.AIMove;
import com.altero.group.angrydragon.components.AIMoveAction;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Armor.ArmorKindSide;

/**
 * Class EntityFactory used for creating new {@link com.artemis.Entity}s for a
 * {@link com.artemis.World}.
 */

public class EntityFactory {

	/**
	 * Artemis world that every builder creates its entity in and registers it with. Only the
	 * constructor assigns it.
	 */
	private World world = null;
	/**
	 * Sprite regions for bullets, enemies, boss projectiles, effects and items. The player, the
	 * pets and enemy A draw from atlasPlayer instead, and boss bodies come from levelShared's game
	 * scene.
	 */
	private R.GameAtlas atlas = null;
	private R.PlayerAtlas atlasPlayer = null;
	/**
	 * Delay passed to setDelayTimeApplyDamage by the normal bullet, the kame, thunder, the tape
	 * boss skill-1 and skill-2 side bullets. Changing it retimes all of them at once.
	 */
	private float fTimeApplyDamge = 0.2f;
	/**
	 * Offset of the selected gun child from the player, handed to AddChild in alivePLayer. Both
	 * fields are public and mutable: alivePLayer sets them to 130 and 0 when skin 2 is chosen, and
	 * they keep those values for every later player this factory builds.
	 */
	public int xBullet = 120;
	public int yBullet = -10;

	/**
	 * Frame lists per player skin, indexed by G.config.isSelectedMCID(). alivePLayer registers
	 * each skin's three rows as sequences 0, 5 and 3, and uses the first entry of row 1 (frame 5
	 * for all three skins) to size the collision box. whatTree and what discard their strings, so
	 * only the order of rows and entries matters.
	 */
	public static int[][][] framePlayer = {
			
			// SKIN 1
			whatTree(
					"mc1",
					what("idle", 4, 3, 2, 1, 0, 4),
					what("die", 5),
					what("animdie", 5, 6, 7, 8, 9)),
			
			// SKIN 2
			whatTree("mc2",
					what("idle", 0, 1, 2, 3, 4, 0),
					what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)),
			
			// SKIN 3			
			whatTree("mc3",
					what("idle", 0, 1, 2, 3, 4, 0),
					what("die", 5),
					what("animdie", 5, 6, 7, 8, 9, 10)) };

	/**
	 * Frames for the electric bullet's sequence 0. Entry 0 also gives the starting frame passed to
	 * animator, so reordering this array changes the first frame shown.
	 */
	private int[] frameBulletEletric = new int[] { 0, 1, 2, 0 };

	/**
	 * Lower bound for the selected kame, lava-bullet and thunder indexes: a selection below it is
	 * replaced by it. It starts at 0 and nothing in this class assigns it.
	 */
	int defaulSpecialSkill = 0;
	/**
	 * Expiry handed to the next thunder bullet and a count of thunder bullets made.
	 * aliveWeaponThunder resets both to zero and aliveBulletThunder advances them, so the ramp
	 * only restarts when a new thunder weapon is built.
	 */
	float TIME_PENDING_TO_MAX = 0;
	float TIMES = 0;

	private int[] alignMC = new int[] { -20, -30, -50 };
	/**
	 * Frames 0 to 3, written as one less than 1 to 4. Every weapon effect builder plays them as
	 * sequence 3.
	 */
	private int[] frameWeaponMC = new int[] { 1 - 1, 2 - 1, 3 - 1, 4 - 1 };

	/**
	 * Row 0 counts down from 9 to 5 and row 1 from 4 to 0. Every bite enemy registers them as its
	 * sequences 0 and 3, whichever of the three bite sheets it uses.
	 */
	int[][] frameBite = new int[][] { { 9, 8, 7, 6, 5 }, { 4, 3, 2, 1, 0 } };
	/**
	 * Offset of the bite weapon child, x 0 and y -10, passed to AddChild by the bite enemies that
	 * carry a weapon.
	 */
	float[] xyBite = new float[] { 0f, -10f };
	/**
	 * Row 0 has seven frames for atlas.effLavaDestroy and row 1 has five for
	 * atlas.effLavaDestroy2. aliveLavaDestroy uses the same index for the sheet and the row.
	 */
	int[][] frameLavaDestroy = new int[][] { { 0, 1, 2, 3, 4, 5, 6 },
			{ 0, 1, 2, 3, 4 } };

	/**
	 * Rows 0 to 5 become sequences 0, 10, 6, 7, 8 and 9 in aliveBossTree. Because what drops the
	 * labels, only the row position ties a row to its sequence id.
	 */
	int[][] frameBossTree = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 5),
			what("die", 6, 7, 8, 9, 10, 11, 11),
			what("fireleaves", 12, 13, 14, 15, 16, 17, 17),
			what("firefruit", 18, 19, 20, 21, 22, 23, 24, 25, 26, 26),
			what("fireskill", 27, 28, 29, 30, 31, 32, 33, 33),
			what("fireskillidle", 32, 33, 32, 33, 32, 33, 32, 33) };

	/**
	 * Second index into the boss speed, damage, pending-time and quality tables. A skill builder
	 * picks entry 0, 1 or 2, so levelBullet[1] reads column 1. Nothing in this class writes to the
	 * array.
	 */
	int[] levelBullet = new int[] { 0, 1, 2 };

	/**
	 * Eight rows for aliveBossVillage. Rows 0 to 5 map to sequences 0, 10, 6, 7, 8 and 9, row 6 to
	 * sequence 12 and row 7 to sequence 3. Two rows share a label, which changes nothing because
	 * what ignores labels.
	 */
	int[][] frameBossVillage = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 7),
			what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16),
			what("skill1", 17, 18, 19, 20, 21, 22, 23, 23),
			what("skill2", 24, 25, 26, 27, 28, 29, 24),
			what("skill3", 32, 33, 34, 35, 36, 37, 38, 39, 37, 38, 39, 37, 38, 39, 37, 38, 39),
			what("fireskillidle", 38, 39, 38, 39, 38, 39, 38, 39),
			what("final skill2", 30, 31, 31),
			what("final skill2", 8) };

	/**
	 * Rows for aliveBossLava, mapped to sequences 0, 10, 6, 7, 8 and 9, then 1 and 3. Rows 6 and 7
	 * are extra sequences that only this boss registers.
	 */
	int[][] frameBossLava = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 0),
			what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16, 16, 16, 16, 16, 16, 16),
			what("skill1", 17, 18, 19, 20, 21, 22, 23, 24, 25, 25, 25, 25),
			what("skill2", 26, 27, 28, 29, 30, 31, 32),
			what("skill3", 33, 34, 35, 36, 37, 38, 39, 40, 40),
			what("fireskillidle", 39, 40, 39, 40, 39, 40),
			what("init", 15, 16, 15),
			what("show init", 16, 15, 14, 13, 12, 11, 10, 9, 8, 0) };

	/**
	 * Delay given to the next lava boss skill-2 bullet. aliveBulletLavaSkill2 reads it and then
	 * lowers it by 0.2, so the value falls with each call; it is public, so code outside this
	 * class can set it back.
	 */
	public float timeBulletSill3 = 2f;

	/**
	 * Rows for aliveBossGriffin, mapped to sequences 0, 10, 6, 7, 8 and 9 in that order.
	 */
	int[][] frameBossGriffin = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 0),
			what("die", 5, 6, 7, 8, 9, 10, 10),
			what("skill1", 11, 12, 13, 14, 15, 11),
			what("skill2", 16, 17, 18, 19, 20, 20),
			what("skill3", 24, 25, 24),
			what("fireskillidle", 23, 24, 23, 24, 23, 24, 23, 24) };

	/**
	 * Rows for aliveBossTape, mapped to sequences 0, 10, 6, 7, 8 and 9 in that order. The skill
	 * rows are listed with skill1 before skill 2, but row position alone decides the sequence id.
	 */
	int[][] frameBossTape = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 8, 8),
			what("die", 9, 10, 11, 12, 13, 14, 15, 16, 17, 17),
			what("skill1", 28, 29, 30, 31, 32, 33, 34, 35, 35),
			what("skill 2", 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27),
			what("skill 3", 36, 37, 38, 39, 40, 41, 42, 43, 43),
			what("fireskillidle", 42, 43, 42, 43, 42, 43, 42, 43, 42, 43) };

	/**
	 * Shared level state. It supplies the boss textures, sounds and map index, and the multiplier
	 * applied to enemy HP and damage.
	 */
	private LevelShare levelShared;

	/**
	 * Stores the collaborators and creates no entity. The builders dereference these fields
	 * without checks, so they must be set before any create method runs.
	 */
	public EntityFactory(World world, LevelShare levelShared,
			R.GameAtlas atlas, R.PlayerAtlas atlasPlayer) {
		this.world = world;
		this.levelShared = levelShared;
		this.atlas = atlas;
		this.atlasPlayer = atlasPlayer;
	}

	/**
	 * Builds the decoration that the COMPONENT case of createChildrent attaches to a parent, such
	 * as the AddChild request made by aliveItem. The sprite flips directly with isMoveRight,
	 * whereas the boss builders flip on its opposite.
	 */
	private Entity aliveAffectItem(Entity parent, Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// Sequence 0 alternates frame 0 with a frame chosen by ID: ID 5 gives {0, 2}, ID 1 gives
		// {0, 3}, and any other ID gives {0, 1}, switching every 0.5 passed to helperPlayIdle.
		v.animator(atlas.affectItem, 0).addSequence(0, new int[] { 0,
				(def.getID() == 5 ? 2
						: (def.getID() == 1 ? 3 : 1)) })
				.helperPlayIdle(0.5f);
		item.addComponent(v);

		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.DECORATION));
		item.addComponent(new Side(U.DECORATION, def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		// The box takes half the width, the full width and the height of frame 0 of
		// atlas.affectItem. Half the width uses integer division, so a 61-wide frame gives 30.
		item.addComponent(new Collision(atlas.affectItem[0].getRegionWidth()
				/ 2, atlas.affectItem[0].getRegionWidth(), atlas.affectItem[0]
				.getRegionHeight()));
		item.addComponent(new RenderLayer(119));
		// The def's initial position is passed along with the parent, so the same point seeds both
		// the Transform and the parent link.
		item.addComponent(new ParentComponent(parent, def.getPostionInit().x,
				def.getPostionInit().y));

		item.addToWorld();
		return item;
	}

	/**
	 * Builds a blinking two-frame alert placed on the screen edge the def's motion points from. It
	 * lasts 3 before Expire removes it.
	 */
	private Entity aliveArlert(Def def) {
		Entity item = world.createEntity();
		float x = 0f, y = 0f;
		// Default placement is half the affectItem frame on each axis (integer division). The
		// branches below replace one or both coordinates.
		x = atlas.affectItem[0].getRegionWidth() / 2;
		y = atlas.affectItem[0].getRegionHeight() / 2;

		// Positive x speed keeps the default x and takes the def's y. Negative x speed moves x to
		// 960 minus half the width; for example, width 60 and def y 300 give (930, 300).
		if (def.getSpeedX() != 0) {
			if (def.getSpeedX() > 0) {
				y = def.getPostionInit().y;
			} else {
				x = 960 - atlas.affectItem[0].getRegionWidth() / 2;
				y = def.getPostionInit().y;
			}
		} else {
			// With no x speed, positive y speed takes the def's x and keeps the default y.
			// Negative y speed also sets y to 640 minus half the height; a speed of zero on both
			// axes keeps the def's own position.
			if (def.getSpeedY() != 0) {
				if (def.getSpeedY() > 0) {
					x = (def.getPostionInit().x);
				} else {
					x = (def.getPostionInit().x);
					y = 640 - atlas.affectItem[0].getRegionHeight() / 2;
				}
			} else {
				x = (def.getPostionInit().x);
				y = def.getPostionInit().y;
			}
		}

		item.addComponent(new Transform(x, y));

		Visual v = new Visual();
		v.animator(atlas.alertBoss, 0).addSequence(0, new int[] { 0, 1 })
				.helperPlayIdle(0.5f);
		item.addComponent(v);

		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.DECORATION));
		item.addComponent(new Side(U.DECORATION, def));
		// The def's direction is stored, but setSpeed receives 0.
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(0));
		// Sizes come from the affectItem frame multiplied by this Visual's current scale and cast
		// to int; the alertBoss sheet that is drawn is never measured.
		item.addComponent(new Collision((int) (atlas.affectItem[0]
				.getRegionWidth() * v.getScaleX()) / 2,
				(int) (atlas.affectItem[0].getRegionWidth() * v.getScaleX()),
				(int) (atlas.affectItem[0].getRegionHeight() * v.getScaleY())));
		item.addComponent(new RenderLayer(200));
		item.addComponent(new Expire(3.00f));
		item.addToWorld();
		return item;
	}

	/**
	 * Places the alert like aliveArlert, with one difference when both speeds are zero. The else
	 * branch then takes the negative-y path: x comes from the def and y is 640 minus half the
	 * affectItem height, not the def's y. Expire is 6, twice the plain alert's 3.
	 */
	private Entity aliveArlertBoss(Def def) {
		Entity item = world.createEntity();
		float x = 0f, y = 0f;
		x = atlas.affectItem[0].getRegionWidth() / 2;
		y = atlas.affectItem[0].getRegionHeight() / 2;
		if (def.getSpeedX() != 0) {
			if (def.getSpeedX() > 0) {
				y = (def.getPostionInit().y);
			} else {
				x = 960 - atlas.affectItem[0].getRegionWidth() / 2;
				y = (def.getPostionInit().y);
			}
		} else {
			if (def.getSpeedY() > 0) {
				x = (def.getPostionInit().x);
			} else {
				x = (def.getPostionInit().x);
				y = 640 - atlas.affectItem[0].getRegionHeight() / 2;
			}
		}

		item.addComponent(new Transform(x, y));

		Visual v = new Visual();
		v.animator(atlas.alertBoss, 0).addSequence(0, new int[] { 0, 1 })
				.helperPlayIdle(0.5f);
		item.addComponent(v);

		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.DECORATION));
		item.addComponent(new Side(U.DECORATION, def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(0));
		item.addComponent(new Collision((int) (atlas.affectItem[0]
				.getRegionWidth() * v.getScaleX()) / 2,
				(int) (atlas.affectItem[0].getRegionWidth() * v.getScaleX()),
				(int) (atlas.affectItem[0].getRegionHeight() * v.getScaleY())));
		item.addComponent(new RenderLayer(200));
		item.addComponent(new Expire(6.00f));
		item.addToWorld();
		return item;
	}

	/**
	 * Builds the griffin boss from boss_texture(3) of the game scene. The entity is not returned,
	 * so callers reach it only through the world.
	 */
	private void aliveBossGriffin(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Sequence ids: 0 from row 0, 10 from row 1, 6 to 8 from the skill rows, each followed by
		// a setActionFrame call naming the sequence just added, and 9 from the looping row.
		// helperPlayIdle(1) is the last call in the chain.
		v.animator(levelShared.getUiGameScene().boss_texture(3), 0)
		.addSequence(0, frameBossGriffin[0])
		.addSequence(10, frameBossGriffin[1])
		.addSequence(6, frameBossGriffin[2])
		.setActionFrame(6, 15)
		.addSequence(7, frameBossGriffin[3])
		.setActionFrame(7, 22)
		.addSequence(8, frameBossGriffin[4])
		.setActionFrame(8, 30)
		.addSequence(9, frameBossGriffin[5])
		.helperPlayIdle(1f);

		item.addComponent(v);
		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.ENEMY));
		item.addComponent(new Side(def.getSide(), def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// The three sizes are 0.4, 0.8 and 0.6 of frame 0, each truncated by the int cast. A 300
		// by 200 frame gives 120, 240 and 120.
		item.addComponent(new Collision((int) (levelShared
				.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.4f),
				(int) (levelShared.getUiGameScene().boss_texture(3)[0]
						.getRegionWidth() * 0.8f),
				(int) (levelShared.getUiGameScene().boss_texture(3)[0]
						.getRegionHeight() * 0.6f)));
		item.addComponent(new RenderLayer(60));
		// The HP, egg and exp tables here use only the def's ID, and damage uses [ID][level].
		// Enemy builders index their tables [level][ID], so a lookup copied between the two kinds
		// needs its indexes swapped.
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		// IMM_ENEMY with white. Only the tree boss uses IMM_BOSS.
		item.addComponent(new Immortal(Immortal.IMM_ENEMY)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		// InitBoss(2, 3) and ControlWaveBoss(1250, 80, 60, 30) are the same values the lava and
		// tape bosses pass. The village boss passes three arguments and the tree boss adds no
		// ControlWaveBoss.
		item.addComponent(new InitBoss(2f, 3f));
		item.addComponent(new ControlWaveBoss(1250f, 80, 60, 30));
		item.addToWorld();
	}

	/**
	 * Builds the lava boss from boss_texture(2). It follows the griffin recipe with two extra
	 * sequences and a walk helper.
	 */
	private void aliveBossLava(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Besides 0, 10, 6 to 9, this boss registers sequence 1 from row 6 and sequence 3 from row
		// 7. It ends with helperPlayWalk(0.5) instead of helperPlayIdle.
		v.animator(levelShared.getUiGameScene().boss_texture(2), 0)
		.addSequence(0, frameBossLava[0])
		.addSequence(10, frameBossLava[1])
		.addSequence(6, frameBossLava[2])
		.setActionFrame(6, 22)
		.addSequence(7, frameBossLava[3])
		.setActionFrame(7, 30)
		.addSequence(8, frameBossLava[4])
		.setActionFrame(8, 36)
		.addSequence(9, frameBossLava[5])
		
		.addSequence(1, frameBossLava[6])
		.addSequence(3, frameBossLava[7])
		.helperPlayWalk(.5f);

		item.addComponent(v);
		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.ENEMY));
		item.addComponent(new Side(def.getSide(), def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// The first size is the width divided by 2 in integer arithmetic; the others are 0.5 of
		// the width and 0.8 of the height, truncated. Half width and width are therefore equal:
		// width 400 and height 300 give 200, 200 and 240.
		item.addComponent(new Collision(
		(levelShared.getUiGameScene().boss_texture(2)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(2)[0].getRegionWidth() * 0.5f),
				(int) (levelShared.getUiGameScene().boss_texture(2)[0]
						.getRegionHeight() * 0.8f)));
		item.addComponent(new RenderLayer(60));
		// Stats use the same boss tables and index order as the griffin: [ID] for HP, egg and exp,
		// and [ID][level] for damage.
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		item.addComponent(new Immortal(Immortal.IMM_ENEMY)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		item.addComponent(new InitBoss(2f, 3f));
		item.addComponent(new ControlWaveBoss(1250f, 80, 60, 30));
		item.addToWorld();
	}

	/**
	 * Builds the tape boss from boss_texture(4) with the six tape rows. It uses the same InitBoss
	 * and ControlWaveBoss arguments as the griffin and lava bosses.
	 */
	private void aliveBossTape(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Each skill sequence is followed by its action frame, 33, 26 and 42 in turn; each of
		// these indexes appears in the row registered just before it.
		v.animator(levelShared.getUiGameScene().boss_texture(4), 0)
		.addSequence(0, frameBossTape[0])
		.addSequence(10, frameBossTape[1])
		.addSequence(6, frameBossTape[2])
		.setActionFrame(6, 33)
		.addSequence(7, frameBossTape[3])
		.setActionFrame(7, 26)
		.addSequence(8, frameBossTape[4])
		.setActionFrame(8, 42)
		.addSequence(9, frameBossTape[5])
		.helperPlayIdle(1f);

		item.addComponent(v);
		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.ENEMY));
		item.addComponent(new Side(def.getSide(), def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// Integer half width, then 0.5 of the width and 0.7 of the height. For a 400 by 300 frame
		// that is 200, 200 and 210.
		item.addComponent(new Collision(
		(levelShared.getUiGameScene().boss_texture(4)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(4)[0].getRegionWidth() * 0.5f),
				(int) (levelShared.getUiGameScene().boss_texture(4)[0]
						.getRegionHeight() * 0.7f)));
		item.addComponent(new RenderLayer(60));
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		item.addComponent(new Immortal(Immortal.IMM_ENEMY)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		item.addComponent(new InitBoss(2f, 3f));
		item.addComponent(new ControlWaveBoss(1250f, 80, 60, 30));
		item.addToWorld();
	}

	/**
	 * Builds the tree boss from boss_texture(0). Of the five boss builders, it is the only one to
	 * use IMM_BOSS and to add no ControlWaveBoss.
	 */
	private void aliveBossTree(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// The action frames 15, 22 and 30 each fall inside the row registered just before them (12
		// to 17, 18 to 26 and 27 to 33).
		v.animator(levelShared.getUiGameScene().boss_texture(0), 0)
		.addSequence(0, frameBossTree[0])
		.addSequence(10, frameBossTree[1])
		.addSequence(6, frameBossTree[2])
		.setActionFrame(6, 15)
		.addSequence(7, frameBossTree[3])
		.setActionFrame(7, 22)
		.addSequence(8, frameBossTree[4])
		.setActionFrame(8, 30)
		.addSequence(9, frameBossTree[5])
		.helperPlayIdle(1f);

		item.addComponent(v);
		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.ENEMY));
		item.addComponent(new Side(def.getSide(), def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// Integer half width, then 0.5 of the width and 0.8 of the height, the same proportions as
		// the lava boss.
		item.addComponent(new Collision(
		(levelShared.getUiGameScene().boss_texture(0)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(0)[0].getRegionWidth() * 0.5f),
				(int) (levelShared.getUiGameScene().boss_texture(0)[0]
						.getRegionHeight() * 0.8f)));
		item.addComponent(new RenderLayer(60));
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		// IMM_BOSS rather than IMM_ENEMY sets this boss apart from the other four.
		item.addComponent(new Immortal(Immortal.IMM_BOSS)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		item.addComponent(new InitBoss(2f, 3f));
		item.addToWorld();
	}

	/**
	 * Builds the village boss from boss_texture(1). It registers eight sequences and passes three
	 * arguments to ControlWaveBoss.
	 */
	private void aliveBossVillage(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		v.animator(levelShared.getUiGameScene().boss_texture(1), 0)
		
		.addSequence(0, frameBossVillage[0])
		.addSequence(10, frameBossVillage[1])
		.addSequence(6, frameBossVillage[2])
		.setActionFrame(6, 20)
		.addSequence(7, frameBossVillage[3])
		.setActionFrame(7, 31)
		.addSequence(8, frameBossVillage[4])
		.setActionFrame(8, 39)
		.addSequence(9, frameBossVillage[5])
		.addSequence(12, frameBossVillage[6])
		.addSequence(3, frameBossVillage[7])
		
		.helperPlayIdle(1f);

		item.addComponent(v);
		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.ENEMY));
		item.addComponent(new Side(def.getSide(), def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// Integer half width, then 0.8 of the width and 0.4 of the height. A 400 by 300 frame
		// gives 200, 320 and 120.
		item.addComponent(new Collision(
		(levelShared.getUiGameScene().boss_texture(1)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(1)[0].getRegionWidth() * 0.8f),
				(int) (levelShared.getUiGameScene().boss_texture(1)[0]
						.getRegionHeight() * 0.4f)));
		item.addComponent(new RenderLayer(60));
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		item.addComponent(new Immortal(Immortal.IMM_ENEMY)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		item.addComponent(new InitBoss(2f, 3f));
		// Three arguments here, against four for the griffin, lava and tape bosses.
		item.addComponent(new ControlWaveBoss(1250f, 80, 50));
		item.addToWorld();
	}

	/**
	 * Enemy bite projectile with one static frame, drawn at speed 300 and taking its side from the
	 * def. createBullet reaches it for BULLET_BITE_NORMAL.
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

		// Integer half width, then the full width and height of frame 0 of atlas.bulletBiteNormal.
		e.addComponent(new Collision(atlas.bulletBiteNormal[0].getRegionWidth() / 2,
				atlas.bulletBiteNormal[0].getRegionWidth(), atlas.bulletBiteNormal[0].getRegionHeight()));
		e.addComponent(new RenderLayer(150));

		// Damage is whatever the firing Weapon holds, so the weapon's own scaling decides it; for
		// a bite weapon that is the enemy damage times the level multiplier.
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Tape boss skill-1 projectile. It plays its eight frames as sequence 3 with helperManualAim,
	 * the pairing this class also uses for one-shot effects.
	 */
	private Entity aliveBulletBossIceSkill1(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skill1, 0).addSequence(3, new int[] { 0, 1, 2, 3, 4, 5, 6, 7 })
				.helperManualAim(1.f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		// Speed comes from the tape boss's speed table at column levelBullet[0]. The Side is fixed
		// to U.ENEMY whatever the def says.
		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[_spawnDef.getID()][levelBullet[0]])));

		// Two-argument box, 60% of the frame width by the full height, both cast to int.
		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill1[0].getRegionWidth() * .6f),
				(int) (atlas.b_boss_ice_skill1[0].getRegionHeight() * 1f)));
		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		// Damage waits fTimeApplyDamge, and Expire(1) removes the bullet afterwards.
		b.setDelayTimeApplyDamage(fTimeApplyDamge);
		e.addComponent(b);

		e.addComponent(new Expire(1f));

		e.addToWorld();

		return e;
	}

	/**
	 * Tape boss skill-2 projectile. It moves at a fixed 100 and carries a side beam of its own.
	 */
	private Entity aliveBulletBossIceSkill2(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skill2, 0).addSequence(0, new int[] { 0, 1, 2, 3, 0 }).helperPlayIdle(.35f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(100f));

		// Narrow box: 20% of the width by 80% of the height of frame 0.
		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill2[0].getRegionWidth() * .2f),
				(int) (atlas.b_boss_ice_skill2[0].getRegionHeight() * .8f)));
		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		// A literal 0.2 is used here, not fTimeApplyDamge, so changing that field leaves this
		// bullet's delay alone.
		b.setDelayTimeApplyDamage(.2f);
		e.addComponent(b);

		// Requests a WEAPON_BOSS_TAPE_2_TIA child. createChildrent maps that kind to
		// aliveWeaponBossIceSkill2Tia, a weapon whose bullets come from the BULLET_BOSS_TAPE_1_TIA
		// case of createBullet.
		e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BOSS_TAPE_2_TIA)));

		e.addToWorld();

		return e;
	}

	/**
	 * Side beam bullet of the tape boss's second skill, rotated to face its velocity and moving at
	 * 300. Its sprite flips directly with isMoveRight, unlike the skill-2 bullet itself.
	 */
	private Entity aliveBulletBossIceSkill2Tia(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		// The angle is π/2 plus atan2(vy, vx), in radians. Velocity (1, 0) gives π/2, (0, 1) gives
		// π, and (-1, 0) gives 3π/2.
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

		// Damage waits fTimeApplyDamge. There is no Expire, so this bullet has no lifetime set
		// here.
		Bullet b = new Bullet(_weapon.getDamage());
		b.setDelayTimeApplyDamage(fTimeApplyDamge);
		e.addComponent(b);

		e.addToWorld();

		return e;
	}

	/**
	 * Tape boss skill-3 projectile. It uses the same facing rule as the beam bullet and moves at
	 * 200.
	 */
	private Entity aliveBulletBossIceSkill3(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		// π/2 plus atan2(vy, vx): a bullet moving straight along +x gets π/2, one moving along +y
		// gets π.
		float ang = 1.5707964f + (float) Math.atan2(_spawnDef.getSpeedY(), _spawnDef.getSpeedX());
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y).setAngle(ang));

		Visual v = new Visual();
		v.setFlipX(!_spawnDef.isMoveRight());
		v.animator(atlas.b_boss_ice_skill3, 0).addSequence(0, new int[] { 0, 1, 2, 0 }).helperPlayIdle(.3f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(200f));

		// Half the frame width by 80% of its height. Damage applies on contact with no delay or
		// lifetime here.
		e.addComponent(new Collision((int) (atlas.b_boss_ice_skill3[0].getRegionWidth() * .5f),
				(int) (atlas.b_boss_ice_skill3[0].getRegionHeight() * .8f)));
		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Twisted player bullet. It shares every component value with aliveBulletSin except the
	 * MoveSinComponent flag, which is false here.
	 */
	private Entity aliveBulletCos(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		// setMassForce(10, 50) on the transform, the same pair aliveBulletSin uses.
		e.addComponent(
				new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y).setMassForce(10f,
						50f));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());

		v.animator(atlas.bullet_sincos, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(.4f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		// Speed reads the twisted-ball table at the def's level through the f accessor.
		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[_spawnDef.getLevel()])));

		e.addComponent(new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2,
				atlas.bullet_sincos[0].getRegionWidth(), atlas.bullet_sincos[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		// setTimeMove(0.2) on the bullet, paired with MoveSinComponent(false) below.
		e.addComponent(new Bullet(_weapon.getDamage()).setTimeMove(.2f));
		e.addComponent(new MoveSinComponent(false));

		e.addToWorld();

		return e;
	}

	/**
	 * Flying-elephant enemy bullet. It takes no Weapon, so create(Def) reaches it for
	 * BULLET_ELEPHENFLY rather than createBullet.
	 */
	private Entity aliveBulletElePhenFly(Def _spawnDef)
	{
		Entity e = world.createEntity();
		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		// Static sprite from a single region, with no animator.
		Visual v = new Visual(atlas.bullet_elephenFy);
		v.setFlipX(_spawnDef.isMoveRight());

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(_spawnDef.getSide(), _spawnDef));

		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY()).setSpeed(400f));

		e.addComponent(new Collision(atlas.bullet_elephenFy.getRegionWidth() / 2,
				atlas.bullet_elephenFy.getRegionWidth(), atlas.bullet_elephenFy.getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		// Damage is the enemy damage table at [level][ID] times the level multiplier, truncated. A
		// table value of 40 and a multiplier of 1.25 give 50.
		e.addComponent(new Bullet(
				(int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[_spawnDef.getLevel()][_spawnDef.getID()])
						* levelShared.getPercentMoveHPAndDamage())));

		e.addToWorld();

		return e;
	}

	/**
	 * Electric player bullet. It plays frameBulletEletric at 0.1 per frame and starts on that
	 * array's first frame.
	 */
	private Entity aliveBulletElectric(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();

		e.addComponent(new Transform(_spawnDef.getPostionInit().x, _spawnDef.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(_spawnDef.isMoveRight());

		v.animator(atlas.bullet_electric, frameBulletEletric[0]).addSequence(0, frameBulletEletric)
				.helperPlayIdle(.1f);

		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));

		e.addComponent(new Side(U.PLAYER, _spawnDef));

		// Speed reads the electric-ball table at the def's level through the i accessor, while the
		// other gun bullets use f.
		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KF_GUN_ELECTRICBALL_SPEED[_spawnDef.getLevel()])));

		// Two-argument box covering the whole of frame 0.
		e.addComponent(new Collision(atlas.bullet_electric[0].getRegionWidth(),
				atlas.bullet_electric[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));

		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Plain enemy bullet from atlas.bulletEnemy1 at speed 400. It takes its side from the def and
	 * its damage from the firing Weapon.
	 */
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

		// Integer half width, then the full width and height of frame 0. The other enemy bullets
		// size themselves the same way from their own sheets.
		e.addComponent(new Collision(atlas.bulletEnemy1[0].getRegionWidth() / 2,
				atlas.bulletEnemy1[0].getRegionWidth(), atlas.bulletEnemy1[0].getRegionHeight()));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();
		return e;
	}

	/**
	 * Two-frame enemy bullet from atlas.bulletEnemy2 at speed 300.
	 */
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

	/**
	 * Same values as aliveBulletEnemy2 except the sheet, atlas.bulletEnemy3.
	 */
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

	/**
	 * Two-frame enemy bullet from atlas.bulletEnemy5. It is the fastest of the numbered enemy
	 * bullets at 500.
	 */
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
	 * Eye enemy missile. It uses the same sheet, frames, speed and collision as aliveBulletEnemy1,
	 * so the two look and behave alike; only the ArmorKind in the def tells them apart.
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
	 * Fire player bullet. It animates frames 0 to 2 of the first fire sheet and moves at the
	 * fireball speed for the def's level.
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

		// Two-argument box, 60% of the width by 50% of the height of frame 0 of that sheet.
		e.addComponent(new Collision((int) (atlas.bullet_fire[0][0].getRegionWidth() * .6f),
				(int) (atlas.bullet_fire[0][0].getRegionHeight() * .5f)));

		e.addComponent(new RenderLayer(150));
		e.addComponent(new Bullet(_weapon.getDamage()));

		e.addToWorld();

		return e;
	}

	/**
	 * Sweep player bullet from atlas.bullet_firedestroy. Its speed comes from the sweep-ball table
	 * at the def's level.
	 */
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
	 * Tree boss fire-plan bullet, a static sprite with a start and an end point on the y axis. It
	 * lasts 3 before Expire removes it.
	 */
	private Entity aliveBulletFirePlanBossTree(Def _spawnDef, Weapon _weapon)
	{
		Entity e = world.createEntity();
		// The transform starts half the sprite's height below the def's y, using integer division.
		// y 400 with a 500-high sprite starts at 150.
		e.addComponent(new Transform(_spawnDef.getPostionInit().x,
				_spawnDef.getPostionInit().y - (atlas.bullet_boss_tree_plan.getRegionHeight() / 2)));

		Visual v = new Visual(atlas.bullet_boss_tree_plan);
		v.setFlipX(_spawnDef.isMoveRight());
		e.addComponent(v);

		e.addComponent(new Armor(_spawnDef.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		e.addComponent(new Side(U.ENEMY, _spawnDef));

		// Speed uses column levelBullet[2] of the tree boss speed table.
		e.addComponent(new Velocity(_spawnDef.getSpeedX(), _spawnDef.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[_spawnDef.getID()][levelBullet[2]])));

		e.addComponent(new Collision((int) (atlas.bullet_boss_tree_plan.getRegionWidth() * .7f),
				atlas.bullet_boss_tree_plan.getRegionHeight()));

		e.addComponent(new RenderLayer(150));

		Bullet b = new Bullet(_weapon.getDamage());
		// The begin point is the def's original y, not the lowered start used for the transform.
		b.setPointBeginY(_spawnDef.getPostionInit().y);

		// The end point is G.rand.nextInt over half the height minus 100, plus 50. For a 500-high
		// sprite the bound is 150, so if nextInt returns 0 up to bound minus 1 the end lands
		// between 50 and 199.
		b.setPointEndY(G.rand
				.nextInt((atlas.bullet_boss_tree_plan.getRegionHeight() / 2) - 100) + 50);

		// Damage waits 0.5 before applying.
		e.addComponent(b.setDelayTimeApplyDamage(.5f));

		e.addComponent(new Expire(3f));

		e.addToWorld();

		return e;
	}

	/**
	 * Firework player bullet. The firing delay on its Bullet shrinks as the def's level rises.
	 */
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
		// Delay is 0.5 divided by the level when the level is positive, else 0.5. Level 0 or 1
		// gives 0.5, level 2 gives 0.25 and level 4 gives 0.125.
		e.addComponent(new Bullet(_weapon.getDamage())
				.setTimeDelay(_spawnDef.getLevel() > 0 ? .5f / _spawnDef.getLevel() : .5f));

		e.addToWorld();

		return e;
	}
	
	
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
		
		// The fruit starts at the def's position. It uses one frame as sequence 0 and flips
		// directly with isMoveRight.
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		visual.animator(atlas.bullet_boss_tree_fruit, 0)
		.addSequence(0, new int[]{0})
		.helperPlayIdle(0.2f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		// Speed is column levelBullet[0] of the tree boss speed table, and the box covers the
		// whole first frame. createBullet reaches this for BULLET_BOSS_TREE_FRUIT.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[0]])));
		
		e.addComponent(new Collision(atlas.bullet_boss_tree_fruit[0].getRegionWidth(), atlas.bullet_boss_tree_fruit[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		return e;
	}

	
	/**
	 * Ghost enemy missile. It animates four entries of atlas.bulletGhostMisle at speed 300.
	 */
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
		
		e.addComponent(new Side(defBullet.getSide(),defBullet));
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(300.0f));
		
		e.addComponent(new Collision(atlas.bulletGhostMisle[0].getRegionWidth()/2,atlas.bulletGhostMisle[0].getRegionWidth(), atlas.bulletGhostMisle[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		// Expire(7) gives it the longest lifetime of the enemy bullets in this class.
		e.addComponent(new Expire(7.0f));
		
		e.addToWorld();
		
		return e;
		
	}
	
	/**
	 * Griffin enemy bullet. It animates three frames of atlas.bulletEnemyGriffin at speed 400.
	 */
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
	
	/**
	 * Griffin boss skill-1 projectile. Its Side is fixed to U.ENEMY and it is flipped opposite to
	 * isMoveRight.
	 */
	private Entity aliveBulletGriffinSkill1(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(!defBullet.isMoveRight());
		visual.animator(atlas.b_boss_griffin_skill1, 0)
		.addSequence(0, new int[]{0,1,2,0})
		.helperPlayIdle(0.5f);
		e.addComponent(visual);
		
		e.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		
		e.addComponent(new Side(U.ENEMY,defBullet));
		
		// Speed is column levelBullet[0] of the boss speed table. The box covers the whole first
		// frame.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[defBullet.getID()][levelBullet[0]])));
		
		e.addComponent(new Collision(atlas.b_boss_griffin_skill1[0].getRegionWidth(), atlas.b_boss_griffin_skill1[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	/**
	 * Ice player bullet. It alternates two frames of the first ice sheet and moves at the ice-ball
	 * speed for the def's level.
	 */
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
		
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_ICEBALL_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bullet_ice[0][0].getRegionWidth()/2 ,atlas.bullet_ice[0][0].getRegionWidth(), atlas.bullet_ice[0][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	/**
	 * Kame beam, built as a child of the player through createChildrent. It is linked by
	 * ParentComponent and plays the kame sound when created.
	 */
	private Entity aliveBulletKame(Entity player,Def defBullet) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		int indexKame =0;
		
		// The kame index is the selected one, or defaulSpecialSkill when the selection is lower.
		// With the default of 0, a selection of 2 stays 2.
		indexKame =(G.config.indexSelectKame <defaulSpecialSkill?defaulSpecialSkill :G.config.indexSelectKame );
		
		// Row indexKame of atlas.bullet_kame supplies both the animation and the frame that sizes
		// the collision below.
		visual.animator(atlas.bullet_kame[indexKame], 0)
		.addSequence(0, new int[]{0,1,2})
		.helperPlayIdle(0.2f);
		entity.addComponent(visual);
		
		entity.addComponent(new Armor(defBullet.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		
		entity.addComponent(new Side(U.PLAYER,defBullet));
		
		entity.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(500.0f));
		
		// Half the width, then 90% of the width and 40% of the height of that frame.
		entity.addComponent(new Collision(atlas.bullet_kame[indexKame][0].getRegionWidth()/2,(int)(0.9f*atlas.bullet_kame[indexKame][0].getRegionWidth()),(int)(0.4f*atlas.bullet_kame[indexKame][0].getRegionHeight())));
		
		// Layer 152 sits above the 150 of ordinary bullets.
		entity.addComponent(new RenderLayer(152));
		
		entity.addComponent(new ParentComponent(player, defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		// Damage reads the kame table at [indexKame][level], with the level raised to 1 when it is
		// below 1: level 0 reads column 1 and level 3 reads column 3. Damage waits
		// fTimeApplyDamge.
		entity.addComponent(new Bullet(G.levelVaules.i(U.KI_SKILL_KAME_DANGE[indexKame][(G.config.getLevelKame(indexKame) <1? 1:G.config.getLevelKame(indexKame))])).setDelayTimeApplyDamage(fTimeApplyDamge));
		
		// The lifetime uses the same index and the same raised level from the kame timeout table,
		// so damage and duration always come from the same column.
		entity.addComponent(new Expire(G.levelVaules.f(U.KF_SKILL_KAME_TIME_OUT[indexKame][(G.config.getLevelKame(indexKame) <1? 1:G.config.getLevelKame(indexKame))])));
		entity.addComponent(new SoundComponent(1.0f, levelShared.getUiGameScene().getSound(G.r.soundKame)));
		entity.addToWorld();
		
		return entity;
	}

	
	/**
	 * Lava player bullet at speed 1000, the fastest projectile in this class.
	 */
	private Entity aliveBulletLava(Def defBullet , Weapon weapon) {
		
		Entity e = world.createEntity();
		e.addComponent(new Transform(defBullet.getPostionInit().x, defBullet.getPostionInit().y));
		
		Visual visual = new Visual();
		visual.setFlipX(defBullet.isMoveRight());
		
		// The lava row is the selected lava index, or defaulSpecialSkill when the selection is
		// lower. The same expression is repeated three times in the collision, so any change has
		// to be made in all four places.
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
	
	
	/**
	 * Lava boss skill-1 projectile. It plays five frames then returns to 0, is flipped opposite to
	 * isMoveRight, and moves at column levelBullet[0] of the boss speed table.
	 */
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
	
	/**
	 * Lava boss skill-2 projectile. It moves at column levelBullet[2] and fades through an Alpha
	 * component.
	 */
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
		// Starting from 2, successive calls pass 2.0, 1.8, 1.6 and so on. After ten calls the
		// field is about zero, and later calls pass negative values until something outside this
		// method sets it again.
		bullet.setTimeDelay(timeBulletSill3);
		timeBulletSill3-=0.2f;
		e.addComponent(bullet);
		
		// Alpha(true, 0.2, 0.1, 1.0); the destroy-bubble effect instead passes false with 1, 1 and
		// 0.
		e.addComponent(new Alpha(true, 0.2f, 0.1f, 1.0f));
		
		e.addToWorld();
		
		return e;
		
	}
	
	/**
	 * Lava boss skill-3 projectile. It plays nine frames as sequence 3 with helperManualAim and
	 * moves at column levelBullet[1].
	 */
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
		
		// Half the width by the full height, the width truncated by the cast.
		e.addComponent(new Collision((int)(atlas.b_boss_lava_skill3[0].getRegionWidth()*0.5f), atlas.b_boss_lava_skill3[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		Bullet bullet = new Bullet(weapon.getDamage());
		// Damage waits 0.5, and the bullet expires after 1.
		bullet.setDelayTimeApplyDamage(0.5f);
		e.addComponent(new Expire(1.0f));
		e.addComponent(bullet);
		
		e.addToWorld();
		return e;
	}
	
	/**
	 * Tree boss leaves projectile. It plays six frames over 0.5, moves at column levelBullet[1]
	 * and trails an effect.
	 */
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
		
		// Damage waits 0.5 before applying.
		e.addComponent(new Bullet(weapon.getDamage()).setDelayTimeApplyDamage(0.5f));
		
		// The eff_e_leaves effector is offset by minus half the frame width on x and 0 on y.
		e.addComponent(new Effector(e,"eff_e_leaves",-atlas.bullet_boss_tree[0].getRegionWidth()*0.5f,0.0f));
		
		e.addToWorld();
		
		return e;
	}
	
	/**
	 * Follow-ball player missile. It is rotated from its velocity and trails the menu effect.
	 */
	private Entity aliveBulletMisle(Def defBullet,Weapon weapon) {
		Entity e = world.createEntity();
		// The angle is -atan2(vx, vy), with the components in x, y order and no offset. Velocity
		// (0, 1) gives 0, (1, 0) gives -π/2 and (0, -1) gives -π.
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
		
		// Speed reads the follow-ball table at the def's level. setMassForce(10, 20) was applied
		// on the transform above.
		e.addComponent(new Velocity(defBullet.getSpeedX(),defBullet.getSpeedY()).setSpeed(G.levelVaules.f(U.KF_GUN_FOLLOWBALL_SPEED[defBullet.getLevel()])));
		
		e.addComponent(new Collision(atlas.bulletmisle[0].getRegionWidth(), atlas.bulletmisle[0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		// setTimeDelay(0.2) on the bullet, the same call the firework bullet makes with its
		// level-based value.
		e.addComponent(new Bullet(weapon.getDamage()).setTimeDelay(0.2f));
		
		e.addComponent(new Effector(e,"menu"));
		
		e.addToWorld();
		
		return e;
	}
	
	
	/**
	 * Bullet of the first pet. It uses row 0 of atlas.bullet_pet, a full-frame box and the rupy
	 * speed table at the def's level.
	 */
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
	
	/**
	 * Bullet of the second pet: row 1 of atlas.bullet_pet with the dakota speed table.
	 */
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
		
		e.addComponent(new Collision(atlas.bullet_pet[1][0].getRegionWidth(), atlas.bullet_pet[1][0].getRegionHeight()));
		
		e.addComponent(new RenderLayer(150));
		
		e.addComponent(new Bullet(weapon.getDamage()));
		
		e.addToWorld();
		
		return e;
		
	}
	
	
	/**
	 * Bullet of the third pet: a single frame from row 2 of atlas.bullet_pet with the loki speed
	 * table.
	 */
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

	/**
	 * Twisted player bullet whose MoveSinComponent flag is true; every other value matches
	 * aliveBulletCos.
	 */
	private Entity aliveBulletSin(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setMassForce(10, 50));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		v.animator(atlas.bullet_sincos, 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.4f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(G.levelVaules.f(U.KF_GUN_TWISTEDBALL_SPEED[def.getLevel()])));
		entity.addComponent(
				new Collision(atlas.bullet_sincos[0].getRegionWidth() / 2, atlas.bullet_sincos[0].getRegionWidth(),
						atlas.bullet_sincos[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		entity.addComponent(new Bullet(Weapon.getDamage()).setTimeMove(0.2f));
		entity.addComponent(new MoveSinComponent(true));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Comet player bullet. It moves at the comet-ball speed, fires with setTimeDelay(0.3) and
	 * trails the e_bullet_tentacle effect.
	 */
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
		entity.addComponent(new Bullet(Weapon.getDamage()).setTimeDelay(0.3f));

		entity.addComponent(new Effector(entity, "e_bullet_tentacle"));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Thunder player bullet at speed 500. Its lifetime grows with each bullet made since the last
	 * thunder weapon.
	 */
	private Entity aliveBulletThunder(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// the selected thunder skin, never below the default special skill
		int id = (G.config.indexSelectThunder < defaulSpecialSkill) ? defaulSpecialSkill : G.config.indexSelectThunder;
		v.animator(atlas.bulletThunder[id], 0).addSequence(0, new int[] { 0, 1, 2 }).helperPlayIdle(0.1f);
		entity.addComponent(v);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
		// Integer half width, then 80% of the width and the full height of the first frame of the
		// chosen thunder row.
		entity.addComponent(new Collision(atlas.bulletThunder[id][0].getRegionWidth() / 2,
				(int) (atlas.bulletThunder[id][0].getRegionWidth() * .8f), atlas.bulletThunder[id][0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		entity.addComponent(new Bullet(Weapon.getDamage()).setDelayTimeApplyDamage(fTimeApplyDamge));
		// Worked ramp after aliveWeaponThunder has reset both fields: the first bullet expires at
		// 0.001, the second at 0.002, up to 0.009 for the ninth. The tenth call reaches TIMES 10
		// and sets 0.3; each later call adds 0.001 and is clamped straight back to 0.3.
		TIME_PENDING_TO_MAX = TIME_PENDING_TO_MAX + 0.001f; // change time ban
															// ra giang ra
		TIMES = TIMES + 1; // change time ban ra giang ra
		if (TIMES >= 10) {
			TIME_PENDING_TO_MAX = 0.3f;
		}
		entity.addComponent(new Expire(TIME_PENDING_TO_MAX));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Enemy sine bullet. It moves at 400 with setTimeMove(0.3) and MoveSinComponent(false), the
	 * same pair the cos player bullet uses.
	 */
	private Entity aliveBulletThuongluong(Def def, Weapon Weapon) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual v = new Visual();
		v.setFlipX(def.isMoveRight());
		// IDs 36 and 37 take row 1 of atlas.bulletThuongLuong and all other IDs take row 0. The
		// collision reads frame 0 of the same row.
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
		entity.addComponent(new MoveSinComponent(false));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Village boss skill-1 projectile, a static sprite fired with setTimeDelay(0.5).
	 */
	private Entity aliveBulletWillageSkill1(Def det, Weapon weapon) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual(atlas.b_boss_village_skill1);
		v2.setFlipX(det.isMoveRight());
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		entity.addComponent(new Side(U.ENEMY, det));
		// Speed is half the value in column levelBullet[0] of the boss speed table.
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

	/**
	 * Village boss skill-3 projectile. It animates five frames, moves at column levelBullet[2] and
	 * expires after 2.
	 */
	private Entity aliveBulletWillageSkill3(Def det, Weapon weapon) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual();
		v2.setFlipX(det.isMoveRight());
		v2.animator(atlas.b_boss_village_skill3, 0).addSequence(0, new int[] { 0, 1, 2, 3, 4, 0 })
				.helperPlayIdle(0.5f);
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));

		entity.addComponent(new Side(U.ENEMY, det));
		entity.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY())
				.setSpeed(G.levelVaules.i(U.KI_BOSS_SPEED[det.getID()][levelBullet[2]])));
		// Half the width, truncated, by the full height of the first frame.
		entity.addComponent(new Collision((int) (atlas.b_boss_village_skill3[0].getRegionWidth() * 0.5f),
				atlas.b_boss_village_skill3[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(150));
		Bullet b = new Bullet(weapon.getDamage());
		// Damage waits 0.5, the same delay as the lava skill-3 and tree leaves projectiles.
		b.setDelayTimeApplyDamage(0.5f);
		entity.addComponent(b);
		entity.addComponent(new Expire(2.0f));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Ground crater decoration drawn at layer 0, placed 50 below the def's y.
	 */
	private Entity aliveCrater(Def def) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y - 50));
		// One region is picked from the crater row for the def's level, using G.rand.nextInt over
		// that row's length.
		TextureRegion textureRegion = atlas.crater[def.getLevel()][G.rand
				.nextInt(atlas.crater[def.getLevel()].length)];
		Visual v2 = new Visual(textureRegion);
		entity.addComponent(v2);
		entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		entity.addComponent(new Side(U.DECORATION, def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(150f));
		// The box is sized from atlas.affectItem's first frame and this Visual's scale, not from
		// the crater region that is drawn.
		entity.addComponent(new Collision((int) (atlas.affectItem[0].getRegionWidth() * v2.getScaleX()) / 2,
				(int) (atlas.affectItem[0].getRegionWidth() * v2.getScaleX()),
				(int) (atlas.affectItem[0].getRegionHeight() * v2.getScaleY())));
		entity.addComponent(new RenderLayer(0));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Firework burst effect. It plays four frames once as sequence 3, sits at layer 151 and
	 * expires after 4.
	 */
	private Entity aliveEffDestroyFireWork(Def det) {
		Entity entity = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		entity.addComponent(temp);
		Visual v2 = new Visual();
		v2.setFlipX(det.isMoveRight());
		v2.animator(atlas.destroy_firework, 0).addSequence(3, new int[] { 0, 1, 2, 3 })
				.helperManualAim(1f);
		entity.addComponent(v2);
		entity.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		entity.addComponent(new Side(U.PLAYER, det));
		entity.addComponent(new Velocity(det.getSpeedX(), det.getSpeedY()).setSpeed(150f));
		// Width comes from the destroy_firework frame and height from the bullet_firework frame.
		entity.addComponent(new Collision(atlas.destroy_firework[0].getRegionWidth() / 2,
				atlas.destroy_firework[0].getRegionWidth(), atlas.bullet_firework[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(151));
		entity.addComponent(new Expire(4.0f));
		entity.addToWorld();
		return entity;
	}

	/**
	 * Damaging effect child of the griffin boss, reached through createChildrent for
	 * BULLET_BOSS_GRIFFIN_2. Its damage is column levelBullet[1] of the boss damage table.
	 */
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
		// The Armor side is BULLET_ENEMY and the box is a fixed 20 by 20. No RenderLayer or Expire
		// is added.
		eff.addComponent(new Armor(det.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
		eff.addComponent(new Collision(20,20));
		eff.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		eff.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[det.getID()][levelBullet[1]])));
		eff.addToWorld();
		return eff;

	}

	/**
	 * Flash shown on the player's gun when bristle is equipped: frameWeaponMC as sequence 3 with
	 * helperManualAim(0.5), a zero collision box, layer 151 and Expire 5. The seven builders below
	 * match it in every value except the atlas sheet.
	 */
	private Entity aliveEffectWeaponBristile(Entity holder, Def det) {
		Entity eff = world.createEntity();
		Transform temp = new Transform(det.getPostionInit().x, det.getPostionInit().y);
		eff.addComponent(temp);
		Visual v = new Visual();
		v.setFlipX(det.isMoveRight());
		v.animator(atlas.effect_weapon_bristle, 0).addSequence(3, frameWeaponMC)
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

	/**
	 * Effect child identical to aliveEffectWeaponBristile except for atlas.effect_weapon_swet.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_sincos.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_misle.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_ice.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_firework.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_fire.
	 */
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

	/**
	 * Effect child identical to the bristle one except for atlas.effect_weapon_electric.
	 */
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

	/**
	 * Static body part for darts enemies, attached through the BODY_DARTS case of createChildrent.
	 * It renders at 78, just below the darts enemies at 79 and 80.
	 */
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
		comAmimal.addComponent(new RenderLayer(78));
		comAmimal.addComponent(new ParentComponent(holder, det.getPostionInit().x, det.getPostionInit().y));
		comAmimal.addToWorld();
		return comAmimal;

	}
	
	
	
	/**
	 * Enemy drawn from atlas.enemy4. It is the only enemy here driven by AIMoveAction instead of
	 * AIMove, and it carries no weapon child.
	 */
	private void aliveEnemy4(Def enemy) {
		// Create new entity for enemy
		Entity entity = world.createEntity();

		// Transform
		entity.addComponent(new Transform(enemy.getPostionInit()
				.x, enemy.getPostionInit().y));

		// Visual with animator attached
		Visual visual = new Visual();
		visual.setFlipX(enemy.isMoveRight());
		// Sequences 0, 4 and 5 get the same five frames, so switching among them shows no change.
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
		// IDLE control with a zero idle time.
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
	 * Its speed, experience and damage lookups all index the tables as [level][ID].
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
		// one frame. The collision box reads entry 0 of that same row for the half width, the
		// width and the height.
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
				.f(U.KF_ENEMY_PERCENT_SPEED[enemy.getLevel()][enemy.getID()]))); 

		// Bounding box | Collision
		entity.addComponent(new Collision(atlasPlayer.player[G.config.isSelectedMCID()][0].getRegionWidth() / 2, atlasPlayer.player[G.config.isSelectedMCID()][0]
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
						.i(U.KI_ENEMY_EXP[enemy.getLevel()][enemy.getID()])));
		// Bullet
		entity.addComponent(new Bullet(
				G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])));
		

		// Add to world
		entity.addToWorld();

	}
	/**
	 * First bite enemy: sheet 0 of atlas.enemy_one_bite, base speed 350, FORWARD movement and a
	 * bite weapon child. Its speed is the base times the percent-speed table at [level][ID]; for
	 * example 350 times 0.8 gives 280.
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
		entity.addComponent(new Bullet(
				(int) (G.levelVaules
						.i(U.KI_ENEMY_DAMGE[enemy.getLevel()][enemy.getID()])*levelShared.getPercentMoveHPAndDamage())));

		// Add to world
		entity.addToWorld();

	}
	/**
	 * Second bite enemy: sheet 1, base speed 400 and UP_DOWN movement, with the same bite weapon
	 * child as the first.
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
	 * Third bite enemy: sheet 0, base speed 400 and FORWORD_MC_TO_SIN movement. It is the only
	 * bite enemy without a weapon child.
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
	 * Fourth bite enemy: sheet 1, base speed 350 and TANG_HAFT_SCREEN movement, with the bite
	 * weapon child.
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
	 * Fifth bite enemy: sheet 0, base speed 200 and TOP_BOTTOM_STOP_X movement. Its AIMove is
	 * added after the Bullet, which the other bite builders add in the opposite order.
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
		entity.addToWorld();

	}
	/**
	 * Sixth bite enemy: sheet 2, base speed 200 and TANG movement, with the bite weapon child.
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
	 * Seventh bite enemy: sheet 2, base speed 200 and MOVE_HAFE_UP_DOWN movement, with the bite
	 * weapon child.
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
	 * Eighth bite enemy: sheet 1, base speed 200 and RANDOM_AXIS movement, with the bite weapon
	 * child.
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


	/**
	 * Ninth bite enemy: sheet 2, base speed 200 and FOLLOW_MC movement, with the bite weapon
	 * child.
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
		entity.addComponent(new Velocity(p_spawDef.getSpeedX(), p_spawDef.getSpeedY()).setSpeed(200f *
				G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[p_spawDef.getLevel()][p_spawDef.getID()])));
		entity.addComponent(new Collision(atlas.enemy_one_bite[2][0].getRegionWidth()/2,
				atlas.enemy_one_bite[2][0].getRegionWidth(),
				atlas.enemy_one_bite[2][0].getRegionHeight()));

		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_BITE_NORMAL , xyBite[0], xyBite[1],
				p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * First darts enemy. It starts on frame 4 and plays {4, 3, 2} as sequence 4 and {1, 0} as
	 * sequence 3, opened by helperJumpUp(0.9). Its base speed of 800 is the highest of any enemy
	 * here.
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
		// Requests a BODY_DARTS child with no offset, built by aliveComponentDarts.
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.BODY_DARTS , p_spawDef.getLevel(), p_spawDef.getID())));

		entity.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(p_spawDef.getTypleItem(),
				G.levelVaules.i(U.KI_ENEMY_EGG[p_spawDef.getLevel()][p_spawDef.getID()]),
				G.levelVaules.i(U.KI_ENEMY_EXP[p_spawDef.getLevel()][p_spawDef.getID()])));

		// Immortal receives IMM_ENEMY minus 1, one less than every other enemy in this class.
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY - 1));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));

		entity.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[p_spawDef.getLevel()][p_spawDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	/**
	 * Second darts enemy: the same animation and body child as the first, base speed 200, layer
	 * 79, the usual IMM_ENEMY and FORWARD_CONTROL_TO_MC movement.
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
	 * Flying elephant enemy. It starts on frame 6, plays the frames counting down and back to 6
	 * over 1.15, and moves along MOVE_SIN with no weapon child.
	 */
	private  void aliveEnemyElePhenFly(Def p_spawDef) {
		Entity entity = world.createEntity();
		// setMassForce(5, 10), the lighter pair also used by the ninth eye enemy and by items.
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y).setMassForce(5, 10));

		Visual visual = new Visual();
		// Flipped opposite to isMoveRight, unlike the other regular enemies.
		visual.setFlipX(!p_spawDef.isMoveRight());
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
	 * First eye enemy: sheet 0, base speed 150 and FORWARD movement. It carries an eye missile
	 * weapon child at x -33 and has setMassForce(10, 20).
	 */
	private  void aliveEnemyEye1(Def p_spawDef) {
		Entity entity = world.createEntity();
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
	 * Tenth eye enemy: sheet 0, base speed 300 and FOLLOW_MC movement, with a WEAPON_ENEMY_1 child
	 * at x -33.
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
	/**
	 * Second eye enemy: sheet 1, base speed 350 and UP_DOWN movement, with a WEAPON_ENEMY_1 child.
	 */
	private  void aliveEnemyEye2(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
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
	 * Third eye enemy, matching the second except that it uses sheet 0 and adds its Bullet before
	 * its AIMove.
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
	/**
	 * Fourth eye enemy: sheet 2, base speed 350 and TOP_BOTTOM movement, with a WEAPON_ENEMY_1
	 * child.
	 */
	private  void aliveEnemyEye4(Def p_spawDef) {
		Entity entity = world.createEntity();
		entity.addComponent(new Transform(p_spawDef.getPostionInit().x, p_spawDef.getPostionInit().y));

		Visual visual = new Visual();
		visual.setFlipX(p_spawDef.isMoveRight());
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
		entity.addComponent(new AIMove(AIMove.MOVE.TOP_BOTTOM));
		entity.addToWorld();
	}
      
    /**
     * Fifth eye enemy: sheet 1 with UP_DOWN movement tuned by a velocity of (0.2, 0.2) and a
     * height of 100.
     */
    private void aliveEnemyEye5(Def spawnDef) {
        Entity e = world.createEntity();

        e.addComponent(new Transform(spawnDef.getPostionInit().x, spawnDef.getPostionInit().y));

        Visual visual = new Visual();
        visual.setFlipX(spawnDef.isMoveRight());
        visual.animator(atlas.enemy_one_eye[1], 0).addSequence(0, new int[]{0, 1, 2, 3, 4}).helperPlayIdle(0.4f);
        e.addComponent(visual);
        e.addComponent(new Armor(spawnDef.getAmorKind(), Armor.ArmorKindSide.ENEMY));
        e.addComponent(new Side(spawnDef.getSide(), spawnDef));
        e.addComponent(new Velocity(spawnDef.getSpeedX(), spawnDef.getSpeedY()).setSpeed(350
                * G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Collision(atlas.enemy_one_eye[1][0].getRegionWidth() / 2, atlas.enemy_one_eye[1][0].getRegionWidth(), atlas.enemy_one_eye[1][0].getRegionHeight()));
        e.addComponent(new RenderLayer(80));
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_ENEMY_1, -33, 0, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        // The sixth eye enemy passes the same velocity without setHeigh, and the fourth ghost
        // passes a height of 150 without a velocity.
        e.addComponent(new AIMove(AIMove.MOVE.UP_DOWN).setVelocity(new Vector2(0.2f, 0.2f)).setHeigh(100));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Sixth eye enemy: sheet 0 with UP_DOWN movement at a velocity of (0.2, 0.2) and the default
     * height.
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
     * Seventh eye enemy: sheet 0, setMassForce(10, 20) and TANG movement, with a WEAPON_ENEMY_1
     * child.
     */
    private void aliveEnemyEye7(Def spawnDef) {
        Entity e = world.createEntity();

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
     * Eighth eye enemy: sheet 2, setMassForce(10, 20) and MOVE_HAFE_UP_DOWN movement.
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
     * Ninth eye enemy: sheet 2, setMassForce(5, 10) and RANDOM_AXIS movement. Like the first eye
     * enemy, it carries the eye missile weapon instead of WEAPON_ENEMY_1.
     */
    private void aliveEnemyEye9(Def spawnDef) {
        Entity e = world.createEntity();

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
     * First ghost enemy: sheet 0, base speed 200 and FOLLOW_MC movement. Its ghost missile child
     * is requested with no offset, unlike the eye and griffin weapons at x -33.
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
        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_GHOST_MISLE, spawnDef.getLevel(),spawnDef.getID())));
        e.addComponent(new Health((int) (G.levelVaules.i(U.KI_ENEMY_HP[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addComponent(new DataGift(spawnDef.getTypleItem(), G.levelVaules.i(U.KI_ENEMY_EGG[spawnDef.getLevel()][spawnDef.getID()]), G.levelVaules.i(U.KI_ENEMY_EXP[spawnDef.getLevel()][spawnDef.getID()])));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));
        e.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC));
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[spawnDef.getLevel()][spawnDef.getID()]) * levelShared.getPercentMoveHPAndDamage())));
        e.addToWorld();
    }

    /**
     * Second ghost enemy: sheet 1 with UP_DOWN movement.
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
     * Third ghost enemy: sheet 0 with FORWORD_MC_TO_SIN movement.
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
     * Fourth ghost enemy: sheet 1 with UP_DOWN movement and a height of 150.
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

    /**
     * Fifth ghost enemy: sheet 2 with RANDOM_AXIS movement.
     */
    private void aliveEnemyGhost5(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
        vis.animator(this.atlas.enemy_one_ghost[2], 0)
                .addSequence(0, new int[]{0, 1, 2, 3, 4})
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

        e.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
        e.addComponent(new Bullet((int) (
                G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addToWorld();
    }

    /**
     * Sixth ghost enemy: sheet 2 with FOLLOW_MC movement. It is the only ghost that also registers
     * sequence 3, frames {0, 1}.
     */
    private void aliveEnemyGhost6(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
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
     * First griffin enemy. All four griffin builders share the sheet, base speed 250 and a fire
     * weapon child at x -33; only their movement differs, FORWARD here.
     */
    private void aliveEnemyGriffin1(Def def) {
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
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();
    }

    /**
     * Second griffin enemy, with UP_DOWN movement.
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
     * Third griffin enemy, with MOVE_HAFE_UP_DOWN movement.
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
     * Fourth griffin enemy, with RANDOM_AXIS movement.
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
     * Enemy from atlas.enemyThieuThan: four frames, base speed 500 and FORWORD_MC_TO_SIN movement,
     * with no weapon child.
     */
    private void aliveEnemyThieuThan(Def def) {
        Entity e = this.world.createEntity();
        e.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
        Visual vis = new Visual();
        vis.setFlipX(def.isMoveRight());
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
     * First enemy of this sine-shooting kind: row 0 of atlas.enemyThuongLuong, base speed 250 and
     * FORWARD movement. Its sine weapon child sits at x -100, further out than the -33 the eye and
     * griffin weapons use.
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

        e.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG, -100F, 0f, def.getLevel(), def.getID())));

        e.addComponent(new Health((int) (
                        G.levelVaules.i(U.KI_ENEMY_HP[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage()
        )));
        e.addComponent(new DataGift(def.getTypleItem(),
                G.levelVaules.i(U.KI_ENEMY_EGG[def.getLevel()][def.getID()]),
                G.levelVaules.i(U.KI_ENEMY_EXP[def.getLevel()][def.getID()])
        ));
        e.addComponent(new Immortal(Immortal.IMM_ENEMY));

        // Damage uses the same truncated [level][ID] times multiplier formula as HP.
        e.addComponent(new Bullet((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[def.getLevel()][def.getID()]) * this.levelShared.getPercentMoveHPAndDamage())));
        //--- AI move 
        e.addComponent(new AIMove(AIMove.MOVE.FORWARD));
        e.addToWorld();
    }

    /**
     * Second enemy of the kind: the same as the first, with UP_DOWN movement.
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
	//=====================================ENEMY========================================//
	
	private void aliveEnemyThoungluong3(final Def spawn){
		// Third enemy of the kind: row 1 of the sheet with RANDOM_AXIS movement.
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
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_SIN_ENEMY_THUONGLUONG,-100,0,spawn.getLevel(),spawn.getID())));
		entity.addComponent(new Health((int)(G.levelVaules.i(U.KI_ENEMY_HP[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		entity.addComponent(new DataGift(spawn.getTypleItem(),G.levelVaules.i(U.KI_ENEMY_EGG[spawn.getLevel()][spawn.getID()]),G.levelVaules.i(U.KI_ENEMY_EXP[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new AIMove(AIMove.MOVE.RANDOM_AXIS));
		entity.addComponent(new com.altero.group.angrydragon.components.Bullet((int)(G.levelVaules.i(U.KI_ENEMY_DAMGE[spawn.getLevel()][spawn.getID()])*levelShared.getPercentMoveHPAndDamage())));
		entity.addToWorld();
	}
	private void aliveEnemyThoungluong4(final Def spawn){
		// Fourth enemy of the kind: row 1 of the sheet with FOLLOW_MC movement.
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
	 * Item pickup drawn from atlas.iconItem at the def's item type. It drifts or jumps, carries an
	 * affect-item child and expires after 10.
	 */
	private Entity aliveItem(final Def spawn,boolean jump){
		// Without jump the direction is (-1, -0.4). With jump, dy is one nextFloat draw and dx is
		// twice another draw minus 1, so a draw of 0.25 gives dx -0.5.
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
		// When G.stopupdatebg is true the x component is forced to 0 and only dy remains. setSpeed
		// receives 135, written as 45 times 3.
		entity.addComponent(new Velocity(G.stopupdatebg?0:dx,dy).setSpeed(45*3));
		entity.addComponent(new Collision(atlas.iconItem[spawn.getTypleItem()].getRegionWidth()/2,atlas.iconItem[spawn.getTypleItem()].getRegionWidth(),atlas.iconItem[spawn.getTypleItem()].getRegionHeight()));
		// Layer 120, written as 40 times 3.
		entity.addComponent(new RenderLayer(40*3));
		// Requests a COMPONENT child with the item type as the last argument; createChildrent
		// builds it with aliveAffectItem.
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.COMPONENT,0,0,0,spawn.getTypleItem())));
		entity.addComponent(new Expire(10));
		entity.addToWorld();
		return entity;
	}
	
	//=====================================PLAYER========================================//
	private void alivePLayer(final Def spawn){
		// Builds the player for the selected skin. Every lookup reads G.config.isSelectedMCID()
		// again rather than caching it, so the skin must not change during the call.
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual();
		visual.setFlipX(spawn.isMoveRight());
		// The 0.8 scale is set before animator, and the collision sizes below do not apply it.
		visual.setScale(0.8f,0.8f);
		visual.animator(atlasPlayer.player[G.config.isSelectedMCID()],0)
		    .addSequence(0, framePlayer[G.config.isSelectedMCID()][0])
		    .addSequence(5, framePlayer[G.config.isSelectedMCID()][1])
		    .addSequence(3, framePlayer[G.config.isSelectedMCID()][2])
		    .helperPlayIdle(0.6f);
		entity.addComponent(visual);
		entity.addComponent(new Armor(Armor.ArmorKind.PLAYER,Armor.ArmorKindSide.PLAYER));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(1));
		// The box is measured on frame framePlayer[skin][1][0], which is 5 for every skin: half
		// the width, 70% of the width and 40% of the height. A 200 by 150 frame gives 100, 140 and
		// 60.
		entity.addComponent(new Collision(atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth()/2,
				(int)(0.7f*atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionWidth())
				,(int)(0.4f*atlasPlayer.player[G.config.isSelectedMCID()][framePlayer[G.config.isSelectedMCID()][1][0]].getRegionHeight())));
		entity.addComponent(new RenderLayer(100));
		// Skin 2 moves the gun offset to 130 and 0 by writing the shared fields, which later
		// players keep.
		if(G.config.isSelectedMCID()==2){ xBullet=(int) (65*2.0f);yBullet=0;}
		// The gun child's kind comes from Utils.getArmorKindGun(), and its level is the skill
		// level of the selected gun ID.
		entity.addComponent(new AddChild(new AddChild.Children(Utils.getArmorKindGun(),xBullet,yBullet,G.config.getlevelSkill(G.config.isSelectedGunID()))));
		entity.addComponent(new Touchable());
		entity.addComponent(new Touch());
		// The HP table is indexed [skin][level], not [level][ID] as the enemy tables are.
		entity.addComponent(new Health(G.levelVaules.i(U.KI_MC_HP[G.config.isSelectedMCID()][spawn.getLevel()]))); 	
		entity.addComponent(new Immortal(Immortal.IMM_PLAYER_INIT)); 
		entity.addToWorld();		
	}
	//=======================================PET ===============================//
	private void alivePet1(final Def spawn){
		// First pet. It follows the player with FOLLOW_MC_FOR_PET at speed 250 and fires through a
		// WEAPON_PET_ONE child at offset (40, 0) with the def's level.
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
		// Immortal is built with no arguments here, unlike the enemies that pass a constant.
		entity.addComponent(new Immortal());
		entity.addComponent(new AIMove(AIMove.MOVE.FOLLOW_MC_FOR_PET));
		entity.addToWorld();
	}
		/**
		 * Second pet: row 1 of charactor_pet with a WEAPON_PET_TWO child at (60, 0). The collision
		 * height is read from row 0's first frame.
		 */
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
	
	/**
	 * Third pet: seven frames of row 2 with a WEAPON_PET_THREE child at (40, 10). The collision
	 * height is likewise read from row 0.
	 */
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
		// Circle layer of the player shield. It is built when the SHIELD_CIRLE child requested by
		// aliveSheildProtected reaches createChildrent.
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		Visual visual=new Visual(atlas.shild_proteced[0]);
		entity.addComponent(visual);
		entity.addComponent(new Armor(spawn.getAmorKind(),Armor.ArmorKindSide.PLAYER));
		entity.addComponent(new Side(U.PLAYER,spawn));
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()));
		// Sizes are the first shield region scaled by this Visual's current scale and cast to int.
		entity.addComponent(new Collision((int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX())/2,(int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),(int)(atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
		// Layer 120, one above the shield body's 119, so the circle draws over it.
		entity.addComponent(new RenderLayer(100*1+20));
		entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addToWorld();
		return entity;
	}
	
	/**
	 * Shield body using region 1 of shild_proteced. It lasts 10 and asks for the circle layer as
	 * its own child.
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
		// The box is measured on region 0, not region 1 that is drawn, so both shield layers get
		// the same size.
		entity.addComponent(new Collision((int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX())/2,(int)(atlas.shild_proteced[0].getRegionWidth()*visual.getScaleX()),(int)(atlas.shild_proteced[0].getRegionHeight()*visual.getScaleY())));
		entity.addComponent(new RenderLayer(100*1+19));
		entity.addComponent(new ParentComponent(my,spawn.getPostionInit().x,spawn.getPostionInit().y));
		entity.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.SHIELD_CIRLE)));
		entity.addComponent(new Expire(10));
		entity.addToWorld();
		return entity;
	}
	
	/**
	 * Transforming item carrier. It moves FORWARD at base speed 150, has 10 HP, and gives gold
	 * from the def with 0 exp.
	 */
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
		entity.addComponent(new Velocity(spawn.getSpeedX(),spawn.getSpeedY()).setSpeed(150* G.levelVaules.f(U.KF_ENEMY_PERCENT_SPEED[spawn.getLevel()][spawn.getID()])));
		entity.addComponent(new Collision(atlas.enemyTranformItem[0].getRegionWidth()/2,atlas.enemyTranformItem[0].getRegionWidth(),atlas.enemyTranformItem[0].getRegionHeight()));
		entity.addComponent(new RenderLayer(80));
		entity.addComponent(new Health(10));
		entity.addComponent(new Immortal(Immortal.IMM_ENEMY));
		entity.addComponent(new DataGift(spawn.getTypleItem(),spawn.getGoldNumber(),0));
		entity.addComponent(new AIMove(AIMove.MOVE.FORWARD));
		entity.addToWorld();
	}	
	//====================================WEAPON=================================//
	private Entity aliveWeaponBiteNormal(final Entity my,final Def spawn){
		// Bite weapon attached to a bite enemy. Its damage scales with the level multiplier, its
		// interval comes from the enemy pending table at [level][ID], and it fires up to 3 bullets
		// per shot 0.10 apart.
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
		// Tape boss skill-1 weapon. It reads column levelBullet[0] of the boss damage and pending
		// tables and fires up to 3 bullets 0.5 apart.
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
		// Tape boss skill-2 weapon. It reads column levelBullet[1] and fires a single bullet per
		// shot.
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
	private Entity aliveWeaponBossIceSkill2Tia(final Entity my,final Def spawn){
		Entity entity= world.createEntity();
		entity.addComponent(new Transform(spawn.getPostionInit().x,spawn.getPostionInit().y));
		// Beam weapon attached to each tape skill-2 bullet through its AddChild request. Its
		// pending time is 0 and it fires up to 10 bullets 1 apart, with a 1 by 1 box.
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

    private Entity aliveWeaponBossIceSkill3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Tape boss skill-3 weapon. It reads column levelBullet[2] and fires up to 30 bullets 0.1
        // apart, the largest burst in this class.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[2]])).setMaxBullesOneShot((short) 30,0.1f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;

    }

    private Entity aliveWeaponCos(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // A fixed damage of 100 and interval of 0.7 with one bullet per shot; no table is read.
        // aliveWeaponSin uses the same values.
        b.addComponent(new Weapon(100,0.7f).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponElectric(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // The player weapons built from level tables receive 0.1 from setTimeEffAffterShot only
        // when their kind equals Utils.getArmorKindGun(), and 0 otherwise. This builder is the
        // only one of them that adds no Visual.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_ELECTRICBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy1(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Weapon for eye enemies. Damage is scaled and truncated, and the interval comes from the
        // enemy pending table. It animates the muzzle sheet as sequence 3, starting on frame 3.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()]))
                .setTimeEffAffterShot(0.01f, 3));
        Visual visual = new Visual();
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3, new int[]{0, 1, 2, 3});
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy2(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Enemy weapon with only a damage and an interval: no burst or after-shot settings.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Enemy weapon set to one bullet per shot with no spacing.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEnemy5(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Same settings as aliveWeaponEnemy3.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setMaxBullesOneShot((short) 1,0));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponEyeMisle(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Eye missile weapon with the same damage, interval, after-shot call and muzzle animation
        // as aliveWeaponEnemy1.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.01f, 3));
        Visual visual = new Visual();
        visual.animator(atlas.eff_weapoin_Enemy1, 3).addSequence(3, new int[]{0, 1, 2, 3});
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFire(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Fire gun. Damage and interval come from the fireball tables at the def's level, with the
        // selected-gun test for the after-shot value.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_FIREBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFireDestroy(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Sweep gun, built like the fire gun from the sweep-ball tables.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_SWEEPBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFirePlanBossTre(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Tree boss fire-plan weapon. It reads column levelBullet[2] and places an alert on screen
        // each time it is built.
        Weapon weapon = new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[2]]));

        // The quality table is read through the f accessor and cast to short, so 4.9 becomes 4.
        // Bullets are spaced 0.05 apart.
        weapon.setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[sd.getID()][levelBullet[2]]),0.05f)
                .setTimeEffAffterShot(0.01f, 1);

        b.addComponent(weapon);
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));

        // random x for the skill bullet, with an alert decoration dropped at the same x
        float x = G.rand.nextInt(576)-100;
        weapon.setxBulletSkill(x);
        // Builds the alert through the public create, which sends ALERT to aliveArlert. The speed
        // (0, 640) takes the positive-y branch there, so the alert sits at this x and at half the
        // affectItem height; the alert is registered before this weapon is.
        create( new Def
                (
                        new Vector2(x,0),
                        new Vector2(0,640.0f),
                        1, U.DECORATION, Armor.ArmorKind.ALERT,8,10
                ).setID(0));

         b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFireWork(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Firework gun, built from the firework-ball tables with the selected-gun test.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_FIREWORKBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponFruitBossTre(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Tree boss fruit weapon. It reads column levelBullet[0]; its burst size is the quality
        // value cast to short, with bullets 0.05 apart.
        b.addComponent(new Weapon
                (
                        G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[0]]),
                        G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[0]])
                ).setMaxBullesOneShot((short) G.levelVaules.f(U.KI_BOSS_QUALITY[sd.getID()][levelBullet[0]]),0.05f));

        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGhostMissle(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Ghost missile weapon. It fires up to 4 bullets 0.1 apart with a 0.5 after-shot value;
        // damage is scaled by the level multiplier.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.5f, 1).setMaxBullesOneShot((short) 4,0.1f));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffin(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin enemy fire weapon, with the same damage, interval and after-shot values as the
        // eye weapons but no animation.
        b.addComponent(new Weapon((int) (G.levelVaules.i(U.KI_ENEMY_DAMGE[sd.getLevel()][sd.getID()])*levelShared.getPercentMoveHPAndDamage()),
                G.levelVaules.f(U.KF_ENEMY_TIME_PENDING[sd.getLevel()][sd.getID()])).setTimeEffAffterShot(0.01f, 3));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill1(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin boss skill-1 weapon. It reads column levelBullet[0] and fires up to 4 bullets
        // 0.1 apart.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[0]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[0]])).setMaxBullesOneShot((short) 4,0.1f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill2(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin boss skill-2 weapon: column levelBullet[1], one bullet per shot and a 1 by 1
        // box.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[1]]), G.levelVaules.f(U.KF_BOSS_TIME_PENDING[sd.getID()][levelBullet[1]])).setMaxBullesOneShot((short) 1,0.001f).setTimeEffAffterShot(0.001f, 1));
        b.addComponent(new Visual());
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_ENEMY));
        b.addComponent(new Collision(1, 1));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponGriffinSkill3(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Griffin boss skill-3 child, which is both a weapon and a damaging body. The weapon has
        // pending time 0 and an after-shot value of 5, it animates four frames, and it carries a
        // Bullet whose damage waits 0.5.
        b.addComponent(new Weapon( G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]),0.0f)
                .setMaxBullesOneShot((short) 1,0.001f).setTimeEffAffterShot(5, 1));
        Visual visual = new Visual();
        visual.animator(atlas.e_boss_griffin_skill3, 0).addSequence(0, new int[]{0,1,2,3}).helperPlayIdle(0.1f);
        b.addComponent(visual);
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.BULLET_ENEMY));
        // The box is 960 by 640 and the Armor side is BULLET_ENEMY, so this child collides as an
        // enemy bullet.
        b.addComponent(new Collision(960, 640));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        Bullet bullet = new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[sd.getID()][levelBullet[2]]));
        bullet.setDelayTimeApplyDamage(0.5f);
        b.addComponent(bullet);
        b.addToWorld();
        return b;
    }

    private Entity aliveWeaponIce(Entity parent, Def sd) {
        Entity b = world.createEntity();
        b.addComponent(new Transform(sd.getPostionInit().x, sd.getPostionInit().y));
        // Ice gun, built from the ice-ball tables at the def's level with the selected-gun test.
        b.addComponent(new Weapon(G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[sd.getLevel()]), G.levelVaules.f(U.KF_GUN_ICEBALL_TIME_PENDING[sd.getLevel()])).setTimeEffAffterShot((Utils.getArmorKindGun() == sd.getAmorKind()) ? 0.1f : 0, 1));
        b.addComponent(new Side(sd.getSide(), sd));
        b.addComponent(new Velocity(sd.getSpeedX(), sd.getSpeedY()));
        b.addComponent(new Armor(sd.getAmorKind(), Armor.ArmorKindSide.WEAPON_PLAYER));
        b.addComponent(new Collision(20, 20));
        b.addComponent(new ParentComponent(parent, sd.getPostionInit().x, sd.getPostionInit().y));
        b.addComponent(new Visual());
        b.addToWorld();
        return b;
    }
    

	private Entity aliveWeaponLava(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// Lava skill weapon. Damage, interval and burst size come from the lava skill tables at
		// [selected lava index][its level], with zero spacing between bullets. Unlike
		// aliveBulletLava, this lookup applies no defaulSpecialSkill floor to the index.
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
		// The lifetime comes from the same lava index and level, so the weapon disappears when its
		// timeout runs out.
		_entity.addComponent(new Expire(
                    G.levelVaules.f(U.KF_SKILL_LAVA_TIME_OUT[G.config.indexSelectLava][G.config.getLevelLava(G.config.indexSelectLava)])));
		_entity.addToWorld();
		return _entity;
	}

	private Entity aliveWeaponLavaSkill1(Entity parent, Def def){
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// Lava boss skill-1 weapon. It reads column levelBullet[0]; its burst is the quality value
		// cast to short, with bullets 0.05 apart.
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

		// Lava boss skill-2 weapon. It reads column levelBullet[2] and fires a fixed 6 bullets
		// 0.001 apart, each drawing its own decreasing delay from timeBulletSill3.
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

		// Lava boss skill-3 weapon: column levelBullet[1] and one bullet per shot.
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

		// Tree boss leaves weapon. It reads column levelBullet[1] and fires 3 bullets 0.01 apart
		// with a 0.1 after-shot value.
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

		// Follow-ball gun, built from the follow-ball tables at the def's level with the
		// selected-gun test.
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

	private Entity aliveWeaponPet1(Entity parent, Def def) {
		Entity _entity = world.createEntity();
		

		_entity.addComponent(
				new Transform(def.getPostionInit().x, def.getPostionInit().y));

		// Weapon of the first pet. Damage and interval come from the rupy tables at the def's
		// level, with no burst or after-shot settings.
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

		// Weapon of the second pet, from the dakota tables.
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

		// Weapon of the third pet, from the loki tables. It is the only pet weapon with an
		// animation.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_PET_LOKI_DAMGE[def.getLevel()]), 
				G.levelVaules.f(U.KF_PET_LOKI_TIME_PENDING[def.getLevel()]))
				);

		Visual visual2 = new Visual();
        // Starts on frame 4 and registers sequence 0 as frame 4 alone and sequence 3 as {0, 0, 1,
        // 2, 3, 4}.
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

		// A fixed damage of 100 and interval of 0.7 with one bullet per shot, the same values as
		// aliveWeaponCos.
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

		// Twisted gun, built from the twisted-ball tables at the def's level with the selected-gun
		// test.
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

		// Comet gun, built from the comet-ball tables at the def's level with the selected-gun
		// test.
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
		
		// Restarts the thunder expiry ramp so that the bullets of this weapon begin again at
		// 0.001.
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
		// The lifetime uses the same floored index; the level condition here is written as at
		// least 1, which picks the same column as the below-1 test used for damage.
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

		// Weapon of the sine-shooting enemies. It has setMassForce(0, 0) on its transform and the
		// same damage, interval and after-shot values as the griffin weapon.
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

		// Village boss skill-1 weapon. It reads column levelBullet[0] and fires 4 bullets 0.05
		// apart with a 0.05 after-shot value.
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

		// Village boss skill-2 weapon. Its pending time is 0, its burst is the column-1 quality
		// cast to short, spaced 0.02, with an after-shot value of 5; it also plays three frames of
		// its own sheet.
		_entity.addComponent(new Weapon(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][levelBullet[1]]), 
				0.0f)
				.setMaxBullesOneShot((short)G.levelVaules.f(U.KI_BOSS_QUALITY[def.getID()][levelBullet[1]]),
		                     0.02f)
				.setTimeEffAffterShot(5.0f, 1));	

		Visual visual2 = new Visual();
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

		// Village boss skill-3 weapon. It reads column levelBullet[2] with the quality cast to
		// short and bullets 0.05 apart.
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
	 * Returns its int varargs as is and never reads the label, so labels in the frame tables can
	 * repeat or be empty without effect.
	 */
	@SuppressWarnings("unused")
	private static int[] what(String token, int... values) { return values; }
	/**
	 * Groups rows into one skin's table for framePlayer; the label is likewise never read.
	 */
	@SuppressWarnings("unused")
	private static int[][] whatTree(String token, int[]... values) { return values; }

	public Entity aliveComponentParticle(Entity parent, Def def) {
		// Boil particle attached to a parent through the COMPONENT_BOIL_EFFECT case of
		// createChildrent. It runs the eff_boilt effector, moves at 250 and expires after 10.
		Entity _entity = world.createEntity();

		_entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		
		
		_entity.addComponent(new Visual());
		
		_entity.addComponent(new Armor(def.getAmorKind(), Armor.ArmorKindSide.DECORATION));
		_entity.addComponent(new Side(U.DECORATION,def));
		_entity.addComponent(new Velocity(def.getSpeedX(),def.getSpeedY()).setSpeed(250));
		_entity.addComponent(new Collision(0,0,0));
		_entity.addComponent(new RenderLayer(80));
		_entity.addComponent(new Effector(_entity,"eff_boilt"));
		_entity.addComponent(new ParentComponent(parent, def.getPostionInit().x, def.getPostionInit().y));
		_entity.addComponent(new Expire(10));
		
		
		_entity.addToWorld();
		return _entity;
	}
	
	
	
/*
 * 
 * 
 *EFFECT ANIMATE
 *
 *
 */		
	
	//hat bui // khoi bui // smoke
	public Entity aliveComponentParticle(Def def, String bullet_EFFECT, float timeDie){
		
		// Stand-alone particle whose effect name and lifetime come from the caller. No
		// ParentComponent is added, and no dispatcher here reaches it.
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
		
		// Ice particle attached to a parent through COMPONENT_ICE_EFFECT. It is a static
		// effect_ice sprite at layer 101 that expires after 5.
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
		
		// Bubble burst after an enemy dies. It plays four frames once at layer 0 and adds
		// Alpha(false, 1, 1, 0). It is the only destroy effect without an Expire; the enemy, lava
		// and thunder effects each expire after 10.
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
		
		// Enemy death burst. It plays five frames once, drifts at 150 unless the background is
		// stopped, and plays the death sound.
		Entity component = world.createEntity();
		
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual  = new Visual();
		visual.animator(atlas.effDestroyEnemy,0).addSequence(3, new int[]{0,1,2,3, 4}).helperManualAim(0.5f);
		component.addComponent(visual);
		component.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.DECORATION));
		component.addComponent(new Side(U.DECORATION,def));
		
		// When G.stopupdatebg is true both speeds are 0; otherwise the def's speeds pass through
		// unchanged. The lava and thunder effects use the same rule.
		float dx = G.stopupdatebg ? 0 : def.getSpeedX();
		float dy = G.stopupdatebg ? 0 : def.getSpeedY();
		component.addComponent(new Velocity(dx, dy).setSpeed(150));
		component.addComponent(new Collision(0, 0,0));
		component.addComponent(new RenderLayer(0));		
		component.addComponent(new Expire(10f));
		
		component.addToWorld();
		
		// The sound plays once per call, after the entity is registered.
		levelShared.getUiGameScene().playSound(G.r.soundEnemyDie);
		
		return component;	
	}
	
	
	//NO CUA BOSS LAVA / CHET
	public Entity aliveLavaDestroy(Def def){
		
		// Death burst of the lava boss. The current map picks one of two sheets.
		Entity component = world.createEntity();
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));
		Visual visual  = new Visual();
		
		int index;
		
		// Map index 2 selects atlas.effLavaDestroy2 with the five-frame row 1; any other map
		// selects atlas.effLavaDestroy with the seven-frame row 0.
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
		
		// Thunder burst on the ground. It plays five frames of effectThunderOnTheGround once and
		// expires after 10.
		Entity component = world.createEntity();
		component.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y));	
		// The Visual is first built around atlas.effect_ice, then animator switches it to the
		// thunder sheet.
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
	 * Only ICON_ITEM is handled here: aliveItem is called with true and its entity is returned. Every
	 * other kind returns null.
	 */
	public Entity create(Def def,int level){
				
		Entity entity = null;
		
		switch (def.getAmorKind()) {
        case ICON_ITEM:		
        	entity = aliveItem(def, true);
        	break;
        
		}
		
		return entity;
	}
	
	/**
	 * Dispatcher whose builders' return values are discarded; a kind with no case is silently
	 * ignored. ICON_ITEM goes through aliveItem with false, unlike create(Def, int).
	 */
	public void create(Def def) {

        // Only kinds with a case do anything; the builders' return values are dropped, so a caller
        // cannot get hold of the entity from here.
        switch (def.getAmorKind()) {
            // Player and pet cases build actors whose AddChild kinds (the selected gun and the pet
            // weapons) are cases of createChildrent.
            case PLAYER: 
            	alivePLayer(def);
            	break;
            case PET_PLAYER_ONE:
            	alivePet1(def);
                break;
            case PET_PLAYER_TWO:
            	alivePet2(def);
            	break;
            case PET_PLAYER_THREE:
            	alivePet3(def);
            	break;
            
            
/*
 * 
 *EFFECT ANIMATE
 *
 *
 */            	
            case ICON_ITEM: 
        		aliveItem(def, false);
            	break;
            // ALERT is also reached from aliveWeaponFirePlanBossTre, which builds its own Def with
            // ArmorKind.ALERT and calls this method.
            case ALERT:
            	aliveArlert(def);
                break;
                
            case ALERT_BOSS:
            	aliveArlertBoss(def);
                break;     
                
            // Craters get their frame row from def.getLevel(), so the level must be a valid row of
            // atlas.crater.
            case CRATER:
            	aliveCrater(def);	
            	break;
            	
            	
            	
//////////////////////////////////ALIVE ENEMY SPWAN//////////////////////////////////
            	
		//enemy a1
		case ENEMY_A:
			aliveEnemyA(def);
			break;
			
			
		//enemy eye
		case ENEMY_EYE_ONE:
			aliveEnemyEye1(def);
			break;
			
		case ENEMY_EYE_TWO:
			aliveEnemyEye2(def);
			break;
			
		case ENEMY_EYE_THREE:
			aliveEnemyEye3(def);
			break;
		
		case ENEMY_EYE_FOUR:
			aliveEnemyEye4(def);
			break;
			
		case ENEMY_EYE_FIVE:
			aliveEnemyEye5(def);
			break;
			
		case ENEMY_EYE_SIX:
			aliveEnemyEye6(def);
			break;
		case ENEMY_EYE_SEVEN:
			aliveEnemyEye7(def);
			break;
			
		case ENEMY_EYE_EIGHT:
			aliveEnemyEye8(def);
			break;
			
		case ENEMY_EYE_NICE:
			aliveEnemyEye9(def);
			break;
		
		case ENEMY_EYE_TEN:
			aliveEnemyEye10(def);
			break;
			
		//enemy bite
		case ENEMY_BITE_ONE:
			aliveEnemyBite1(def);
			break;
			
			
		case ENEMY_BITE_TWO:
			aliveEnemyBite2(def);
			break;
			
		case ENEMY_BITE_THREE:
			aliveEnemyBite3(def);
			break;
			
		case ENEMY_BITE_FOUR:
			aliveEnemyBite4(def);
			break;
			
		case ENEMY_BITE_FIVE:
			aliveEnemyBite5(def);
			break;
			
			
		case ENEMY_BITE_SIX:
			aliveEnemyBite6(def);
			break;
		case ENEMY_BITE_SEVEN:
			aliveEnemyBite7(def);
			break;
		case ENEMY_BITE_EIGHT:
			aliveEnemyBite8(def);
			break;
			
		case ENEMY_BITE_NINE:
			aliveEnemyBite9(def);
			break;
			
		//enemy ghost
		case ENEMY_GHOST_ONE:
			aliveEnemyGhost1(def);
			break;
				
		case ENEMY_GHOST_TWO:
			aliveEnemyGhost2(def);
			break;
			
		case ENEMY_GHOST_THREE:
			aliveEnemyGhost3(def);
			break;
		case ENEMY_GHOST_FOUR:
			aliveEnemyGhost4(def);
			break;
				
		case ENEMY_GHOST_FIVE:
			aliveEnemyGhost5(def);
			break;
			
		case ENEMY_GHOST_SIX:
			aliveEnemyGhost6(def);
			break;
			
		
		//enemy dart	
		case ENEMY_DARTS_ONE:
			aliveEnemyDarts1(def);
			break;
				
		case ENEMY_DARTS_TWO:
			aliveEnemyDarts2(def);
			break;
			
		// ENEMY_4 is the single enemy kind driven by AIMoveAction rather than AIMove.
		case ENEMY_4:
			aliveEnemy4(def);
			break;
			
		// ENEMY_TRANSFORM_ITEM builds through aliveTranformItem rather than an aliveEnemy builder.
		case ENEMY_TRANSFORM_ITEM:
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
		case ENEMY_THUONGLUONG_1:
			aliveEnemyThoungluong1(def);
			break;
			
		case ENEMY_THUONGLUONG_2:	
			aliveEnemyThoungluong2(def);
			break;
			
		case ENEMY_THUONGLUONG_3:
			aliveEnemyThoungluong3(def);
			break;
			
		case ENEMY_THUONGLUONG_4:
			aliveEnemyThoungluong4(def);
			break;
			
		
		
//ENEMY THIEUTHAN
		case ENEMY_THIEUTHAN:
			aliveEnemyThieuThan(def);
			break;
			
			
//ENEMY_ELEPHEN_FLY
		case ENEMY_ELEPHENFLY:
			aliveEnemyElePhenFly(def);
			break;

//BULLET ENEMY_ELEPHEN_FLY			
		
		case BULLET_ELEPHENFLY:
			// BULLET_ELEPHENFLY is a case here and not in createBullet, since its builder takes no
			// Weapon and computes damage from the enemy tables.
			aliveBulletElePhenFly(def);
			break;	
		
			
		//BOSS TREE
		case BOSS_TREE:
			// Boss cases read boss_texture from levelShared's game scene, so the scene must have
			// its boss textures ready before these kinds arrive.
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
			
			
		case EFFECT_BOBONGMA_DESTROY:
			// Destroy effects end the switch. Among them, only EFFECT_DESTROY_ENEMY plays a sound.
			aliveEffDestroyBongbongMa(def);	
				break;
				
		case EFFECT_DESTROY_ENEMY:
			aliveEffDestroyEnemy(def);
			break;	
			
		case EFFECT_DESTROY_LAVA:
			aliveLavaDestroy(def);
			break;	
			
		case EFFECT_DESTROY_THUNDER:
			aliveThunderDestroy(def);
			break;	
			
		case EFFECT_FIREWORK_DESTROY:
			aliveEffDestroyFireWork(def);
			break;	
		
		}          
	}
	

	/**
	 * Builds the projectile for def.getAmorKind() and returns it, or null when the kind has no
	 * case. Every builder reached from here takes its damage from weapon.getDamage(), so the
	 * Weapon must not be null.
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
            case BULLET_PET_ONE:
            	bullet = aliveBulletPet1(def,weapon);
            	break;
            case BULLET_PET_TWO:
            	bullet = aliveBulletPet2(def,weapon);
            	break;
            case BULLET_PET_THREE:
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
            case BULLET_BOSS_TREE_LEAVES:
            	bullet = aliveBulletLeavesBossTree(def, weapon);
            	break;
            	
            	//BULLET WEAPON BOSS_TREE_002
            case BULLET_BOSS_TREE_FRUIT:
            	bullet = aliveBulletFruitBossTree(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_TREE_003
	            case BULLET_BOSS_TREE_FIRE_SKILL:
            	// The fire-plan bullet reads half its sprite height for both its start and its
            	// random end point.
            	bullet = aliveBulletFirePlanBossTree(def, weapon);
            	break;
            
            //BULLET WEAPON BOSS_GRIFFIN_SKILL_001
	        case BULLET_BOSS_GRIFFIN_1:
            	bullet = aliveBulletGriffinSkill1(def, weapon);
            	break;	
            
            //BULLET WEAPON BOSS_LAVA_SKILL_001
            case BULLET_BOSS_LAVA_1:
            	bullet = aliveBulletLavaSkill1(def, weapon);
            	break;	
            	
          //BULLET WEAPON BOSS_LAVA_SKILL_002
            case BULLET_BOSS_LAVA_2:
            	bullet = aliveBulletLavaSkill2(def, weapon);
            	break;

            	//BULLET WEAPON BOSS_LAVA_SKILL_003
            case BULLET_BOSS_LAVA_3:
            	bullet = aliveBulletLavaSkill3(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_WILLAGE    	
            //BULLET WEAPON BOSS_WILLAGE_SKILL_001    	
            case BULLET_BOSS_VILLAGE_1:
            	bullet = aliveBulletWillageSkill1(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_WILLAGE_SKILL_003    	
            case BULLET_BOSS_VILLAGE_3:
            	bullet = aliveBulletWillageSkill3(def, weapon);
            	break;
            	
            	
            //BULLET WEAPON BOSS_ICE_SKILL_001    	
            case BULLET_BOSS_TAPE_1:
            	bullet = aliveBulletBossIceSkill1(def, weapon);
            	break;

            //BULLET WEAPON BOSS_ICE_SKILL_002_TIA    	
            case BULLET_BOSS_TAPE_1_TIA:
            	// BULLET_BOSS_TAPE_1_TIA builds the rotated beam bullet, the kind fired by the
            	// weapon that the tape skill-2 bullet attaches to itself.
            	bullet = aliveBulletBossIceSkill2Tia(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_ICE_SKILL_002    	
            case BULLET_BOSS_TAPE_2:
            	bullet = aliveBulletBossIceSkill2(def, weapon);
            	break;
            	
            //BULLET WEAPON BOSS_ICE_SKILL_003    	
            case BULLET_BOSS_TAPE_3:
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
            case BULLET_BITE_NORMAL:
            	// The enemy bullet cases take the side from the def, except the boss-skill
            	// builders, which fix it to U.ENEMY.
            	bullet = aliveBulletBiteNormal(def, weapon);
            	break;            	
            	
          //BULLET WEAPON GHOST_NORMAL
            case BULLET_GHOST_MISLE:
            	bullet = aliveBulletGhostMissle(def, weapon);
            	break;
            	
          //BULLET WEAPON ENEMY_NORMAL
            case BULLET_ENEMY_1:
            	bullet = aliveBulletEnemy1(def, weapon);
            	break; 
            	
          //BULLET WEAPON EYE ATTACK
            case BULLET_EYE_MISLE:
            	bullet = aliveBulletEyeMisle(def, weapon);
            	break;

            
          //BULLET WEAPON ENEMY_NORMAL
            case BULLET_ENEMY_2:
            	bullet = aliveBulletEnemy2(def, weapon);
            	break;
            	
            	
          //BULLET WEAPON BULLET_WEAPON_ENEMY_3
            case BULLET_ENEMY_3:
            	bullet = aliveBulletEnemy3(def, weapon);
            	break;
            	

          //BULLET WEAPON BULLET_WEAPON_ENEMY_5
            case BULLET_ENEMY_5:
            	bullet = aliveBulletEnemy5(def, weapon);
            	break;
            	
          //BULLET WEAPON BULLET_WEAPON_GRIFFIN
            case BULLET_FIRE_ENEMY_GRIFFIN:
            	bullet = aliveBulletGriffin(def, weapon);
            	break;
            
          //BULLET WEAPON ENEMY_THOUNGLUONG_BULLET
            case BULLET_SIN_ENEMY_THUONGLUONG:
            	bullet = aliveBulletThuongluong(def, weapon);
            	break;
		}
		
		return bullet;					
	}
	
	public void createBulletNormal(Def def, int burst){
		
		// Player bullet built without a Weapon. burst is the damage, applied after
		// fTimeApplyDamge, and the bullet expires after 0.3. Nothing is returned.
		Entity entity = world.createEntity();
		// atan2(vy, vx) in radians, with no offset: velocity (1, 1) gives π/4 and (-1, 0) gives π.
		// The beam bullets add π/2 to the same expression.
		float angel = (float) Math.atan2(def.getSpeedY(), def.getSpeedX());
		
		entity.addComponent(new Transform(def.getPostionInit().x, def.getPostionInit().y).setAngle(angel));
		Visual visual  = new Visual();
		visual.animator(atlas.bullet_normal,0).addSequence(0, new int[]{0,1,2}).helperPlayIdle(0.2f);		
		
		entity.addComponent(visual);
		entity.addComponent(new Armor(def.getAmorKind(), ArmorKindSide.BULLET_PLAYER));
		entity.addComponent(new Side(U.PLAYER,def));
		entity.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()).setSpeed(500));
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
		
		// Like createBulletNormal, but the ball region is drawn with setEnabled(false) and only
		// sizes the collision. Damage uses setTimeDelay(0.09) instead of a damage delay, and the
		// bullet expires after 0.15, half of 0.3.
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
	
	
	public Entity createChildrent(Entity parent, Def def){
		
		 // Builds an entity tied to parent and returns it, or null when the kind has no case.
		 // BULLET_KAME, BULLET_BOSS_GRIFFIN_2 and BULLET_BOSS_GRIFFIN_3 come here rather than to
		 // createBullet because their builders take the parent entity.
		 Entity child = null;
	    
		 switch (def.getAmorKind()) {
           case SHIELD:
        	   child = aliveSheildProtected(parent, def);
               break;
           // SHIELD_CIRLE is the kind the shield body requests through its own AddChild, so a
           // shield always produces two entities.
           case SHIELD_CIRLE: 
        	   child = aliveSheildEffCirleProtected(parent, def);
               break;  
           case WEAPON_FIRE: 
        	   child = aliveWeaponFire(parent, def);
               break;  
           case WEAPON_MISLE: 
        	   child = aliveWeaponMisle(parent, def);
               break;  
           
           case WEAPON_PET_ONE: 
           	   child = aliveWeaponPet1(parent, def);
               break;
           case WEAPON_PET_TWO: 
           	   child = aliveWeaponPet2(parent, def);
               break;
               
           case WEAPON_PET_THREE: 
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
               
           // The kame builder ignores any Weapon and reads its damage from the kame skill tables,
           // with the parent as the player it is linked to.
           case BULLET_KAME:
        	   child = aliveBulletKame(parent, def);
               break;
               
           case WEAPON_LAVA:
        	   child = aliveWeaponLava(parent, def);
               break;
              
           // Building the thunder weapon also resets the thunder bullet ramp.
           case WEAPON_THUNDER:
        	   child = aliveWeaponThunder(parent, def);
               break;
               
               
           case EFFECT_FIRE:
        	   child= aliveEffectWeaponFire(parent, def);
        	   break;
               
           case EFFECT_BRISTLE:
         	   child= aliveEffectWeaponBristile(parent, def);
         	   break;	  
               
           case EFFECT_ELECTRIC:
         	   child= aliveEffectWeaponElectric(parent, def);
         	   break;	  
         	   
           case EFFECT_ICE:
         	   child= aliveEffectWeaponICE(parent, def);
         	   break;	  
         	   
           case EFFECT_FIREWORK:
         	   child= aliveEffectWeaponFireWork(parent, def);
         	   break;	 
         	  
           case EFFECT_MISLE:
         	   child= aliveEffectWeaponMisle(parent, def);
         	   break;	
         	   
           case EFFECT_SINCOS:
         	   child= aliveEffectWeaponSincos(parent, def);
         	   break;	
         	   
           case EFFECT_SWET:
         	   child= aliveEffectWeaponSwet(parent, def);
         	   break;	 
         	   
               
           case WEAPON_BOSS_TREE_LEAVES:
        	   child = aliveWeaponLeavesBossTre(parent, def);
               break;
               
          
           case WEAPON_BOSS_TREE_FRUIT:
        	   child = aliveWeaponFruitBossTre(parent, def);
               break;
               
               
           // Building this weapon also creates an ALERT decoration through create(Def) before the
           // weapon joins the world.
           case WEAPON_BOSS_TREE_FIRE_SKILL:
        	   child = aliveWeaponFirePlanBossTre(parent, def);
               break;
            
               
           case WEAPON_BOSS_GRIFFIN_1:
        	   child = aliveWeaponGriffinSkill1(parent, def);
               break;
               
           case WEAPON_BOSS_GRIFFIN_2:
        	   child = aliveWeaponGriffinSkill2(parent, def);
               break;
 
        		  
           case BULLET_BOSS_GRIFFIN_2:
        	   child = aliveEffWeaponGriffinSkill(parent, def);
               break;
               
           case BULLET_BOSS_GRIFFIN_3:
        	   child = aliveWeaponGriffinSkill3(parent, def);
               break;
               
           case WEAPON_BOSS_LAVA_1:
        	   child = aliveWeaponLavaSkill1(parent, def);
               break;
           case WEAPON_BOSS_LAVA_2:
        	   child = aliveWeaponLavaSkill2(parent, def);
               break;
               
           case WEAPON_BOSS_LAVA_3:
        	   child = aliveWeaponLavaSkill3(parent, def);
               break;
               
           case WEAPON_BOSS_VILLAGE_1:
        	   child = aliveWeaponWillageSkill1(parent, def);
               break;
             
           case WEAPON_BOSS_VILLAGE_2:
        	   child = aliveWeaponWillageSkill2(parent, def);
               break;
               
           case WEAPON_BOSS_VILLAGE_3:
        	   child = aliveWeaponWillageSkill3(parent, def);
               break;
           
           case WEAPON_BOSS_TAPE_1:
        	   child = aliveWeaponBossIceSkill1(parent, def);
               break;
               
           case WEAPON_BOSS_TAPE_2:
        	   child = aliveWeaponBossIceSkill2(parent, def);
               break;
               
           case WEAPON_BOSS_TAPE_3:
        	   child = aliveWeaponBossIceSkill3(parent, def);
               break;
           
           //////////TIA
           case WEAPON_BOSS_TAPE_2_TIA:
        	   // The TIA weapon kind is requested by each tape skill-2 bullet, so each such bullet
        	   // brings its own weapon.
        	   child = aliveWeaponBossIceSkill2Tia(parent, def);
               break;
              
          //////////////////////////////////ALIVE ENEMY WEAPONS//////////////////////////////////     
           
       
           case WEAPON_BITE_NORMAL:
        	   // The enemy weapon cases below scale their damage with the level multiplier, except
        	   // the boss-skill weapons, which read the boss tables unscaled.
        	   child = aliveWeaponBiteNormal(parent, def);
               break;
               
       
       //ENEMY_GHOST_BULLET
           case WEAPON_GHOST_MISLE:
        	   child = aliveWeaponGhostMissle(parent, def);
               break;   
               
       //ENEMY_DARTS_BULLET
           case BODY_DARTS:
        	   child = aliveComponentDarts(parent, def);
               break;   
                   	
               
               
       //ENEMY_BULLET
           case WEAPON_ENEMY_1:
        	   child = aliveWeaponEnemy1(parent, def);
               break;              
       
       //ENEMY_MISSLE_EYE_FLY
           case WEAPON_EYE_MISLE:
        	   child = aliveWeaponEyeMisle(parent, def);
               break;                  
               
       //ENEMY_BULLET_BULLET_NORMAL_
           case WEAPON_ENEMY_2:
        	   child = aliveWeaponEnemy2(parent, def);
               break;                 
           
       //ENEMY_BULLET_3 
           case WEAPON_ENEMY_3:
        	   child = aliveWeaponEnemy3(parent, def);
               break;    
               
       //ENEMY_ENEMY_BULLET_5 
           case WEAPON_ENEMY_5:
        	   child = aliveWeaponEnemy5(parent, def);
               break;   
      
           case WEAPON_FIRE_ENEMY_GRIFFIN:
        	   child = aliveWeaponGriffin(parent, def);
               break;    
               
          //ENEMY_THOUNGLUONG_ATTACK
           case WEAPON_SIN_ENEMY_THUONGLUONG:
        	   child = aliveWeaponThuongluong(parent, def);
               break;
 
               
           // COMPONENT is the kind aliveItem requests, built as an affect-item decoration on the
           // item.
           case COMPONENT:
           	   child= aliveAffectItem(parent, def);
              break;	         
               
        
           case COMPONENT_BOIL_EFFECT:
              	   child= aliveComponentParticle(parent, def);
              break;	
              
           case COMPONENT_ICE_EFFECT:
            	   child= aliveComponentParticleIce(parent, def);
            break;		               
  
	   }
	
	 	// child is still null here when no case matched, so callers must check before using it.
	 	return child;
	}

}
