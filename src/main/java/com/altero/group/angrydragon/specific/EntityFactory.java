package com.altero.group.angrydragon.specific;

import com.artemis.World;
import com.altero.group.common.R;

/**
 * Class EntityFactory used for creating new {@link com.artemis.Entity}s for a
 * {@link com.artemis.World}.
 */

public class EntityFactory {

	private World world = null;
	private R.GameAtlas atlas = null;
	private R.PlayerAtlas atlasPlayer = null;
	private float fTimeApplyDamge = 0.2f;
	public int xBullet = 120;
	public int yBullet = -10;

	/**
	 * Indexed by skin first, then by named frame-index list; being static, one copy is shared by
	 * every EntityFactory. Skin 1 plays idle backwards (4 down to 0, then 4), while skins 2 and 3
	 * play 0 to 4 and add death frame 10.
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

	private int[] frameBulletEletric;

	int defaulSpecialSkill;

	float TIME_PENDING_TO_MAX;
	float TIMES;

	private int[] alignMC;

	private int[] frameWeaponMC;
	int[][] frameBite;
	float[] xyBite;
	int[][] frameLavaDestroy;

	int[][] frameBossTree;
	int[] levelBullet;
	int[][] frameBossVillage;
	int[][] frameBossLava;

	public float timeBulletSill3 ;

	int[][] frameBossGriffin;

	int[][] frameBossTape;

	private LevelShare levelShared;

}
