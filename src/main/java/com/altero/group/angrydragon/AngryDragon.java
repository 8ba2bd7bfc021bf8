/*
 * Shows a 960x640 loading stage (background, spinning light, logo) while a background thread
 * builds the config, executors, text and resource objects and level values in the static fields of
 * G. When that thread has finished and at least four seconds have passed, render stops drawing the
 * stage, drives the scene manager and code executor, and frees the logo textures. The volatile
 * isStartGame flag is the handoff between the loader thread and the render thread. Pause, resume
 * and resize do nothing until it is set, and dispose frees the loader-built objects only when it
 * is set.
 */
package com.altero.group.angrydragon;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.altero.group.angrydragon.scene.JGUIInitGameScene;
import com.altero.group.angrydragon.scene.JGUIMenuScene;
import com.altero.group.angrydragon.specific.EffectManager;
import com.altero.group.angrydragon.specific.LevelValues;
import com.altero.group.common.AudioManager;
import com.altero.group.common.C;
import com.altero.group.common.Config;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.altero.group.common.RunSpecific;
import com.altero.group.common.T;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.scenes.JSceneManager;

import java.util.concurrent.Executors;

public class AngryDragon implements ApplicationListener {

	/**
	 * Set to true only as the last step of the loader thread; being volatile, a reader that sees
	 * true also sees every G field that thread assigned before it.
	 */
	volatile boolean		isStartGame	= false;

	/**
	 * Loading-screen textures, freed and nulled on the first game frame; the null marks them as
	 * already disposed.
	 */
	Texture		logo, logoBG, logoLightB;
	private Image	imLight;
	private Stage	stageLoading;
	/**
	 * Minimum seconds the loading stage stays up, counted down by render even after loading is
	 * done; if the loader finishes after 1 second, the stage still shows for about 3 more.
	 */
	float	timeDelayLoading	= 4f;

	/**
	 * The platform bridge must be in G before create runs, because create reads its platform and
	 * the loader thread calls it.
	 */
	public AngryDragon(NativeFlatform flatformNative) {
		G.flatformNative = flatformNative;
	}

	@Override
	public void create() {
		// load tmp textures logo
		stageLoading = new Stage(960f, 640f, false);
		// Centers the stage camera on the 960x640 virtual area, so actors placed around (480, 320)
		// appear centered.
		stageLoading.getCamera().position.set(480f, 320f, 1);
		logoBG = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/bg_loading.jpg"));
		logoBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		logoLightB = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/ray_light_b.png"));
		logoLightB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logo = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/logo.png"));
		logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Image bg = new Image(logoBG);
		// x = 480 - width/2 centers the image; a 960-wide background lands at x 0.
		bg.setPosition(480f - (bg.getWidth() / 2), 320f - bg.getHeight() * 0.5f);
		stageLoading.addActor(bg);
		
		imLight = new Image(logoLightB);
		imLight.setPosition(480f - (imLight.getWidth() / 2), 320f - imLight.getHeight() * 0.5f);
		// The origin is at the center so the rotation spins the rays in place.
		imLight.setOrigin(imLight.getWidth()/2, imLight.getHeight()/2);
		// Turns 1 degree every 0.1 seconds without end: 10 degrees per second, one full turn in 36
		// seconds.
		imLight.addAction(Actions.forever(Actions.rotateBy(1f, 0.1f)));
		stageLoading.addActor(imLight);
		
		Image imLogo = new Image(logo);
		imLogo.setPosition(480f - (imLogo.getWidth() / 2), 320f - imLogo.getHeight() * 0.5f);
		stageLoading.addActor(imLogo);

		G.spriteBatch = new SpriteBatch();
		// The platform comes from the native bridge, while store and language are fixed here; the
		// language later picks the text and charset in the loader thread.
		G.runSpecific = new RunSpecific(G.flatformNative.getPlatform(), RunSpecific.Store.GooglePlay, RunSpecific.Language.English);
		
		// Back and menu keys are captured so the app receives them.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		G.inputMultiplexer = new JInputMultiplexer();
		Gdx.input.setInputProcessor(G.inputMultiplexer);
		G.camera = new OrthographicCamera(960f, 640f);
		G.camera.position.set(480f, 320f, 1);
		G.shapeRenderer = new ShapeRenderer();
		G.effManager = new EffectManager(G.spriteBatch, G.camera);
		JGUIMenuScene start = new JGUIMenuScene();
		// The scene manager starts on the menu scene and shares the sprite batch and the
		// multiplexer, but render does not update it until loading is done.
		G.sceneManager = new JSceneManager(G.spriteBatch, 20f, G.inputMultiplexer, start);
		G.sceneManager.setUseFastPushScene(false);

		// Slower setup runs off the render thread so the loading stage keeps animating; nothing
		// assigned here may be used before isStartGame is true.
		new Thread(new Runnable() {
			@Override
			public void run() {
				G.configSaver = new JLocalSaver<Config>(Config.class, JFileHandle.local(C.CONFIG_KEY, "config"));
				G.configSaver.load();
				// The config has to be loaded before setNumberOpenGame is called below.
				G.config = G.configSaver.getData();
				
				G.backgroundExecutorService = Executors.newCachedThreadPool();
				G.codeExecutor = new JCodeExecutor();
				
				// Relies on G.runSpecific, which create assigned before starting this thread.
				G.t = T.create(G.runSpecific.language.getShortName());
				G.r = R.create(G.runSpecific.language.getCharset());		
				G.resourceManager = new JResourceManager(C.RESOURCE_KEY, null);
			
				G.config.setNumberOpenGame();
				G.flatformNative.isInternetConnected();
				G.levelVaules = new LevelValues();

				G.flatformNative.runAffterCreate();
				G.flatformNative.inventoryPurchase();
				// Comes last so every field above is published before other methods treat the game
				// as started.
				isStartGame = true;
			}
		}).start();
	}

	@Override
	public void dispose() {
		// The config saver and the other loader-built objects exist only if the loader thread
		// finished; objects made in create itself are disposed either way.
		if (isStartGame) {
			G.configSaver.save();
		}
		G.spriteBatch.dispose();
		G.spriteBatch = null;
		G.sceneManager.dispose();
		G.sceneManager = null;
		G.inputMultiplexer = null;
		Gdx.input.setInputProcessor(null);
		if (isStartGame) {
			G.resourceManager.dispose();
			G.resourceManager = null;
			G.r.dispose();
			G.r = null;
			G.t = null;
			G.levelVaules = null;
			G.backgroundExecutorService.shutdown();
			G.backgroundExecutorService = null;
			G.codeExecutor.dispose();
		}
		stageLoading.dispose();
		G.shapeRenderer.dispose();
		G.shapeRenderer = null;

		// dispose tutorial
		Helper.disposeTutorial();

		// dispose audio
		AudioManager.disposeMusic();
	}

	@Override
	public void pause() {
		// Pause and resume reach the scenes only after startup and never on desktop.
		if (isStartGame && G.runSpecific.platform != RunSpecific.Platform.Desktop) {
			G.sceneManager.pause();
		}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Both conditions are needed: the loader is done and the minimum display time has run out;
		// otherwise the loading stage is drawn.
		if (isStartGame && timeDelayLoading <= 0) {
			G.sceneManager.update();
			G.codeExecutor.update(Gdx.graphics.getDeltaTime());
			// The null check makes this release happen once, on the first game frame.
			if (logoBG!=null) {
				logoBG.dispose();logoBG=null;
				logoLightB.dispose();logoLightB=null;
				logo.dispose();logo=null;
			}
		}
		else {
			float delta = Gdx.graphics.getDeltaTime();
			// The timer can go negative; only reaching zero or less matters.
			timeDelayLoading -= delta;
			
			// draw texture logo.
			stageLoading.act(delta);
			stageLoading.draw();
			
			//draw rotation
			if (imLight!=null)
				JGUIInitGameScene.rotation = imLight.getRotation();
		}
	}

	@Override
	public void resize(int width, int height) {
		// On desktop after startup, letterboxes the 960x640 area into the window.
		if (isStartGame && G.runSpecific.platform == RunSpecific.Platform.Desktop) {
			// For 1280x720, fit scales by min(1.333, 1.125) = 1.125 to 1080x720, so the viewport
			// starts at x (1280-1080)/2 = 100, y 0.
			Vector2 size = Scaling.fit.apply(960f, 640f, width, height);
			int viewportX = (int) (width - size.x) / 2;
			int viewportY = (int) (height - size.y) / 2;
			int viewportWidth = (int) size.x;
			int viewportHeight = (int) size.y;
			Gdx.gl.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
		}
	}

	@Override
	public void resume() {
		if (isStartGame && G.runSpecific.platform != RunSpecific.Platform.Desktop) {
			G.sceneManager.resume();
		}
	}
}
