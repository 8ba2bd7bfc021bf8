/*
 * Runs one play session of the dragon game. The constructor fixes a map index from the play style
 * and level, and resets the global save-me and update flags. requireResources lists the assets for
 * that map and for the boss of the level. create builds a parallax background and an entity world
 * with its systems, spawns the player and an optional pet, and sets up the GUI, particle effects,
 * tutorials and music. Each frame, update advances background, world, audio and effects while
 * G.update is set, and always advances the GUI. render then draws background, world, effects,
 * tutorial and GUI from back to front, sharing game state through levelShare and G.
 */
package com.altero.group.angrydragon.scene;

import com.artemis.World;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.JGUIGame;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.angrydragon.system.AIMoveActionSystem;
import com.altero.group.angrydragon.system.AIMoveSystem;
import com.altero.group.angrydragon.system.AddChildSystem;
import com.altero.group.angrydragon.system.AddCoinSystem;
import com.altero.group.angrydragon.system.AffterEffectSystem;
import com.altero.group.angrydragon.system.AlphaSystem;
import com.altero.group.angrydragon.system.BossDieSystem;
import com.altero.group.angrydragon.system.BulletSystem;
import com.altero.group.angrydragon.system.CollisionSystem;
import com.altero.group.angrydragon.system.ControlBossActionSystem;
import com.altero.group.angrydragon.system.ControlWaveBossSystem;
import com.altero.group.angrydragon.system.EffectDiePlayerSystem;
import com.altero.group.angrydragon.system.EffectMoveSystem;
import com.altero.group.angrydragon.system.ExpireSystems;
import com.altero.group.angrydragon.system.HealthSystem;
import com.altero.group.angrydragon.system.ImmortalSystem;
import com.altero.group.angrydragon.system.InitBossSystem;
import com.altero.group.angrydragon.system.LowerSystems;
import com.altero.group.angrydragon.system.MoveToParentSystem;
import com.altero.group.angrydragon.system.MovementSystem;
import com.altero.group.angrydragon.system.PlaySoundSystem;
import com.altero.group.angrydragon.system.RenderDebugSystem;
import com.altero.group.angrydragon.system.SequenAnimSystem;
import com.altero.group.angrydragon.system.TouchSystem;
import com.altero.group.angrydragon.system.TouchableSystem;
import com.altero.group.angrydragon.system.VisualRenderSystem;
import com.altero.group.angrydragon.system.WaveSystems;
import com.altero.group.angrydragon.system.WeaponSystem;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;

public class JGUIGameScene extends JScene {

	/**
	 * Play style, kept in levelShare; it picks the background index and, for ENLESS, turns on the
	 * play-time counter and the HP and damage boosts.
	 */
	public static enum STYLE_MAP {
		ENLESS, CHAMPION, TUTORIAL
	}

	private R.PlayerAtlas atlasPlayer;

	private LevelShare levelShare;

	private R.GameAtlas gameAtlas;

	private SpriteBatch batch;

	/**
	 * Selects background set, music track and map-3 extra layer; requireResources, create and
	 * getMusicInGame all read it, so the constructor fixes it first.
	 */
	private int indexMap = 0;
	private int level = 0;
	/**
	 * Set by update after a world step and cleared by render, so each step is seen by exactly one
	 * render.
	 */
	private boolean worldUpdated;

	public JGUIGameScene(int level, STYLE_MAP type) {
		this.level = level;
		G.stopupdatebg = false;
		levelShare = new LevelShare(this);
		levelShare.setMapCurrent(this.level);
		levelShare.setStyleMap(type);
		// CHAMPION maps five levels to each background, so level 7 gives 7 / 5 = 1; ENLESS draws a
		// random map from 0 to 4; TUTORIAL always uses map 0.
		if (levelShare.getStyleMap() == STYLE_MAP.CHAMPION)
			indexMap = this.level / 5;
		else if (levelShare.getStyleMap() == STYLE_MAP.ENLESS)
			indexMap = G.rand.nextInt(5);
		else
			indexMap = 0;
		G.isSaveMe = false;
		G.stopupdatebg = false;
		G.update = true;

		if (G.uiTutorial != null)
			G.uiTutorial.isEnableLava = false;

		G.config.resetDiamonSaveMe();
		G.config.resetTimesSaveMeVideo();

	}

	private Music getMusicInGame() {
		// Indexes 0 to 4 pick musicPlaying0 to musicPlaying4; any other value falls back to
		// musicPlaying0.
		return (indexMap == 0) ? G.r.musicPlaying0 : (indexMap == 1 ? G.r.musicPlaying1
				: (indexMap == 2 ? G.r.musicPlaying2 : (indexMap == 3 ? G.r.musicPlaying3 : indexMap == 4 ? G.r.musicPlaying4 : G.r.musicPlaying0)));
	}

	private JResourcePointer getResourcePointerMusic() {
		return null;
	}

	public void addTextureForBoss(JResourcePointerContainer c) {
		// Only levels 4, 9, 14, 19 and 24, the last of each block of five, load a boss atlas;
		// level 9 adds boss2.
		if (level == 4)
			c.add(G.r.boss1);
		else if (level == 9)
			c.add(G.r.boss2);
		else if (level == 14)
			c.add(G.r.boss3);
		else if (level == 19)
			c.add(G.r.boss4);
		else if (level == 24)
			c.add(G.r.boss5);
	}

	@Override
	public boolean back() {
		// The pause scene is pushed only while the game is running, yet true is returned either
		// way, so the back press is always consumed.
		if (!levelShare.isGameOver)
			G.sceneManager.pushScene(new JGUIPauseScene(level, levelShare.getStyleMap()));
		return true;
	}

	public TextureRegion[] boss_texture(int id_Texture) {
		// Ids 0 to 4 read idle frames from the matching boss atlas in the bag, which holds it only
		// if addTextureForBoss requested it for this level; other ids return null.
		if (id_Texture == 0)
			return ((R.BossAtlas1) bag.getUserData(G.r.boss1)).idle;
		else if (id_Texture == 1)
			return ((R.BossAtlas2) bag.getUserData(G.r.boss2)).idle;
		else if (id_Texture == 2)
			return ((R.BossAtlas3) bag.getUserData(G.r.boss3)).idle;
		else if (id_Texture == 3)
			return ((R.BossAtlas4) bag.getUserData(G.r.boss4)).idle;
		else if (id_Texture == 4)
			return ((R.BossAtlas5) bag.getUserData(G.r.boss5)).idle;
		return null;
	}

	private ParallaxBackground prb = null;
	private Texture[][] bg = new Texture[1][3];

	private EntityFactory entityFactory = null;
	private VisualRenderSystem visualRenderSystem = null;
	private RenderDebugSystem renderDebug = null;
	private World world = null;

	@Override
	public void create() {

		gameAtlas = (R.GameAtlas) bag.getUserData(G.r.gameAtlas);

		atlasPlayer = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
		batch = new SpriteBatch();

		// These three textures come from backgrounds[indexMap], which requireResources listed for
		// the same index.
		bg[0][0] = bag.get(G.r.backgrounds[indexMap][0], Texture.class);
		bg[0][1] = bag.get(G.r.backgrounds[indexMap][1], Texture.class);
		bg[0][2] = bag.get(G.r.backgrounds[indexMap][2], Texture.class);

		ParallaxLayer[] pls;
		// map 3 has an extra foreground layer
		if (indexMap == 3)
			pls = new ParallaxLayer[] { new ParallaxLayer(bg[0][0], new Vector2(0.1f, 1.0f), new Vector2(0f, 0.0f)),
					new ParallaxLayer(bg[0][1], new Vector2(0.5f, 1.0f), new Vector2(0f, 0.0f)),
					new ParallaxLayer(bg[0][2], new Vector2(0.8f, 1.0f), new Vector2(0f, 0.0f)),
					// add bg4
					new ParallaxLayer(bag.get(G.r.bg4, Texture.class), new Vector2(1.0F, 1.0f), new Vector2(0f, 0.0f)) };
		else
			pls = new ParallaxLayer[] { new ParallaxLayer(bg[0][0], new Vector2(0.1f, 1.0f), new Vector2(0f, 0.0f)),
					new ParallaxLayer(bg[0][1], new Vector2(0.5f, 1.0f), new Vector2(0f, 0.0f)),
					new ParallaxLayer(bg[0][2], new Vector2(1.0f, 1.0f), new Vector2(0f, 0.0f)) };

		// The background is sized 960 by 640, the same virtual screen that the GUI camera centres
		// on at (480, 320).
		prb = new ParallaxBackground(pls, 960f, 640f,
				new Vector2(150f, 0f));

		world = new World();
		entityFactory = new EntityFactory(world, levelShare, gameAtlas, atlasPlayer);

		// The returned system is kept because render calls its render method directly each frame.
		visualRenderSystem = world.setSystem(new VisualRenderSystem(G.camera, levelShare, batch));

		world.setSystem(new ImmortalSystem(levelShare));
		world.setSystem(new MovementSystem(levelShare, entityFactory));
		world.setSystem(new MoveToParentSystem(levelShare));
		world.setSystem(new WeaponSystem(levelShare, entityFactory));
		world.setSystem(new AddChildSystem(entityFactory));
		world.setSystem(new CollisionSystem(levelShare, entityFactory));
		world.setSystem(new WaveSystems(entityFactory, levelShare, level));
		world.setSystem(new BulletSystem(levelShare, entityFactory));
		world.setSystem(new ExpireSystems(levelShare, entityFactory));
		world.setSystem(new HealthSystem(levelShare, entityFactory));
		world.setSystem(new AIMoveSystem(levelShare));
		world.setSystem(new AIMoveActionSystem(levelShare));
		world.setSystem(new AffterEffectSystem());

		world.setSystem(new LowerSystems(levelShare, entityFactory));
		world.setSystem(new ControlBossActionSystem(levelShare));
		world.setSystem(new EffectMoveSystem());
		world.setSystem(new PlaySoundSystem(entityFactory));
		world.setSystem(new AlphaSystem());

		world.setSystem(new EffectDiePlayerSystem());
		world.setSystem(new InitBossSystem(entityFactory, levelShare));
		world.setSystem(new BossDieSystem(entityFactory, levelShare));
		// control actor boss
		world.setSystem(new ControlWaveBossSystem(entityFactory, levelShare));
		world.setSystem(new AddCoinSystem());
		// animation help
		world.setSystem(new SequenAnimSystem());

		// kích hoạt các sự kiện khi touch màn hình
		if (G.config.isEnableTouch()) {
			TouchableSystem touchableSystem = new TouchableSystem(levelShare);
			this.addInputProcessorFirst(touchableSystem);
			world.setSystem(touchableSystem);
		} else
			world.setSystem(new TouchSystem());

		// Must follow every setSystem call and come before entityFactory.create, so the new
		// entities are handled by the registered systems.
		world.initialize();

		// The player starts at (100, 300) with the power level of the selected main character.
		entityFactory.create(new Def(new Vector2(100, 300), 0.1f, G.config.getLevelPowerMC(G.config
				.isSelectedMCID()), U.PLAYER, Armor.ArmorKind.PLAYER));

		// init pet
		if (G.config.isSelectedPetID() >= 0) {
			//set ID pets
			entityFactory.create(new Def(new Vector2(100, 400), new Vector2(0.2f, 0f), G.config
					.getLevelPowerPets(G.config.isSelectedPetID()), U.PLAYER, Utils
					.getAmorKindPet(), 1, 100).setID(G.config.isSelectedPetID()));
		}

		guiGame = new JGUIGame(gameAtlas, levelShare, entityFactory, level);

		// Centring the GUI camera at (480, 320) shows a 960 by 640 area matching the background.
		guiGame.getCamera().position.set(480f, 320f, 1f);
		this.addInputProcessorLaft(guiGame);

		G.effManager.setCamera(G.camera);
		// Clears effects left by earlier scenes before registering this scene's named effects, all
		// of which requireResources requested.
		G.effManager.removeParticleAll();
		G.effManager.addParticle("menu", (ParticleEffect) bag.get(G.r.effectTest));

		// add effect
		G.effManager.addParticle("e_destroy",
				(ParticleEffect) bag.get(G.r.e_destroy));
		G.effManager.addParticle("eff_boilt",
				(ParticleEffect) bag.get(G.r.eff_boilt));
		G.effManager.addParticle("e_bullet_tentacle",
				(ParticleEffect) bag.get(G.r.eff_button_tentacle));

		G.effManager.addParticle("e_fire_boss_tree",
				(ParticleEffect) bag.get(G.r.eff_weapon_fire_boss_tree));
		G.effManager.addParticle("e_destroy_point",
				(ParticleEffect) bag.get(G.r.eff_e_destroy_point));
		G.effManager.addParticle("eff_e_leaves", (ParticleEffect) bag.get(G.r.eff_e_leaves));

		levelShare.setStateCurrent(level);

		// A tutorial call runs at once with -1, and again after 3 seconds with 2 if the in-game
		// tutorial is unfinished, otherwise with -1 again.
		Helper.addTutorial(this, -1, 0);
		guiGame.addAction(Actions.delay(3f, Actions.run(new Runnable() {

			@Override
			public void run() {
				if (!G.config.isFinishInGameTutorial())
					Helper.addTutorial(JGUIGameScene.this, 2, 0);
				else
					Helper.addTutorial(JGUIGameScene.this, -1, 0);
			}
		})));

		AudioManager.setMusic(getMusicInGame());

		if (levelShare.getStyleMap() == STYLE_MAP.ENLESS) {
			// The empty label serves only as a timer: after 60 seconds of GUI time it adds 1 to
			// the endless play counter and removes itself, so one session counts once.
			final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);

			lbTimesPLayEndless.addAction(Actions.delay(60f, Actions.run(new Runnable() {

				@Override
				public void run() {
					G.config.increaseTimePLayEndLess(1);
					lbTimesPLayEndless.clear();
					lbTimesPLayEndless.remove();

				}
			})));

			guiGame.addActor(lbTimesPLayEndless);
			// periodic hp and damage boost
			guiGame.createTimeAddMoreHPAndDamage();
		}

	}

	@Override
	public void dispose() {
		guiGame.dispose();
		batch.dispose();
		prb.dispose();
	}

	@Override
	public void focus() {
		// The banner is shown on regaining focus only while no boss action is running.
		if (!levelShare.actionBoss)
			G.flatformNative.showBanner();
	}

	public JResourceBag getBagResource() {
		return bag;
	}

	public OrthographicCamera getCameraBackground() {
		return prb.getCamera();

	}

	public int getIndexMap() {
		return indexMap;
	}

	public Sound getSound(Sound s) {
		return s;
	}

	@Override
	public void lostFocus() {

	}

	@Override
	public void pause() {
		// Only when this scene is on top does pausing open the pause scene via back; if the pause
		// scene is already on top, nothing happens.
		if (G.sceneManager.isSceneTopMost(this))
			back();
	}

	public void playMusicBackground() {
		AudioManager.setMusic(getMusicInGame());
	}

	public void playMusicBoss() {
		AudioManager.setMusic(G.r.musicBossPlaying);
	}

	public void playSound(Sound sound) {
		AudioManager.playSoundQueue(sound);
	}

	public JGUIGame guiGame;

	@Override
	public void render() {

		// If no world step ran since the last frame, the world delta is zeroed so anything reading
		// it while drawing sees no elapsed time.
		if (!worldUpdated)
			world.setDelta(0);
		else
			worldUpdated = false;

		prb.render();

		// draw game
		visualRenderSystem.render();

		G.effManager.render();
		if (healthBarBoss != null)
			healthBarBoss.renderHealth();

		Helper.drawTutorial();

		// draw gui
		guiGame.draw();

	}

	@Override
	public JLoadingScene requireLoadingScene() {

		return new JGUILoadingScene();
	}

	@Override
	public JResourceBag requireResources() {

		// Only the chosen map's backgrounds are loaded, while bg4 is requested for every map
		// although create uses it only on map 3.
		JResourcePointerContainer result = new JResourcePointerContainer();
		result.add(G.r.backgrounds[indexMap]);
		result.add(G.r.gameAtlas);
		result.add(G.r.playerAtlas);

		// effects
		result.add(G.r.effectTest);
		result.add(G.r.e_destroy);
		result.add(G.r.eff_boilt);
		result.add(G.r.eff_e_destroy_point);

		result.add(G.r.bg4);
		// boss effects
		result.add(G.r.eff_weapon_fire_boss_tree);
		result.add(G.r.eff_button_tentacle);
		result.add(G.r.eff_e_leaves);

		// add texture for boss
		addTextureForBoss(result);

		return G.resourceManager.add(result);
	}

	@Override
	public float transitionIn() {
		return 0.1f;
	}

	@Override
	public void update(float deltaTime) {
		// The sprite batch projection is refreshed every frame, even while the game is frozen.
		G.spriteBatch.setProjectionMatrix(G.camera.combined);

		// With G.update false, background, camera, world, audio, effects and endless time all
		// stop, while the GUI and tutorial still act so menus stay responsive.
		if (G.update) {

			if (!G.stopupdatebg)
				prb.update(deltaTime);

			G.camera.update();
			world.setDelta(deltaTime);
			world.process();

			// When the background is stopped, worldUpdated stays false, so render zeroes the delta
			// even though the world was just processed.
			if (!G.stopupdatebg)
				worldUpdated = true;
			// music
			AudioManager.update();

			G.effManager.update(deltaTime);

			levelShare.setTimeEndLess(deltaTime);
		}

		// giao dien.
		guiGame.act(deltaTime);
		// update window tut
		Helper.updateTutorial(deltaTime);
	}

	/*
	 * ****************************************MODE BOSS******************************************
	 */

	private ProcessBar healthBarBoss = null;

}
