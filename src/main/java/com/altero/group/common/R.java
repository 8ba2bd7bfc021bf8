package com.altero.group.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JResourcePointerQuickCreator;

public class R extends JResourcePointerQuickCreator {

	private static String fontCharset = null;
	
	private R() {}
	
	public static R create(String fontCharset){
		R.fontCharset = fontCharset;
		return new R();
	}
	
	public final Sound soundClick = Gdx.audio.newSound(Gdx.files
			.internal("sfx/button_all.wav"));
	public final Sound soundRewardMission = Gdx.audio.newSound(Gdx.files.internal("sfx/show_mission_complete_dialog.wav"));
	public final Sound soundAddExpBonus = Gdx.audio.newSound(Gdx.files
			.internal("sfx/add_exp_bonus.ogg"));

	public final Sound soundLevelUp = Gdx.audio.newSound(Gdx.files
			.internal("sfx/Levelup.ogg"));

	public final Sound soundMissionComplete = Gdx.audio.newSound(Gdx.files
			.internal("sfx/mission_complete.ogg"));

	public final Sound soundNotUpgrade = Gdx.audio.newSound(Gdx.files
			.internal("sfx/not_the_upgrade.ogg"));

	public final Sound soundUpgradeSucess = Gdx.audio.newSound(Gdx.files
			.internal("sfx/upgrade_success.ogg"));
	public final Sound soundGameOver = Gdx.audio.newSound(Gdx.files
			.internal("sfx/gameover.ogg"));
	public final Sound soundWin = Gdx.audio.newSound(Gdx.files
			.internal("sfx/wingame.ogg"));
	
	public final Sound soundElectricBall = Gdx.audio.newSound(Gdx.files
			.internal("sfx/electric_ball.wav"));
	public final Sound soundCanwet = Gdx.audio.newSound(Gdx.files
			.internal("sfx/sweeping_fire.wav"));
	public final Sound soundFireBall = Gdx.audio.newSound(Gdx.files
			.internal("sfx/fireball.ogg"));
	public final Sound soundFireWork= Gdx.audio.newSound(Gdx.files
			.internal("sfx/fireball_fireworks.ogg"));
	//firework boom and enemy died
	public final Sound soundFireWorkDestroy= Gdx.audio.newSound(Gdx.files
			.internal("sfx/firework_trung_enemy.wav"));
	public final Sound soundIceBall = Gdx.audio.newSound(Gdx.files
			.internal("sfx/iceball.ogg"));
	public final Sound soundKame = Gdx.audio.newSound(Gdx.files
			.internal("sfx/kame.ogg"));
	
	public final Sound soundLavaDestroyEnemy = Gdx.audio.newSound(Gdx.files
			.internal("sfx/lava_chamquai_noduoidat.ogg"));
	public final Sound soundLavaDestroyLand = Gdx.audio.newSound(Gdx.files
			.internal("sfx/lava_roi.ogg"));
	public final Sound soundMisle= Gdx.audio.newSound(Gdx.files
			.internal("sfx/misle.ogg"));
	public final Sound soundThunder= Gdx.audio.newSound(Gdx.files
			.internal("sfx/thunder.ogg"));
	public final Sound soundComet= Gdx.audio.newSound(Gdx.files
			.internal("sfx/comet.wav"));
	public final Sound soundEnemyDie= Gdx.audio.newSound(Gdx.files
			.internal("sfx/enemydie.ogg"));
	
	public final Sound soundIceCollistionEnemy= Gdx.audio.newSound(Gdx.files
			.internal("sfx/iceball_trung_enemy.wav"));
	public final Sound soundTwister= Gdx.audio.newSound(Gdx.files
			.internal("sfx/twisted.wav"));
	public final Sound soundUnlock= Gdx.audio.newSound(Gdx.files
			.internal("sfx/unlock.ogg"));
	public final Sound soundClaim= Gdx.audio.newSound(Gdx.files
			.internal("sfx/claim.ogg"));
	public final Sound soundBuySucess= Gdx.audio.newSound(Gdx.files
			.internal("sfx/buy_successful.ogg"));
	public final Sound soundChoiseLevel = Gdx.audio.newSound(Gdx.files
			.internal("sfx/choose_level.ogg"));
	
	public final Music musicMenu = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/m_menu.mp3"));
	public final Music musicBossPlaying = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/m_b_music.mp3"));

	public final Music musicPlaying0 = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/gameplay0.ogg"));
	public final Music musicPlaying1 = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/gameplay1.ogg"));
	public final Music musicPlaying2 = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/gameplay2.ogg"));
	public final Music musicPlaying3 = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/gameplay3.ogg"));
	public final Music musicPlaying4 = Gdx.audio.newMusic(Gdx.files
			.internal("sfx/gameplay4.ogg"));

	public final JResourcePointer fontBigNumber = fontBitmap(
			"fn/font_big_number.fnt", true);
	public final JResourcePointer font32 = fontBitmap(
			"fn/font_16.fnt", true);
	public final JResourcePointer font44 = fontBitmap(
			"fn/font_22.fnt", true);
	public final JResourcePointer fontButton = fontBitmap(
			"fn/font_button.fnt", true);

	public final JResourcePointer commonAtlas = textureAtlas("data/common.atlas", true,
			CommonAtlas.class);
	public final JResourcePointer claimAtlas = textureAtlas("data/reward_mission.atlas", true,
			ClaimAtlas.class);
	public final JResourcePointer buttonAtlas = textureAtlas("data/button.atlas", true,
			ButtonAtlas.class);
	public final JResourcePointer gameAtlas = textureAtlas("data/atlas.atlas", true,
			GameAtlas.class);
	
	public final JResourcePointer menuAtlas = textureAtlas("data/packmenu.atlas", true,
			MenuAtlas.class);

	public final JResourcePointer mapAtlas = textureAtlas("data/m_pack.atlas", false,
			MapAtlas.class);
	public final JResourcePointer missionAtlas = textureAtlas("data/miss_pack.atlas",false,
			MissinAtlas.class);
	public final JResourcePointer playerAtlas = textureAtlas("data/atlasplayer.atlas", true,
			PlayerAtlas.class);
	
	
	public final JResourcePointer eventAtlas = textureAtlas("data/event.atlas", false,
			EventAtlas.class);
	
	

	public final JResourcePointer[] bgStoryBoard = sequence(4,
			"data/intro/s%d.png");
	public final JResourcePointer bgMenu0 = texture(
			"data/common/bgmenu0.jpg", false);

	public final JResourcePointer bgMenu1 = texture(
			"data/common/bgmenu1.png", false);

	public final JResourcePointer[][] backgrounds = sequence(10, 3,
			"data/common_bg/bg%d%d.png");
			
	public final JResourcePointer bg4  = texture("data/common_bg/bg33.png",false);
	
	public final JResourcePointer boardShop = texture(
			"data/common/bgui.jpg", true);
	public final JResourcePointer[] bgMap = sequence(3,
			"data/common/map%d.jpg");

	public final JResourcePointer titleConGratulations = texture(
			"data/common/congratulationstext.png", false);
	public final JResourcePointer boardConGratulations = texture(
			"data/common/boardcongratulations.png", false);

	public final JResourcePointer titleAbout = texture(
			"data/common/title_about.png", false);
	public final JResourcePointer titleHelp = texture(
			"data/common/title_help.png", false);

	public final JResourcePointer[][] tContentHelp = sequence(1, 7,
			"data/common/help%d%d.png");
	
	public final JResourcePointer tTitleHighscore = texture(
			"data/common/title_highscore.png", false);
	public final JResourcePointer tBoardInfoHighscore = texture(
			"data/common/board_info_highscore.png", false);

//	 boss 
	public final JResourcePointer boss1 = textureAtlas(
			"data/boss/boss1.boss", false, BossAtlas1.class);
	public final JResourcePointer boss2 = textureAtlas(
			"data/boss/boss2.boss", false, BossAtlas2.class);
	public final JResourcePointer boss3 = textureAtlas(
			"data/boss/boss3.boss", false, BossAtlas3.class);
	public final JResourcePointer boss4 = textureAtlas(
			"data/boss/boss4.boss", false, BossAtlas4.class);
	public final JResourcePointer boss5 = textureAtlas(
			"data/boss/boss5.boss", false, BossAtlas5.class);
	public final JResourcePointer txmMap = MapTMX("data/common/map.tmx", false);

	// particle
	public final JResourcePointer effectTest = particle("data/eff" + "/eff_menu");
	public final JResourcePointer e_destroy = particle("data/eff" + "/e_destroy");
	public final JResourcePointer cloud_left = particle("data/eff" + "/cloudleft");
	public final JResourcePointer menu_light = particle("data/eff" + "/eff_menu_ligh");
	public final JResourcePointer eff_boilt = particle("data/eff" + "/eff_boilt");
	public final JResourcePointer eff_weapon_fire_boss_tree = particle("data/eff" + "/eff_boilt");
	public final JResourcePointer eff_button_tentacle = particle("data/eff" + "/tentacle");
	public final JResourcePointer eff_snow_in_map = particle("data/eff" + "/snow");
	public final JResourcePointer eff_point_in_map = particle("data/eff" + "/map_select");
	public final JResourcePointer eff_e_start_win = particle("data/eff" + "/start_win", true);
	public final JResourcePointer eff_e_destroy_point = particle("data/eff" + "/destroy_point");
	public final JResourcePointer eff_e_circle = particle("data/eff" + "/e_circle");
	public final JResourcePointer eff_e_leaves = particle("data/eff" + "/e_leaves");
	
	
	public JResourcePointer[] sequence(final int count, final String pathFormat) {
		final JResourcePointer[] pointers = new JResourcePointer[count];
		for (int i = 0; i < pointers.length; i++) {
			pointers[i] = texture(String.format(pathFormat, i), false);
		}
		return pointers;
	}

	public JResourcePointer[][] sequence(final int row, final int col,
			final String pathFormat) {
		final JResourcePointer[][] pointers = new JResourcePointer[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				pointers[i][j] = texture(String.format(pathFormat, i, j), false);
			}
		}
		return pointers;
	}

	/**
	 * Will autodispose sound
	 */
	public void dispose() {
		try{
			soundClick.dispose();
			soundAddExpBonus.dispose();
			soundLevelUp.dispose();
			soundMissionComplete.dispose();
			soundNotUpgrade.dispose();
			soundUpgradeSucess.dispose();
			soundGameOver.dispose();
			soundWin.dispose();
			soundElectricBall.dispose();
			soundCanwet.dispose();
			soundFireBall.dispose();
			soundFireWork.dispose();
			soundFireWorkDestroy.dispose();
			soundKame.dispose();
			soundIceBall.dispose();
			soundLavaDestroyEnemy.dispose();
			soundLavaDestroyLand.dispose();
			soundMisle.dispose();
			soundThunder.dispose();
			soundComet.dispose();
			soundEnemyDie.dispose();
			soundIceCollistionEnemy.dispose();
			soundTwister.dispose();
			soundUnlock.dispose();
			soundClaim.dispose();
			soundBuySucess.dispose();
			soundChoiseLevel.dispose();
			musicMenu.dispose();
			musicBossPlaying.dispose();
			musicPlaying0.dispose();
			musicPlaying1.dispose();
			musicPlaying2.dispose();
			musicPlaying3.dispose();
			musicPlaying4.dispose();
			soundRewardMission.dispose();
		}catch(Exception e){
			
		}
	}

	public static class MapAtlas {
		public TextureRegion[][] bossUnLock = new TextureRegion[5][];
		private String[] nameboss = new String[] { "tree", "village", "lava",
				"griffin", "ice" };
		private int[] frameBoss = new int[] { 6, 8, 8, 5, 8 };
		public TextureRegion[] wing;
		public TextureRegion[] bossLock;
		public TextureRegion[] point;
		public TextureRegion[] starInMap;
		public TextureRegion[] light;
		public TextureRegion starBlack;
		public TextureRegion[] starYellow;
		public TextureRegion[] waterfall;
		public TextureRegion fan_map;
		public TextureRegion shadow_map;

		public MapAtlas(TextureAtlas atlas) {
			for (int i = 0; i < nameboss.length; i++) {
				bossUnLock[i] = sequence(atlas, frameBoss[i], nameboss[i]);
			}
			wing = sequence(atlas, 6, "wing");
			bossLock = sequence(atlas, 5, "b");
			point = sequence(atlas, 6, "point");
			starInMap = sequence(atlas, 2, "star0");
			light = sequence(atlas, 2, "light0");
			starBlack = atlas.findRegion("star_black");
			starYellow = sequence(atlas, 8, "start_win");
			waterfall = sequence(atlas, 5, "water_map");
			fan_map = atlas.findRegion("fan_map");
			shadow_map = atlas.findRegion("shadow_ball");
		}
	}

	public static class MissinAtlas {
		public TextureRegion board;
		public TextureRegion boardDetail;
		public TextureRegion titleIvent;
		public TextureRegion[] buttonClaim;
		public TextureRegion[] barMission;

		public MissinAtlas(TextureAtlas atlas) {
			board = atlas.findRegion("board");
			boardDetail = atlas.findRegion("board_detail");
			titleIvent = atlas.findRegion("title_mission");
			buttonClaim = splitA(atlas.findRegion("button_claim"), 2, 1, 2);
			barMission = splitA(atlas.findRegion("bar_mission"), 2, 1, 2);
		}
	}

	public static class MenuAtlas {

		public TextureRegion boardMenu;

		public TextureRegion[] point_mission;
		public TextureRegion[] buttonInfo;
		public TextureRegion[] buttonMusic;
		public TextureRegion[] buttonSound;
		public TextureRegion[] buttonEnless;
		public TextureRegion[] buttonHighScore;
		public TextureRegion[] buttonMoreGame;
		public TextureRegion[] buttonStory;
		public TextureRegion[] buttonSetting;
		public TextureRegion[] buttonEvent;
		public TextureRegion[] buttonHelp;
		public TextureRegion[] buttonMission;
		public TextureRegion[] buttonShop;
		public TextureRegion[] buttonAbout;
		public TextureRegion[] buttonFaceBook;

		public MenuAtlas(TextureAtlas atlas) {
			boardMenu = atlas.findRegion("boarmenu");
			point_mission = sequence(atlas, 2, "point_mision");
			buttonInfo = splitA(atlas.findRegion("button_infor"), 2, 1, 2);
			buttonMusic = splitA(atlas.findRegion("button_music"), 2, 1, 2);
			buttonSound = splitA(atlas.findRegion("button_sound"), 2, 1, 2);
			buttonEnless = splitA(atlas.findRegion("button_endless"), 2, 1, 2);
			buttonHighScore = splitA(atlas.findRegion("button_highscore"), 2,
					1, 2);
			buttonMoreGame = splitA(atlas.findRegion("button_moregame"), 2, 1,
					2);
			buttonStory = splitA(atlas.findRegion("button_story"), 2, 1, 2);
			buttonSetting = splitA(atlas.findRegion("button_setting"), 2, 1, 2);
			buttonEvent = splitA(atlas.findRegion("button_event"), 2, 1, 2);
			buttonHelp = sequence(atlas, 2, "button_help");
			buttonMission = splitA(atlas.findRegion("button_mission"), 2, 1, 2);
			buttonShop = splitA(atlas.findRegion("button_shop"), 2, 1, 2);
			buttonAbout = splitA(atlas.findRegion("button_about"), 2, 1, 2);
			buttonFaceBook = splitA(atlas.findRegion("button_facebook"), 2, 1,
					2);
		}

	}

	public static class ClaimAtlas {
		public TextureRegion[] buttonClaim;
		public TextureRegion board;

		public ClaimAtlas(TextureAtlas atlas) {
			buttonClaim = sequence(atlas, 2, "buttonClaim");
			board = atlas.findRegion("board_claim");
		}
	}
	
	public static class BossAtlas1 {
		public TextureRegion[] idle;
		private int[] frames = new int[] { 6, 6, 6, 9, 7 };
		private String[] prefixs = new String[] { "idle", "die", "skill1",
				"skill2", "skill3" };

		public BossAtlas1(TextureAtlas atlas) {
			int total = 0;
			for (int i = 0; i < frames.length; i++) {
				total += frames[i];
			}

			idle = sequence(atlas, total, frames, prefixs);
		}
	}

	public static class BossAtlas2 {
		public TextureRegion[] idle;
		private int[] frames = new int[] { 8, 9, 7, 8, 8 };
		private String[] prefixs = new String[] { "idle", "die", "skill1",
				"skill2", "skill3" };

		public BossAtlas2(TextureAtlas atlas) {
			int total = 0;
			for (int i = 0; i < frames.length; i++) {
				total += frames[i];
			}
			idle = sequence(atlas, total, frames, prefixs);
		}
	}

	public static class BossAtlas3 {

		public TextureRegion[] idle;
				private int[] frames = new int[] { 8, 9,9, 7, 8 };
				private String[] prefixs = new String[] { "idle", "die", "skill1","skill2","skill3"};
		public BossAtlas3(TextureAtlas atlas) {
			int total = 0;
			for (int i = 0; i < frames.length; i++) {
				total += frames[i];
			}
			
			idle = sequence(atlas, total, frames, prefixs);
		}
	}

	public static class BossAtlas4 {
		public TextureRegion[] idle;
				private int[] frames = new int[] { 5, 6,5, 5, 5 };
				private String[] prefixs = new String[] { "idle", "die", "skill1","skill2","skill3"};
		public BossAtlas4(TextureAtlas atlas) {
			int total = 0;
			for (int i = 0; i < frames.length; i++) {
				total += frames[i];
			}
			
			idle = sequence(atlas, total, frames, prefixs);
		}
	}

	public static class BossAtlas5 {

		public TextureRegion[] idle;
				private int[] frames = new int[] { 9, 9, 10,8,8 };
				private String[] prefixs = new String[] { "idle", "die", "skill1","skill2","skill3"};
		public BossAtlas5(TextureAtlas atlas) {
			int total = 0;
			for (int i = 0; i < frames.length; i++) {
				total += frames[i];
			}
			
			idle = sequence(atlas, total, frames, prefixs);
		}
	}

	public static class PlayerAtlas {
		public TextureRegion[][] player = new TextureRegion[3][];
		public TextureRegion[][] charactor_pet = new TextureRegion[3][];
		public int[][] frame = new int[][] { { 5, 3 }, { 5, 3 }, { 5, 3 } };
		public int[][] frameRow = new int[][] { { 1, 2 }, { 1, 2 }, { 1, 2 } };

		public PlayerAtlas(TextureAtlas atlas) {

			// character
			for (int i = 0; i < 3; i++) {
				player[i] = new TextureRegion[frame[i][0] * frameRow[i][0]
						+ frameRow[i][1] * frame[i][1]];
				int cIndex = 0;
				for (int j = 0; j < frame[i].length; j++) {
					TextureRegion[] image = splitA(
							atlas.findRegion("p" + i + j), frameRow[i][j],
							frame[i][j], frame[i][j] * frameRow[i][j]);
					for (int k = 0; k < image.length; k++) {
						player[i][cIndex] = image[k];
						cIndex++;
					}
				}
			}
			charactor_pet[0] = R.splitA(atlas.findRegion("pet0"), 1, 5, 5);
			charactor_pet[1] = R.splitA(atlas.findRegion("pet1"), 1, 5, 5);
			charactor_pet[2] = R.splitA(atlas.findRegion("pet2"), 1, 7, 7);
		}
	}

	public static class CommonAtlas {
		public TextureRegion black;
		public TextureRegion white;
		public TextureRegion diamond;
		public TextureRegion egg;
		public TextureRegion button[];
		public TextureRegion board;
		public TextureRegion[] mpc;
		public TextureRegion hand;

		public CommonAtlas(TextureAtlas atlas) {
			black = atlas.findRegion("black");
			white = atlas.findRegion("white");
			diamond = atlas.findRegion("diamond");
			egg = atlas.findRegion("egg");
			button = splitA(atlas.findRegion("button"), 2, 1, 2);
			board = atlas.findRegion("white");
			hand = atlas.findRegion("hand");
			mpc = splitA(atlas.findRegion("mpc"), 1, 1, 1);
		}
	}

	public static class ButtonAtlas {
		public TextureRegion cashClick;
		public TextureRegion saveMeTitle;
		public TextureRegion saveMeBy;
		public TextureRegion saveMeX;
		public TextureRegion diamon;
		public TextureRegion lock;
		public TextureRegion iconUserTemp;
		public TextureRegion boardUser;
		public TextureRegion iconRankUser;
		public TextureRegion equipted;
		public TextureRegion arrow;
		public TextureRegion titilePause;
		public TextureRegion barInDialog;
		public TextureRegion boardGameOver;
		public TextureRegion titleGameOver;
		public TextureRegion titleGameWin;
		public TextureRegion[] buttonResume;
		public TextureRegion[] buttonHome;
		public TextureRegion[] buttonNextStage;
		public TextureRegion[] buttonRelay;
		public TextureRegion[] buttonShare;
		public TextureRegion[] buttonUpGrade;
		public TextureRegion[] buttonSaveMe;
		public TextureRegion[] buttonSaveMeVideo;
		public TextureRegion[] barExp;
		public TextureRegion boardCashShop;
		public TextureRegion boardCashShopBottom;
		public TextureRegion boardEgg;
		public TextureRegion boardDiamon;
		public TextureRegion[] boardPackage;
		public TextureRegion[] buttonBuy;
		public TextureRegion[] buttonX;
		public TextureRegion[] buttonTabDiamond;
		public TextureRegion[] buttonTabEgg;
		public TextureRegion[] buttonSelectSkill;
		public TextureRegion[] buttonSelectCharacter;
		public TextureRegion[] buttonSelectMagic;
		public TextureRegion[] buttonSelectPets;
		public TextureRegion[] buttonSelectReward;
		public TextureRegion[] iconSkill;
		public TextureRegion[] iconSpecialSkill;
		public TextureRegion lockSpecialSkill;
		public TextureRegion lockSkill;
		public TextureRegion[] borderSkill;
		public TextureRegion[] buttonUseUpgrade;
		public TextureRegion[] buttonUnLock;
		public TextureRegion[] buttonEquip;
		public TextureRegion[] buttonStart;
		public TextureRegion[] buttonBack;
		public TextureRegion[] buttonAddCashShop;
		public TextureRegion[] buttonMusic;
		public TextureRegion[] buttonSound;
		public TextureRegion boardUpgrade;
		public TextureRegion infoBarUpgrade;
		public TextureRegion infoBarDiamon;
		public TextureRegion infoBarEgg;
		public TextureRegion next;
		public TextureRegion preview;
		public TextureRegion[] watchingSaveMe;
		public TextureRegion[] buttonCheckNo;
		public TextureRegion[] buttonCheckYes;
		public TextureRegion[] buttonRate;
		
		public ButtonAtlas(TextureAtlas atlas) {
			cashClick = atlas.findRegion("cash_click");
			saveMeTitle = atlas.findRegion("saveme_title");
			saveMeBy = atlas.findRegion("saveme_by");
			saveMeX = atlas.findRegion("saveme_x");
			diamon = atlas.findRegion("diamond");
			lock = atlas.findRegion("lock");
			iconUserTemp = atlas.findRegion("no_avatar");
			boardUser = atlas.findRegion("frame_name");
			iconRankUser = atlas.findRegion("rank");
			equipted = atlas.findRegion("equipted");
			arrow = atlas.findRegion("arrow");
			titilePause = atlas.findRegion("title_pause");
			barInDialog = atlas.findRegion("bar_in_dialog");
			boardGameOver = atlas.findRegion("board game over");
			titleGameOver = atlas.findRegion("game over");
			titleGameWin = atlas.findRegion("titlecomplete");

			buttonResume = splitA(atlas.findRegion("resume_button"), 1, 2, 2);
			buttonHome = splitA(atlas.findRegion("home_button"), 1, 2, 2);
			buttonNextStage = splitA(atlas.findRegion("next_stage_button"), 1,
					2, 2);
			buttonRelay = splitA(atlas.findRegion("replay_button"), 1, 2, 2);
			buttonShare = splitA(atlas.findRegion("share_button"), 1, 2, 2);
			buttonUpGrade = splitA(atlas.findRegion("upgrade_button"), 1, 2, 2);
			buttonSaveMe = sequence(atlas, 2, "buttonsaveme");
			buttonSaveMeVideo = sequence(atlas, 3, "saveme_video");
			barExp = splitA(atlas.findRegion("expBar"), 2, 1, 2);
			boardCashShop = atlas.findRegion("board_shop");
			boardCashShopBottom = atlas.findRegion("boardbottom");
			boardEgg = atlas.findRegion("bar_egg_cashshop");
			boardDiamon = atlas.findRegion("bar_diamon_cashshop");
			boardPackage = sequence(atlas, 9, "cash");
			buttonBuy = splitA(atlas.findRegion("button_buy"), 2, 1, 2);
			buttonX = sequence(atlas, 2, "button_exit");
			buttonTabDiamond = sequence(atlas, 2, "button_diamond");
			buttonTabEgg = sequence(atlas, 2, "button_egg");

			buttonSelectSkill = splitA(atlas.findRegion("buttonskill"), 2, 1, 2);
			buttonSelectCharacter = splitA(atlas.findRegion("buttoncharacter"),
					2, 1, 2);
			buttonSelectMagic = splitA(atlas.findRegion("buttonmagic"), 2, 1, 2);
			buttonSelectPets = splitA(atlas.findRegion("buttonpets"), 2, 1, 2);
			buttonSelectReward = sequence(atlas, 2, "button_tab_mission");
			iconSkill = sequence(atlas, 8, "skill");
			iconSpecialSkill = sequence(atlas, 11, "skill_specle");
			lockSpecialSkill = atlas.findRegion("lockspecialskill");
			lockSkill = atlas.findRegion("lockskill");
			borderSkill = sequence(atlas, 3, "border");
			buttonUseUpgrade = splitA(atlas.findRegion("buttonuseupgrade"), 2,
					1, 2);
			buttonUnLock = splitA(atlas.findRegion("button_unlock"), 2, 1, 2);
			buttonEquip = splitA(atlas.findRegion("buttonequip"), 2, 1, 2);
			buttonStart = splitA(atlas.findRegion("buttonstart"), 2, 1, 2);
			buttonBack = splitA(atlas.findRegion("buttonback"), 2, 1, 2);
			buttonAddCashShop = splitA(atlas.findRegion("buttonaddcashshop"),
					2, 1, 2);
			buttonMusic = sequence(atlas, 2, "button_music");
			buttonSound = sequence(atlas, 2, "button_sound");
			boardUpgrade = atlas.findRegion("boardupgrade");
			infoBarUpgrade = atlas.findRegion("info_bar_upgrade");
			infoBarDiamon = atlas.findRegion("bard_info_diamond");
			infoBarEgg = atlas.findRegion("bard_info_egg");
			next = atlas.findRegion("next");
			preview = atlas.findRegion("preview");
			watchingSaveMe = splitA(atlas.findRegion("watch_saveme"), 2, 2, 4);
			
			buttonCheckNo = sequence(atlas, 2, "button_check_no");
			buttonCheckYes = sequence(atlas, 2, "button_check_yes");
			buttonRate = sequence(atlas, 2, "button_rate");
		}
	}

	public static class EventAtlas {
		public TextureRegion[] buttonAnouncement;
		public TextureRegion[] buttonEvent;
		public TextureRegion[] buttonDetail;
		public TextureRegion board;
		

		public EventAtlas(TextureAtlas atlas) {
			buttonAnouncement = splitA(atlas.findRegion("button_announcement"), 2, 1, 2);
			buttonEvent = splitA(atlas.findRegion("button_event"), 2, 1, 2);
			buttonDetail = splitA(atlas.findRegion("button_detail"), 2, 1, 2);
			board = atlas.findRegion("announcement_board");
		}
	}

	public static class GameAtlas {
		public TextureRegion[][] crater = new TextureRegion[1][];
		public TextureRegion[][] bullet_fire = new TextureRegion[1][];
		public TextureRegion[][] bullet_pet = new TextureRegion[3][];
		public TextureRegion[][] bullet_ice = new TextureRegion[1][];
		public TextureRegion[][] bullet_kame = new TextureRegion[3][];
		public TextureRegion[][] bulletLava = new TextureRegion[3][];
		public TextureRegion[][] bulletThunder = new TextureRegion[3][];
		public TextureRegion touchPadBackground;
		public TextureRegion touchPadKnod;
		public TextureRegion diamon;
		public TextureRegion egg;
		public TextureRegion archor;
		public TextureRegion watchX2X3;
		public TextureRegion watchX2X3Disable;
		public TextureRegion[] manaButton;
		public TextureRegion[] buttonPause;
		public TextureRegion[] buttonSkillLava;
		public TextureRegion[] buttonSkillKame;
		public TextureRegion[] buttonSkillThunder;
		public TextureRegion[] alertBoss;
		public TextureRegion[] bloodBar;
		public TextureRegion bloodPoint;
		public TextureRegion[] manaBar;
		public TextureRegion manaPoint;
		public TextureRegion[] distanceBar;
		public TextureRegion[] healthBossBar;
		public TextureRegion iconHealthBossBar;
		public TextureRegion[] bulletmisle;
		public TextureRegion[] weapon_pet2;
		public TextureRegion[][] enemy_one_eye = new TextureRegion[3][];
		public TextureRegion bodyDarts;
		public TextureRegion[] eff_weapoin_Enemy1;
		public TextureRegion[] bulletEnemy1;
		public TextureRegion[] bullet_firework;
		public TextureRegion[] bullet_normal_ball;
		public TextureRegion[] bullet_tentacle;
		public TextureRegion[] bullet_sincos;
		public TextureRegion[] bullet_firedestroy;
		public TextureRegion[] destroy_firework;
		public TextureRegion[] bullet_normal;
		public TextureRegion[] effect_weapon_electric;
		public TextureRegion[] effect_weapon_fire;
		public TextureRegion[] effect_weapon_bristle;
		public TextureRegion[] effect_weapon_ice;
		public TextureRegion[] effect_weapon_firework;
		public TextureRegion[] effect_weapon_misle;
		public TextureRegion[] effect_weapon_sincos;
		public TextureRegion[] effect_weapon_swet;
		public TextureRegion[] bullet_electric;
		public TextureRegion[] iconItem;
		public TextureRegion[] affectItem;
		public TextureRegion[][] enemy_one_bite = new TextureRegion[3][];
		public TextureRegion[][] enemy_one_ghost = new TextureRegion[3][]; 
		public TextureRegion[][] enemy_one_darts = new TextureRegion[1][]; 
		public TextureRegion[] shild_proteced;
		public TextureRegion[] bulletBiteNormal;
		public TextureRegion[] bulletGhostMisle;
		public TextureRegion[] bulletEnemy2;
		public TextureRegion[] bulletEnemy3;
		public TextureRegion[] enemy4;
		public TextureRegion[] bulletEnemy5;
		public TextureRegion[] enemyGriffin;
		public TextureRegion[] bulletEnemyGriffin;
		public TextureRegion[][] enemyThuongLuong = new TextureRegion[2][];
		public TextureRegion[][] bulletThuongLuong = new TextureRegion[2][];
		public TextureRegion[] enemyThieuThan;
		public TextureRegion[] enemyElephenFly;
		public TextureRegion[] enemyTranformItem;
		public TextureRegion effect_ice;
		public TextureRegion[] bullet_boss_tree;
		public TextureRegion[] bullet_boss_tree_fruit;
		public TextureRegion bullet_boss_tree_plan;
		public TextureRegion[] effLavaDestroy;
		public TextureRegion[] effLavaDestroy2;
		public TextureRegion[] effDestroyEnemy;
		public TextureRegion[] effEnemyDestroyBB;
		public TextureRegion bullet_elephenFy;
		public TextureRegion[] effectThunderOnTheGround;
		public TextureRegion b_boss_village_skill1;
		public TextureRegion[] b_boss_village_skill3;
		public TextureRegion[] w_boss_village_skill2;
		public TextureRegion[] b_boss_lava_skill1;
		public TextureRegion[] b_boss_lava_skill2;
		public TextureRegion[] b_boss_lava_skill3;
		public TextureRegion[] b_boss_griffin_skill1;
		public TextureRegion[] e_boss_griffin_skill2;
		public TextureRegion[] e_boss_griffin_skill3;
		public TextureRegion[] b_boss_ice_skill1;
		public TextureRegion[] b_boss_ice_skill2;
		public TextureRegion[] b_boss_ice_skil2_1;
		public TextureRegion[] e_boss_ice_skill2;
		public TextureRegion[] b_boss_ice_skill3;

		public GameAtlas(TextureAtlas atlas) {
			touchPadBackground = atlas.findRegion("touchbackground");
			touchPadKnod = atlas.findRegion("touchknob");
			diamon = atlas.findRegion("diamond");
			egg = atlas.findRegion("egg");
			archor = atlas.findRegion("distanceArchor");
			watchX2X3 = atlas.findRegion("watch_x2x3");
			watchX2X3Disable = atlas.findRegion("watch_x2x3_diable");
			manaButton = R.splitA(atlas.findRegion("manaButton"), 2, 1, 2);
			buttonPause = R.splitA(atlas.findRegion("buttonPause"), 2, 1, 2);
			buttonSkillLava = R.sequence(atlas, 3, "larva");
			buttonSkillKame = R.sequence(atlas, 3, "kame");
			buttonSkillThunder = R.sequence(atlas, 3, "lightning");
			alertBoss = sequence(atlas, 2, "alert");
			bloodBar = splitA(atlas.findRegion("bloodbar"), 3, 1, 3);
			bloodPoint = atlas.findRegion("blood_point");
			manaBar = splitA(atlas.findRegion("manabar"), 3, 1, 3);
			manaPoint = atlas.findRegion("mana_point");
			distanceBar = sequence(atlas, 2, "distanceBar");
			healthBossBar = sequence(atlas, 3, "health_boss");
			iconHealthBossBar = atlas.findRegion("icon_health_boss_bar");
			

			
			// create bullet fire water
			crater[0] = splitA(atlas.findRegion("crater0"), 1, 4, 4);
			for (int i = 0; i < bullet_fire.length; i++) {
				bullet_fire[i] = splitA(atlas.findRegion("fire" + i), 1, 3, 3);
			}

			for (int i = 0; i < bullet_ice.length; i++) {
				bullet_ice[i] = splitA(atlas.findRegion("bullet_ice" + i), 1, 3, 3);
			}

			bulletmisle = splitA(atlas.findRegion("bullet_missle"), 1, 3, 3);
			weapon_pet2 = splitA(atlas.findRegion("weapon_pet2"), 1, 5, 5);
			bullet_pet[0] = splitA(atlas.findRegion("bullet_pet0"), 3, 1, 3);
			bullet_pet[1] = splitA(atlas.findRegion("bullet_pet1"), 3, 1, 3);
			bullet_pet[2] = splitA(atlas.findRegion("bullet_pet2"), 1, 1, 1);

			bullet_firework = splitA(atlas.findRegion("bullet_firework"), 3, 1, 3);
			bullet_normal_ball = splitA(
					atlas.findRegion("bullet_normal_ball"), 1, 1, 1);
			bullet_tentacle = splitA(atlas.findRegion("bullet_tentacle"), 1, 3, 3);
			bullet_sincos = splitA(atlas.findRegion("bullet_sincos"), 3, 1, 3);

			bullet_firedestroy = splitA(atlas.findRegion("bullet_firedestroy"), 1, 3,
					3);

			bullet_kame[0] = splitA(atlas.findRegion("kame_normal"), 3, 1, 3);
			bullet_kame[1] = splitA(atlas.findRegion("kame_medium"), 3, 1, 3);
			bullet_kame[2] = splitA(atlas.findRegion("kame_supper"), 3, 1, 3);
			
			bulletLava[0] = splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			bulletLava[1] = splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			bulletLava[2] = splitA(atlas.findRegion("bullet_lava_normal"), 3, 1, 3);
			
			bulletThunder[0] = splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);
			bulletThunder[1] = splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);
			bulletThunder[2] = splitA(atlas.findRegion("bullet_thunder_normal"), 1, 3, 3);

			destroy_firework = splitA(atlas.findRegion("destroy_firework"), 1, 4, 4);

			bullet_normal = splitA(atlas.findRegion("bullet_normal"), 3, 1, 3);

			// effect weapon
			effect_weapon_electric = splitA(atlas.findRegion("effect_w_electric"), 1, 4, 4);
			effect_weapon_fire = splitA(atlas.findRegion("effect_w_fire"), 1, 4, 4);
			effect_weapon_bristle = splitA(atlas.findRegion("effect_w_bristle"), 1, 4, 4);
			effect_weapon_ice = splitA(atlas.findRegion("effect_w_ice"), 1, 4, 4);
			effect_weapon_firework = splitA(atlas.findRegion("effect_w_firework"),1, 4, 4);
			effect_weapon_misle = splitA(atlas.findRegion("effect_w_misle"), 1, 4, 4);
			effect_weapon_sincos = splitA(atlas.findRegion("effect_w_sincos"), 1, 4, 4);
			effect_weapon_swet = splitA(atlas.findRegion("effect_w_swet"), 1, 4, 4);

			bullet_electric = sequence(atlas, 3, "electric");
			iconItem = sequence(atlas, 25, "item");
			affectItem = splitA(atlas.findRegion("affectitem"), 2, 2, 4);
			shild_proteced = R.splitA(atlas.findRegion("shiled_protected"), 1,2, 2);
			
			// enemy 1
			enemy_one_eye[0] =splitA(atlas.findRegion("one_eye_a"), 1,5, 5);
			enemy_one_eye[1] =splitA(atlas.findRegion("one_eye_b"), 1,5, 5);
			enemy_one_eye[2] =splitA(atlas.findRegion("one_eye_c"), 1, 5, 5);
			
			enemy_one_bite[0] = splitA(atlas.findRegion("bite0"), 2, 5, 10);
			enemy_one_bite[1] = splitA(atlas.findRegion("bite1"), 2,5,10);
			enemy_one_bite[2] = splitA(atlas.findRegion("bite2"), 2, 5, 10);
			bulletBiteNormal = splitA(atlas.findRegion("bullet_bite_normal"), 1,1, 1);
			
			bulletGhostMisle = splitA(atlas.findRegion("bullet_misle_ghost"), 1,3, 3);
			
			enemy_one_ghost[0] = splitA(atlas.findRegion("ghosts0"), 1, 5, 5);
			enemy_one_ghost[1] = splitA(atlas.findRegion("ghosts1"), 1, 5, 5);
			enemy_one_ghost[2] = splitA(atlas.findRegion("ghosts2"), 1, 5, 5);
			
			enemy_one_darts[0] = splitA(atlas.findRegion("eye_darts"), 1,5, 5);
			bodyDarts = atlas.findRegion("bodydart");
			
			// enemy 2
			eff_weapoin_Enemy1 = splitA(atlas.findRegion("eff_weapon_eye"), 1, 4, 4);
			bulletEnemy1 = splitA(atlas.findRegion("bullet_enemy1"), 1, 3, 3);
			enemyTranformItem = splitA(atlas.findRegion("enemytransformitem"), 2, 2, 4);
			
			// enemy 3
			bulletEnemy2 = splitA(atlas.findRegion("bullet_enemy2"), 1, 2, 2);
			
			// enemy 4
			bulletEnemy3 = splitA(atlas.findRegion("bullet_enemy3"), 1, 2, 2);
			
			enemy4 = splitA(atlas.findRegion("enemy_fog"), 1, 5, 5);

			// enemy 5
			bulletEnemy5 = splitA(atlas.findRegion("bullet_enemy5"), 1, 2, 2);
			
			// enemy 6 
			enemyGriffin = splitA(atlas.findRegion("griffin_idle"), 1, 5, 5);
			
			// bullet enemy 6
			bulletEnemyGriffin = splitA(atlas.findRegion("bullet_griffin"), 1, 3, 3);
			
			//enemy 7 and 8 : thuong luong
			enemyThuongLuong[0] = splitA(atlas.findRegion("thuongluong0"), 1, 5, 5);
			enemyThuongLuong[1] = splitA(atlas.findRegion("thuongluong1"), 1, 5, 5);
			
			//bullet enemy 7 and 8
			bulletThuongLuong[0] = splitA(atlas.findRegion("bullet_thuongluong0"), 1,3, 3);
			bulletThuongLuong[1] = splitA(atlas.findRegion("bullet_thuongluong1"), 1,5, 5);
			
			//eneme 9 thieu than
			enemyThieuThan = splitA(atlas.findRegion("thieuthan"), 2, 2, 4);
			
			//enemy 10 elephen fly
			enemyElephenFly = splitA(atlas.findRegion("elephenfly"), 2, 4, 8);
			
			// effect ice
			effect_ice = atlas.findRegion("eff_ice");
			
			//boss tree bullet
			bullet_boss_tree = sequence(atlas, 6, "bullet_boss_tree");
			bullet_boss_tree_fruit = splitA(atlas.findRegion("bullet_tree_fruit"), 1, 1, 1);
			bullet_boss_tree_plan = atlas.findRegion("bullet_plan_boss_tree");
			
			//effect LAVA destroy
			effLavaDestroy = splitA(atlas.findRegion("lavar_destroy"), 1, 7, 7);
			
			effLavaDestroy2 = sequence(atlas, 5, "lava_destroy2");
			// destro enemy
			effDestroyEnemy = sequence(atlas, 5, "destroy_enemy");
			

			effEnemyDestroyBB = R.splitA(atlas.findRegion("eff_destroy_enemy_bb"), 4, 1, 4);
			// bullet elephen fly
			bullet_elephenFy = atlas.findRegion("bullet_elephenfy");
			
			
			//effect thunder on the groud
			effectThunderOnTheGround = sequence(atlas, 5, "eff_thunder");
			
			//boss village
			b_boss_village_skill1 = atlas.findRegion("b_skill1bossvillage");
			b_boss_village_skill3 = sequence(atlas, 5, "b_skill3");
			w_boss_village_skill2 = sequence(atlas, 3, "w_skill2");
			// boss lava
			b_boss_lava_skill1 = sequence(atlas, 5, "b_lava_skill1");
			b_boss_lava_skill2 = sequence(atlas, 5, "b_lava_skill2");
			b_boss_lava_skill3 = sequence(atlas, 9, "b_lava_skill3");
			
			// boss grifin
			b_boss_griffin_skill1 = sequence(atlas, 3, "b_griffin_skill1");
			e_boss_griffin_skill2 = sequence(atlas, 3, "e_boss_griffin_skill2");
			e_boss_griffin_skill3 = sequence(atlas, 4, "e_boss_skill3");
			
			// boss ice 
			b_boss_ice_skill1 = sequence(atlas, 8, "b_ice_skil0");
			b_boss_ice_skill2 = sequence(atlas, 4, "b_ice_skill1");
			b_boss_ice_skil2_1 = sequence(atlas, 3, "b_ice_skil12");
			e_boss_ice_skill2 = sequence(atlas, 4, "e_ice_skill2");
			b_boss_ice_skill3 = sequence(atlas, 3, "b_ice_skill2");
		}
	}

	public static void sequence(final TextureAtlas atlas,
			final TextureRegion[] regionArray, final String name) {
		for (int i = 0; i < regionArray.length; i++) {
			regionArray[i] = atlas.findRegion(name + i);
		}
	}

	public static TextureRegion[] sequence(final TextureAtlas atlas,
			final int length, final String name) {
		final TextureRegion regions[] = new TextureRegion[length];
		for (int i = 0; i < regions.length; i++) {
			regions[i] = atlas.findRegion(name + i);
		}
		return regions;
	}

	public static TextureRegion[] sequence(TextureAtlas atlas, int length,
			int[] frames, String[] prefixs) {

		TextureRegion regions[] = new TextureRegion[length];
		int index = 0;
		for (int j = 0; j < frames.length; j++) {
			for (int i = 0; i < frames[j]; i++) {
				regions[index] = atlas.findRegion(prefixs[j] + i);
				index++;
			}
		}
		return regions;
	}

	public static TextureRegion[] splitA(TextureRegion region, int row, int column,
			int length) {
		TextureRegion[][] temps = region.split(region.getRegionWidth() / column,
				region.getRegionHeight() / row);

		int h = temps.length;
		int w = temps[0].length;

		TextureRegion[] regions = new TextureRegion[length];

		int index = 0;
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				regions[index] = temps[i][j];
				index++;
				if (index == length) {
					return regions;
				}
			}
		}
		return regions;
	}

	public static TextureRegion[] findUpDown(TextureAtlas atlas, String prefix) {
		return new TextureRegion[] {
				atlas.findRegion(prefix + "Up"),
				atlas.findRegion(prefix + "Down") };
	}

	public static TextureRegion[] createTextureRegion(String name, int num){
		TextureRegion[] arrays = new TextureRegion[num];
		for (int i = 0; i < arrays.length; i++) {
			Texture texture = new Texture(Gdx.files.internal(name+i+".png"));
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			arrays[i] = new TextureRegion(texture);
		}
		return arrays;
	}
}
