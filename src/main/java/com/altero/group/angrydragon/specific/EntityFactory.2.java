package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.artemis.World;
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
import com.altero.group.common.R;

/**
 * Builds game entities from a Def. Each method attaches all components first and only then calls
 * addToWorld, so Artemis systems see the complete component set when the entity is inserted.
 * Components added after addToWorld would not be picked up until the entity is marked changed.
 */
public class EntityFactory {
	private World world = null;

	private R.GameAtlas atlas = null;
	private R.PlayerAtlas atlasPlayer = null;

	private int[] frameBulletEletric = new int[] { 0, 1, 2, 0 };

	int defaulSpecialSkill = 0;
	float TIME_PENDING_TO_MAX = 0;
	float TIMES = 0;

	private int[] alignMC = new int[] { -20, -30, -50 };
	/**
	 * Written as 1-based numbers minus one, so the array is {0, 1, 2, 3}.
	 */
	private int[] frameWeaponMC = new int[] { 1 - 1, 2 - 1, 3 - 1, 4 - 1 };

	int[][] frameBite = new int[][] { { 9, 8, 7, 6, 5 }, { 4, 3, 2, 1, 0 } };
	float[] xyBite = new float[] { 0f, -10f };
	int[][] frameLavaDestroy = new int[][] { { 0, 1, 2, 3, 4, 5, 6 },
			{ 0, 1, 2, 3, 4 } };

	int[][] frameBossTree = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 5),
			what("die", 6, 7, 8, 9, 10, 11, 11),
			what("fireleaves", 12, 13, 14, 15, 16, 17, 17),
			what("firefruit", 18, 19, 20, 21, 22, 23, 24, 25, 26, 26),
			what("fireskill", 27, 28, 29, 30, 31, 32, 33, 33),
			what("fireskillidle", 32, 33, 32, 33, 32, 33, 32, 33) };

	int[] levelBullet = new int[] { 0, 1, 2 };

	int[][] frameBossVillage = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 7),
			what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16),
			what("skill1", 17, 18, 19, 20, 21, 22, 23, 23),
			what("skill2", 24, 25, 26, 27, 28, 29, 24),
			what("skill3", 32, 33, 34, 35, 36, 37, 38, 39, 37, 38, 39, 37, 38, 39, 37, 38, 39),
			what("fireskillidle", 38, 39, 38, 39, 38, 39, 38, 39),
			what("final skill2", 30, 31, 31),
			what("final skill2", 8) };

	int[][] frameBossLava = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 0),
			what("die", 8, 9, 10, 11, 12, 13, 14, 15, 16, 16, 16, 16, 16, 16, 16, 16),
			what("skill1", 17, 18, 19, 20, 21, 22, 23, 24, 25, 25, 25, 25),
			what("skill2", 26, 27, 28, 29, 30, 31, 32),
			what("skill3", 33, 34, 35, 36, 37, 38, 39, 40, 40),
			what("fireskillidle", 39, 40, 39, 40, 39, 40),
			what("init", 15, 16, 15),
			what("show init", 16, 15, 14, 13, 12, 11, 10, 9, 8, 0) };

	public float timeBulletSill3 = 2f;

	int[][] frameBossGriffin = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 0),
			what("die", 5, 6, 7, 8, 9, 10, 10),
			what("skill1", 11, 12, 13, 14, 15, 11),
			what("skill2", 16, 17, 18, 19, 20, 20),
			what("skill3", 24, 25, 24),
			what("fireskillidle", 23, 24, 23, 24, 23, 24, 23, 24) };

	int[][] frameBossTape = new int[][] {
			what("idle", 0, 1, 2, 3, 4, 5, 6, 7, 8, 8),
			what("die", 9, 10, 11, 12, 13, 14, 15, 16, 17, 17),
			what("skill1", 28, 29, 30, 31, 32, 33, 34, 35, 35),
			what("skill 2", 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 27),
			what("skill 3", 36, 37, 38, 39, 40, 41, 42, 43, 43),
			what("fireskillidle", 42, 43, 42, 43, 42, 43, 42, 43, 42, 43) };

	private LevelShare levelShared;

	public EntityFactory(World world, LevelShare levelShared,
			R.GameAtlas atlas, R.PlayerAtlas atlasPlayer) {
		this.world = world;
		this.levelShared = levelShared;
		this.atlas = atlas;
		this.atlasPlayer = atlasPlayer;
	}

	private Entity aliveAffectItem(Entity parent, Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		// Flipped when moving right, the opposite of the bosses, which flip when not moving right.
		v.setFlipX(def.isMoveRight());
		// The second frame of the two-frame blink depends on the Def ID. ID 5 uses frame 2, ID 1
		// uses frame 3, and every other ID uses frame 1.
		v.animator(atlas.affectItem, 0).addSequence(0, new int[] { 0,
				(def.getID() == 5 ? 2
						: (def.getID() == 1 ? 3 : 1)) })
				.helperPlayIdle(0.5f);
		item.addComponent(v);

		item.addComponent(new Armor(def.getAmorKind(),
				Armor.ArmorKindSide.DECORATION));
		item.addComponent(new Side(U.DECORATION, def));
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY()));
		// The hit box is the full affectItem frame, with the first value set to half its width. A
		// frame 48 wide gives (24, 48, height).
		item.addComponent(new Collision(atlas.affectItem[0].getRegionWidth()
				/ 2, atlas.affectItem[0].getRegionWidth(), atlas.affectItem[0]
				.getRegionHeight()));
		item.addComponent(new RenderLayer(119));
		// The parent link is given the same x,y as the Transform above.
		item.addComponent(new ParentComponent(parent, def.getPostionInit().x,
				def.getPostionInit().y));

		item.addToWorld();
		return item;
	}

	/**
	 * Places a blinking alert on the screen edge the Def will enter from, judged by the sign of
	 * its speed. The alert keeps the Def direction but has speed 0, so it stays put until Expire
	 * removes it after 3 seconds.
	 */
	private Entity aliveArlert(Def def) {
		Entity item = world.createEntity();
		// Default is the bottom-left corner, inset by half the affectItem frame. With a 64x64
		// frame that is (32, 32). getRegionWidth() returns an int, so /2 truncates before the
		// float assignment.
		float x = 0f, y = 0f;
		x = atlas.affectItem[0].getRegionWidth() / 2;
		y = atlas.affectItem[0].getRegionHeight() / 2;

		if (def.getSpeedX() != 0) {
			if (def.getSpeedX() > 0) {
				y = def.getPostionInit().y;
			} else {
				// Moving left means entering from the right, so the alert sits at 960 minus half
				// the width. With width 64 that is 928.
				x = 960 - atlas.affectItem[0].getRegionWidth() / 2;
				y = def.getPostionInit().y;
			}
		} else {
			if (def.getSpeedY() != 0) {
				if (def.getSpeedY() > 0) {
					x = (def.getPostionInit().x);
				} else {
					x = (def.getPostionInit().x);
					// Moving down means entering from the top, so y is 640 minus half the height.
					y = 640 - atlas.affectItem[0].getRegionHeight() / 2;
				}
			} else {
				// With no speed on either axis, the alert is shown at the Def position itself.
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
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(0));
		// The hit box takes its size from the affectItem frame, not the alertBoss frames, scaled
		// by the Visual scale. The int casts truncate, so a width of 65 at scale 1 gives (32, 65,
		// h).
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
	 * Same edge placement as aliveArlert, except that with both speeds zero it falls to the top
	 * edge (y = 640 minus half the frame height), not to the Def position; it also lives 6 seconds
	 * instead of 3.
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

	private void aliveBossGriffin(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		// Bosses flip when not moving right.
		v.setFlipX(!def.isMoveRight());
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
		// The boss keeps the Def direction but moves at a fixed speed of 150. The same holds for
		// every boss here.
		item.addComponent(new Velocity(def.getSpeedX(), def.getSpeedY())
				.setSpeed(150));
		// The hit box is scaled from the first boss frame: 0.4, 0.8 and 0.6 of its size. A 200x150
		// frame gives (80, 160, 90), truncated by the int casts.
		item.addComponent(new Collision((int) (levelShared
				.getUiGameScene().boss_texture(3)[0].getRegionWidth() * 0.4f),
				(int) (levelShared.getUiGameScene().boss_texture(3)[0]
						.getRegionWidth() * 0.8f),
				(int) (levelShared.getUiGameScene().boss_texture(3)[0]
						.getRegionHeight() * 0.6f)));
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

	private void aliveBossLava(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Besides the usual sequences 0, 6-10, this boss also registers sequences 1 and 3. It
		// starts with helperPlayWalk at 0.5 rather than idle at 1.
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
		item.addComponent(new Collision(
		(int) (levelShared.getUiGameScene().boss_texture(2)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(2)[0].getRegionWidth() * 0.5f),
				(int) (levelShared.getUiGameScene().boss_texture(2)[0]
						.getRegionHeight() * 0.8f)));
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

	private void aliveBossTape(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Action frames 33, 26 and 42 fall inside sequences 6, 7 and 8. Note that sequence 7 uses
		// the "skill 2" row, whose frames come before those of sequence 6.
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
		item.addComponent(new Collision(
		(int) (levelShared.getUiGameScene().boss_texture(4)[0]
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

	private void aliveBossTree(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// The action frames 15, 22 and 30 each appear in sequences 6, 7 and 8 respectively. Keep
		// them in step when editing frameBossTree.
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
		item.addComponent(new Collision(
		(int) (levelShared.getUiGameScene().boss_texture(0)[0]
				.getRegionWidth() / 2), (int) (levelShared
				.getUiGameScene().boss_texture(0)[0].getRegionWidth() * 0.5f),
				(int) (levelShared.getUiGameScene().boss_texture(0)[0]
						.getRegionHeight() * 0.8f)));
		item.addComponent(new RenderLayer(60));
		// Def ID must index U.KI_BOSS_HP, EGG, EXP and DAMAGE, and Def level must index
		// DAMAGE[ID]. Otherwise Java throws ArrayIndexOutOfBoundsException before the entity is
		// added.
		item.addComponent(new Health(G.levelVaules.i(U.KI_BOSS_HP[def.getID()])));
		item.addComponent(new DataGift(def.getTypleItem(), G.levelVaules.i(U.KI_BOSS_EGG[def.getID()]),
				G.levelVaules.i(U.KI_BOSS_EXP[def.getID()])));
		// This is the only boss built with IMM_BOSS, and the only one without a ControlWaveBoss.
		item.addComponent(new Immortal(Immortal.IMM_BOSS)
				.setColor(Color.WHITE));
		item.addComponent(new Bullet(G.levelVaules.i(U.KI_BOSS_DAMAGE[def.getID()][def
				.getLevel()])));

		item.addComponent(new InitBoss(2f, 3f));
		item.addToWorld();
	}

	private void aliveBossVillage(Def def) {
		Entity item = world.createEntity();
		item.addComponent(new Transform(def.getPostionInit().x, def
				.getPostionInit().y));

		Visual v = new Visual();
		v.setFlipX(!def.isMoveRight());
		// Two extra sequences are registered here, 12 and 3, on top of 0 and 6 to 10.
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
		item.addComponent(new Collision(
		(int) (levelShared.getUiGameScene().boss_texture(1)[0]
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
		// This boss uses the three-argument ControlWaveBoss, unlike the others, which pass four
		// values.
		item.addComponent(new ControlWaveBoss(1250f, 80, 50));
		item.addToWorld();
	}
}
