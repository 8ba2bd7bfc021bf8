/*
 * Hands out a distinct integer id to every named key in a table of game settings, all drawn from
 * one counter that starts at 1. The four role constants take ids 1 to 4 from that counter, and the
 * action constants are fixed literals outside it. The skill, experience, upgrade, enemy, gun, pet
 * and boss tables are allocated as empty int arrays, and the static block then fills every element
 * with the next counter value in a fixed order. The ids come from the order of the assignments in
 * that block, not from the order of the declarations, so moving, adding or removing any assignment
 * renumbers every id after it.
 */
package com.altero.group.angrydragon.specific;

/**
 * Java runs the static field initializers and then the static block in textual order, which gives
 * the counter its starting value before any key uses it and lets every table exist before the
 * block writes into it.
 */
public class U {	
	// running counter that hands out a unique id to every key below
	private static int next = 1;
	/**
	 * The counter must stay declared above these lines, since Java rejects a simple-name forward
	 * reference to it here; in this order PLAYER is 1, PLAYER_SECOND 2, ENEMY 3 and DECORATION 4,
	 * leaving the counter at 5.
	 */
	public static final int PLAYER = next++;
	public static final int PLAYER_SECOND = next++;
	public static final int ENEMY = next++;
	public static final int DECORATION = next++;
	
	// specific action
	public static final int A_IDLE = 0;
	/**
	 * The action values are plain literals 0 to 13 and do not advance the counter, so they overlap
	 * the ids above (A_WALK and PLAYER are both 1) and should be compared only with other action
	 * values.
	 */
	public static final int A_WALK = 1;
	public static final int A_ATTACK = 2;
	public static final int A_MANUAL_AIM = 3;
	public static final int A_JUMP_UP = 4;
	public static final int A_JUMP_DOWN = 5;
	public static final int A_MANUAL_SKILL_1 = 6;
	public static final int A_MANUAL_SKILL_2 = 7;
	public static final int A_MANUAL_SKILL_3 = 8;
	public static final int A_MANUAL_FIRE_SKILL_IDLE = 9;
	public static final int A_MANUAL_FIRE_DIE = 10;
	public static final int A_MANUAL_FINAL_SKILL_1 = 11;
	public static final int A_MANUAL_FINAL_SKILL_2 = 12;
	public static final int A_MANUAL_FINAL_SKILL_3 = 13;
	
	
	
	// skill lava
	public static final int KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[][] = new int[3][21];
	/**
	 * Each skill table is [3][21]; the static block writes rows 0, 1 and 2 by explicit index and
	 * columns 0 to 20 with its loop, so changing a dimension here also means changing that loop
	 * bound or those row writes, or an element stays 0 or the write overflows the array.
	 */
	public static final int KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[][] = new int[3][21];
	public static final int KI_SKILL_LAVA_DANGE[][] = new int[3][21];
	public static final int KF_SKILL_LAVA_TIME_OUT[][] = new int[3][21];
	public static final int KF_SKILL_LAVA_TIME_PENDING[][] = new int[3][21];
	public static final int KI_SKILL_LAVA_QUANTITY[][] = new int[3][21];
	public static final int KI_SKILL_LAVA_MANA[][] = new int[3][21];
	public static final int KI_SKILL_LAVA_PRICE[][] = new int[3][21];
	public static final int KTR_SKILL_LAVA_DESCRIPTION[][] = new int[3][21];
	
	// skill thunder
	public static final int KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[][] = new int[3][21];
	public static final int KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[][] = new int[3][21];
	public static final int KI_SKILL_THUNDER_DANGE[][] = new int[3][21];
	public static final int KF_SKILL_THUNDER_TIME_OUT[][] = new int[3][21];
	public static final int KF_SKILL_THUNDER_TIME_PENDING[][] = new int[3][21];
	public static final int KI_SKILL_THUNDER_QUANTITY[][] = new int[3][21];
	public static final int KI_SKILL_THUNDER_MANA[][] = new int[3][21];
	public static final int KI_SKILL_THUNDER_PRICE[][] = new int[3][21];
	public static final int KTR_SKILL_THUNDER_DESCRIPTION[][] = new int[3][21];
	
	// skill kame
	public static final int KI_SKILL_KAME_PREQUIRE_LEVEL_MC[][] = new int[3][21];
	/**
	 * The kame group has seven tables, with no quantity or pending-time table, so each of its rows
	 * takes seven ids where lava and thunder take nine.
	 */
	public static final int KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[][] = new int[3][21];
	public static final int KI_SKILL_KAME_DANGE[][] = new int[3][21];
	public static final int KF_SKILL_KAME_TIME_OUT[][] = new int[3][21];
	public static final int KI_SKILL_KAME_MANA[][] = new int[3][21];
	public static final int KI_SKILL_KAME_PRICE[][] = new int[3][21];
	public static final int KTR_SKILL_KAME_DESCRIPTION[][] = new int[3][21];
	
	// exp 
	public static final int KI_EXP_LEVEL_MC[] = new int[99];
	/**
	 * Both experience tables hold 99 entries, matching the 99 passes of their loop in the static
	 * block.
	 */
	public static final int KI_EXP_DIAMON_REWARD[] = new int[99];
	
	// upgrade
	public static final int KI_MC_HP[][] = new int[3][31];
	/**
	 * The upgrade tables are [3][31], matching the nested loop bounds 3 and 31 in the static
	 * block.
	 */
	public static final int KI_MC_MONEY_UP[][] = new int[3][31];
	public static final int KI_MC_MANA[][] = new int[3][31];
	public static final int KI_MC_UNIT[][] = new int[3][31];
	public static final int KTR_MC_DESCRIPTION[][] = new int[3][31];
	
	// enemy
	public static final int KI_ENEMY_DAMGE[][] = new int[15][40];
	/**
	 * The enemy tables are [15][40], matching the nested loop bounds 15 and 40 in the static
	 * block.
	 */
	public static final int KI_ENEMY_HP[][] = new int[15][40];
	public static final int KI_ENEMY_EGG[][] = new int[15][40];
	public static final int KI_ENEMY_EXP[][] = new int[15][40];
	public static final int KF_ENEMY_TIME_PENDING[][] = new int[15][40];
	public static final int KF_ENEMY_PERCENT_SPEED[][] = new int[15][40];

	// gun fireball
	public static final int KI_GUN_FIREBALL_DAMGE[] = new int[20];
	/**
	 * Every gun table holds 20 entries, filled by the single 20-pass loop that handles all eight
	 * gun groups together.
	 */
	public static final int KF_GUN_FIREBALL_SPEED[] = new int[20];
	public static final int KF_GUN_FIREBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_FIREBALL_PRICE[] = new int[20];
	public static final int KI_GUN_FIREBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_FIREBALL_DESCRIPTION[] = new int[20];
	
	// gun iceball
	public static final int KI_GUN_ICEBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_ICEBALL_SPEED[] = new int[20];
	public static final int KF_GUN_ICEBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_ICEBALL_PRICE[] = new int[20];
	public static final int KI_GUN_ICEBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_ICEBALL_DESCRIPTION[] = new int[20];

	// gun electricball
	public static final int KI_GUN_ELECTRICBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_ELECTRICBALL_SPEED[] = new int[20];
	public static final int KF_GUN_ELECTRICBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_ELECTRICBALL_PRICE[] = new int[20];
	public static final int KI_GUN_ELECTRICBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_ELECTRIC_DESCRIPTION[] = new int[20];

	// gun twistedball
	public static final int KI_GUN_TWISTEDBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_TWISTEDBALL_SPEED[] = new int[20];
	public static final int KF_GUN_TWISTEDBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_TWISTEDBALL_PRICE[] = new int[20];
	public static final int KI_GUN_TWISTEDBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_TWISTEDBALL_DESCRIPTION[] = new int[20];

	// gun followball
	public static final int KI_GUN_FOLLOWBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_FOLLOWBALL_SPEED[] = new int[20];
	public static final int KF_GUN_FOLLOWBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_FOLLOWBALL_PRICE[] = new int[20];
	public static final int KI_GUN_FOLLOWBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_FOLLOWBALL_DESCRIPTION[] = new int[20];
	
	// gun cometball
	public static final int KI_GUN_COMETBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_COMETBALL_SPEED[] = new int[20];
	public static final int KF_GUN_COMETBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_COMETBALL_PRICE[] = new int[20];
	public static final int KI_GUN_COMETBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_COMETBALL_DESCRIPTION[] = new int[20];
	
	// gun fireworkball
	public static final int KI_GUN_FIREWORKBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_FIREWORKBALL_SPEED[] = new int[20];
	public static final int KF_GUN_FIREWORKBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_FIREWORKBALL_PRICE[] = new int[20];
	public static final int KI_GUN_FIREWORKBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_FIREWORKBALL_DESCRIPTION[] = new int[20];

	// gun sweepball
	public static final int KI_GUN_SWEEPBALL_DAMGE[] = new int[20];
	public static final int KF_GUN_SWEEPBALL_SPEED[] = new int[20];
	public static final int KF_GUN_SWEEPBALL_TIME_PENDING[] = new int[20];
	public static final int KI_GUN_SWEEPBALL_PRICE[] = new int[20];
	public static final int KI_GUN_SWEEPBALL_UNIT_PRICE[] = new int[20];
	public static final int KTR_GUN_SWEEPBALL_DESCRIPTION[] = new int[20];
	
	// pet rupy
	public static final int KI_PET_RUPY_DAMGE[] = new int[10];
	/**
	 * Every pet table holds 10 entries, filled by one 10-pass loop shared by the three pet groups.
	 */
	public static final int KI_PET_RUPY_PRIQUIRED_LEVEL_MC[] = new int[10];
	public static final int KI_PET_RUPY_PRICE[] = new int[10];
	public static final int KI_PET_RUPY_UNIT_PRICE[] = new int[10];
	public static final int KF_PET_RUPY_TIME_PENDING[] = new int[10];
	public static final int KI_PET_RUPY_SPEED[] = new int[10];
	public static final int KTR_PET_RUPY_DESCRIPTION[] = new int[10];
	
	// pet dakota
	public static final int KI_PET_DAKOTA_DAMGE[] = new int[10];
	public static final int KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[] = new int[10];
	public static final int KI_PET_DAKOTA_PRICE[] = new int[10];
	public static final int KI_PET_DAKOTA_UNIT_PRICE[] = new int[10];
	public static final int KF_PET_DAKOTA_TIME_PENDING[] = new int[10];
	public static final int KI_PET_DAKOTA_SPEED[] = new int[10];
	public static final int KTR_PET_DAKOTA_DESCRIPTION[] = new int[10];
	
	// pet loki
	public static final int KI_PET_LOKI_DAMGE[] = new int[10];
	public static final int KI_PET_LOKI_PRIQUIRED_LEVEL_MC[] = new int[10];
	public static final int KI_PET_LOKI_PRICE[] = new int[10];
	public static final int KI_PET_LOKI_UNIT_PRICE[] = new int[10];
	public static final int KF_PET_LOKI_TIME_PENDING[] = new int[10];
	public static final int KI_PET_LOKI_SPEED[] = new int[10];
	public static final int KTR_PET_LOKI_DESCRIPTION[] = new int[10];
	
	// boss
	public static final int KI_BOSS_HP[] = new int[5];
	/**
	 * The boss tables pair three one-dimensional tables of 5 with four [5][3] tables, and the
	 * static block fills both kinds inside the same outer loop.
	 */
	public static final int KI_BOSS_EGG[] = new int[5];
	public static final int KI_BOSS_EXP[] = new int[5];
	public static final int KI_BOSS_DAMAGE[][] = new int[5][3];
	public static final int KI_BOSS_SPEED[][] = new int[5][3];
	public static final int KF_BOSS_TIME_PENDING[][] = new int[5][3];
	public static final int KI_BOSS_QUALITY[][] = new int[5][3];
	
	static {
		// Create skill data
		for(int i=0; i<21; i++) {

			// Each pass of the column loop assigns 27 lava ids, 27 thunder ids and 21 kame ids, 75
			// in total; the counter is at 5 here, so for column 0 KI_SKILL_LAVA_DANGE[0][0] is 5,
			// KI_SKILL_LAVA_MANA[0][0] is 6 and KTR_SKILL_LAVA_DESCRIPTION[0][0] is 13, while
			// column 1 starts at 5 + 75 = 80.
			KI_SKILL_LAVA_DANGE[0][i] = next++;
			KI_SKILL_LAVA_MANA[0][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_LAVA_PRICE[0][i] = next++;
			KI_SKILL_LAVA_QUANTITY[0][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[0][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[0][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[0][i] = next++;

			// Row 1 of the same column continues straight on from row 0, so with column 0
			// KI_SKILL_LAVA_DANGE[1][0] is 14; ids of neighbouring rows differ by 9, and ids of
			// neighbouring columns differ by 75.
			KI_SKILL_LAVA_DANGE[1][i] = next++;
			KI_SKILL_LAVA_MANA[1][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_LAVA_PRICE[1][i] = next++;
			KI_SKILL_LAVA_QUANTITY[1][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[1][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[1][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[1][i] = next++;

			KI_SKILL_LAVA_DANGE[2][i] = next++;
			KI_SKILL_LAVA_MANA[2][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_LAVA_PRICE[2][i] = next++;
			KI_SKILL_LAVA_QUANTITY[2][i] = next++;
			KF_SKILL_LAVA_TIME_OUT[2][i] = next++;
			KF_SKILL_LAVA_TIME_PENDING[2][i] = next++;
			KTR_SKILL_LAVA_DESCRIPTION[2][i] = next++;
			
			// Thunder ids come after all three lava rows of the same column, so
			// KI_SKILL_THUNDER_DANGE[0][0] is 5 + 27 = 32.
			KI_SKILL_THUNDER_DANGE[0][i] = next++;
			KI_SKILL_THUNDER_MANA[0][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_THUNDER_PRICE[0][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[0][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[0][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[0][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[0][i] = next++;

			KI_SKILL_THUNDER_DANGE[1][i] = next++;
			KI_SKILL_THUNDER_MANA[1][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_THUNDER_PRICE[1][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[1][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[1][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[1][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[1][i] = next++;

			KI_SKILL_THUNDER_DANGE[2][i] = next++;
			KI_SKILL_THUNDER_MANA[2][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_THUNDER_PRICE[2][i] = next++;
			KI_SKILL_THUNDER_QUANTITY[2][i] = next++;
			KF_SKILL_THUNDER_TIME_OUT[2][i] = next++;
			KF_SKILL_THUNDER_TIME_PENDING[2][i] = next++;
			KTR_SKILL_THUNDER_DESCRIPTION[2][i] = next++;

			
			// Kame follows thunder, so KI_SKILL_KAME_DANGE[0][0] is 5 + 54 = 59; after 21 passes
			// of 75 ids each the counter leaves this loop at 5 + 1575 = 1580.
			KI_SKILL_KAME_DANGE[0][i] = next++;
			KI_SKILL_KAME_MANA[0][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[0][i] = next++;
			KI_SKILL_KAME_PRICE[0][i] = next++;
			KF_SKILL_KAME_TIME_OUT[0][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[0][i] = next++;

			KI_SKILL_KAME_DANGE[1][i] = next++;
			KI_SKILL_KAME_MANA[1][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][i] = next++;
			KI_SKILL_KAME_PRICE[1][i] = next++;
			KF_SKILL_KAME_TIME_OUT[1][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[1][i] = next++;

			KI_SKILL_KAME_DANGE[2][i] = next++;
			KI_SKILL_KAME_MANA[2][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][i] = next++;
			KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][i] = next++;
			KI_SKILL_KAME_PRICE[2][i] = next++;
			KF_SKILL_KAME_TIME_OUT[2][i] = next++;
			KTR_SKILL_KAME_DESCRIPTION[2][i] = next++;
		}
		
		// The two experience tables alternate, so KI_EXP_LEVEL_MC[0] is 1580 and
		// KI_EXP_DIAMON_REWARD[0] is 1581; the 198 ids end at 1777, leaving the counter at 1778.
		for(int i=0; i<99; i++) {
			KI_EXP_LEVEL_MC[i] = next++;
			KI_EXP_DIAMON_REWARD[i] = next++;
		}
		
		// The column index j runs innermost with five ids per cell, so KI_MC_HP[0][0] is 1778,
		// KI_MC_HP[0][1] is 1783 and KI_MC_HP[1][0] is 1778 + 31 * 5 = 1933; the 465 ids leave the
		// counter at 2243.
		for(int i=0; i<3; i++) {
			for(int j=0; j<31; j++) {
				KI_MC_HP[i][j] = next++;
				KI_MC_MONEY_UP[i][j] = next++;
				KI_MC_MANA[i][j] = next++;
				KI_MC_UNIT[i][j] = next++;
				KTR_MC_DESCRIPTION[i][j] = next++;
			}
		}
		
		// Six ids per cell with j innermost give KI_ENEMY_DAMGE[0][0] = 2243 and
		// KI_ENEMY_DAMGE[1][0] = 2243 + 40 * 6 = 2483; the 3600 ids leave the counter at 5843.
		for(int i=0; i<15; i++) {
			for(int j=0; j<40; j++) {
				KI_ENEMY_DAMGE[i][j] = next++;
				KI_ENEMY_HP[i][j] = next++;
				KI_ENEMY_EGG[i][j] = next++;
				KI_ENEMY_EXP[i][j] = next++;
				KF_ENEMY_TIME_PENDING[i][j] = next++;
				KF_ENEMY_PERCENT_SPEED[i][j] = next++;
			}
		}
		
		// All eight gun groups are interleaved in one pass, six ids each, so
		// KI_GUN_FIREBALL_DAMGE[0] is 5843, KI_GUN_ICEBALL_DAMGE[0] is 5849 and
		// KI_GUN_FIREBALL_DAMGE[1] is 5843 + 48 = 5891; the 960 ids leave the counter at 6803.
		for(int i=0; i<20;i ++) {
			KI_GUN_FIREBALL_DAMGE[i] = next++;
			KF_GUN_FIREBALL_SPEED[i] = next++;
			KF_GUN_FIREBALL_TIME_PENDING[i] = next++;
			KI_GUN_FIREBALL_PRICE[i] = next++;
			KI_GUN_FIREBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FIREBALL_DESCRIPTION[i] = next++;
			
			// The iceball group reuses the fireball layout of six ids, so a new gun group added
			// anywhere in this loop shifts every later gun, pet and boss id.
			KI_GUN_ICEBALL_DAMGE[i] = next++;
			KF_GUN_ICEBALL_SPEED[i] = next++;
			KF_GUN_ICEBALL_TIME_PENDING[i] = next++;
			KI_GUN_ICEBALL_PRICE[i] = next++;
			KI_GUN_ICEBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_ICEBALL_DESCRIPTION[i] = next++;

			KI_GUN_ELECTRICBALL_DAMGE[i] = next++;
			KF_GUN_ELECTRICBALL_SPEED[i] = next++;
			KF_GUN_ELECTRICBALL_TIME_PENDING[i] = next++;
			KI_GUN_ELECTRICBALL_PRICE[i] = next++;
			KI_GUN_ELECTRICBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_ELECTRIC_DESCRIPTION[i] = next++;

			KI_GUN_TWISTEDBALL_DAMGE[i] = next++;
			KF_GUN_TWISTEDBALL_SPEED[i] = next++;
			KF_GUN_TWISTEDBALL_TIME_PENDING[i] = next++;
			KI_GUN_TWISTEDBALL_PRICE[i] = next++;
			KI_GUN_TWISTEDBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_TWISTEDBALL_DESCRIPTION[i] = next++;

			KI_GUN_FOLLOWBALL_DAMGE[i] = next++;
			KF_GUN_FOLLOWBALL_SPEED[i] = next++;
			KF_GUN_FOLLOWBALL_TIME_PENDING[i] = next++;
			KI_GUN_FOLLOWBALL_PRICE[i] = next++;
			KI_GUN_FOLLOWBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FOLLOWBALL_DESCRIPTION[i] = next++;
			
			KI_GUN_COMETBALL_DAMGE[i] = next++;
			KF_GUN_COMETBALL_SPEED[i] = next++;
			KF_GUN_COMETBALL_TIME_PENDING[i] = next++;
			KI_GUN_COMETBALL_PRICE[i] = next++;
			KI_GUN_COMETBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_COMETBALL_DESCRIPTION[i] = next++;
			
			KI_GUN_FIREWORKBALL_DAMGE[i] = next++;
			KF_GUN_FIREWORKBALL_SPEED[i] = next++;
			KF_GUN_FIREWORKBALL_TIME_PENDING[i] = next++;
			KI_GUN_FIREWORKBALL_PRICE[i] = next++;
			KI_GUN_FIREWORKBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_FIREWORKBALL_DESCRIPTION[i] = next++;

			KI_GUN_SWEEPBALL_DAMGE[i] = next++;
			KF_GUN_SWEEPBALL_SPEED[i] = next++;
			KF_GUN_SWEEPBALL_TIME_PENDING[i] = next++;
			KI_GUN_SWEEPBALL_PRICE[i] = next++;
			KI_GUN_SWEEPBALL_UNIT_PRICE[i] = next++;
			KTR_GUN_SWEEPBALL_DESCRIPTION[i] = next++;
		}
		
		// Each pass assigns seven ids to each of the three pets, so KI_PET_RUPY_DAMGE[0] is 6803,
		// KI_PET_DAKOTA_DAMGE[0] is 6810, KI_PET_LOKI_DAMGE[0] is 6817 and KI_PET_RUPY_DAMGE[1] is
		// 6824; the 210 ids leave the counter at 7013.
		for(int i=0; i<10;i ++) {
			KI_PET_RUPY_DAMGE[i] = next++;
			KI_PET_RUPY_PRIQUIRED_LEVEL_MC[i] = next++;
			KI_PET_RUPY_PRICE[i] = next++;
			KI_PET_RUPY_UNIT_PRICE[i] = next++;
			KF_PET_RUPY_TIME_PENDING[i] = next++;
			KI_PET_RUPY_SPEED[i] = next++;
			KTR_PET_RUPY_DESCRIPTION[i] = next++;
			
			KI_PET_DAKOTA_DAMGE[i] = next++;
			KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[i] = next++;
			KI_PET_DAKOTA_PRICE[i] = next++;
			KI_PET_DAKOTA_UNIT_PRICE[i] = next++;
			KF_PET_DAKOTA_TIME_PENDING[i] = next++;
			KI_PET_DAKOTA_SPEED[i] = next++;
			KTR_PET_DAKOTA_DESCRIPTION[i] = next++;

			KI_PET_LOKI_DAMGE[i] = next++;
			KI_PET_LOKI_PRIQUIRED_LEVEL_MC[i] = next++;
			KI_PET_LOKI_PRICE[i] = next++;
			KI_PET_LOKI_UNIT_PRICE[i] = next++;
			KF_PET_LOKI_TIME_PENDING[i] = next++;
			KI_PET_LOKI_SPEED[i] = next++;
			KTR_PET_LOKI_DESCRIPTION[i] = next++;
		}
		
		// Each boss takes three ids of its own and then twelve from the inner loop, 15 in all, so
		// KI_BOSS_HP[0] is 7013 and KI_BOSS_HP[1] is 7028; the experience id is assigned before
		// the egg id, the reverse of their declaration order, so KI_BOSS_EXP[0] is 7014 and
		// KI_BOSS_EGG[0] is 7015.
		for(int i=0; i<5; i++) {
			KI_BOSS_HP[i] = next++;
			KI_BOSS_EXP[i] = next++;
			KI_BOSS_EGG[i] = next++;
			// The four per-phase ids are interleaved, giving KI_BOSS_DAMAGE[0][0] = 7016,
			// KI_BOSS_QUALITY[0][0] = 7019 and KI_BOSS_DAMAGE[0][1] = 7020; the last id handed out
			// is 7087, so the counter ends at 7088.
			for(int j=0; j<3; j++) {
				KI_BOSS_DAMAGE[i][j] = next++;
				KI_BOSS_SPEED[i][j] = next++;
				KF_BOSS_TIME_PENDING[i][j] = next++;
				KI_BOSS_QUALITY[i][j] = next++;
			}
		}
		
	}
}
