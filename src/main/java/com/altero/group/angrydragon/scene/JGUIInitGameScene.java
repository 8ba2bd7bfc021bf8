/*
 * Starts the game: it shows two menu backgrounds while shared UI state is built from loaded fonts
 * and atlases, then moves on to the menu. create() fills G.uiFactory and creates the tutorial only
 * when config reports it unfinished. It then sets isChangeScene. The next update() calls gotoScene
 * once, guarded by isGoScen. Loading goes through JGUILoadingScene, returned by
 * requireLoadingScene().
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.UIFactory;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;

public class JGUIInitGameScene extends JScene {
	public static float rotation = 0.0f;
	private Stage stage;
	private R.CommonAtlas commonAtlas;
	private R.ButtonAtlas buttonAtlas;
	private R.MenuAtlas menuAtlas;

	/**
	 * Keeps gotoScene to a single call, since update() keeps running while the transition takes
	 * place.
	 */
	private boolean isGoScen = false;
	boolean isChangeScene = false;

	public JGUIInitGameScene() {
		stage = new Stage(960, 640, false);
		stage.getCamera().position.set(480, 320, 1);
	}

	@Override
	public void create() {
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		
		Image loading0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(loading0);
		
		Image loading1 = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(loading1);
		
		// Other scenes, such as JGUIHighScoreScene, take their label styles from G.uiFactory, so
		// it must be built before they are created.
		G.uiFactory = new UIFactory(bag.get(G.r.font32, BitmapFont.class), 
				bag.get(G.r.font44, BitmapFont.class),
				bag.get(G.r.fontButton, BitmapFont.class),
				G.r.soundClick);
		// Reads the button label font from the factory just constructed, so this must follow the
		// constructor call.
		G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1], G.uiFactory.labelstyleFontButton.font);
		G.uiFactory.createBigNumberFont(bag.get(G.r.fontBigNumber, BitmapFont.class));
		if (!G.config.isTutorialComplete()) {
			commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
			buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
			menuAtlas = (R.MenuAtlas) bag.getUserData(G.r.menuAtlas);
			G.uiTutorial = new JGUITutorial(commonAtlas, buttonAtlas, menuAtlas);
		}
		
		isChangeScene = true;
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void render() {
		// Clears to opaque black each frame before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public JLoadingScene requireLoadingScene() {
		return new JGUILoadingScene();
	}


	/**
	 * Everything listed here is loaded before create() runs, including the button and menu atlases
	 * that only the tutorial uses.
	 */
	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add( G.r.font32);
		container.add(G.r.font44) ;
		container.add(G.r.fontButton) ;
		container.add(G.r.fontBigNumber);
		container.add(G.r.commonAtlas);
		container.add(G.r.buttonAtlas);
		container.add(G.r.menuAtlas);
		container.add(G.r.bgMenu0);
		container.add(G.r.bgMenu1);
		return G.resourceManager.add(container);
	}

	@Override
	public void update(float delta) {
		
		// Both flags are needed: isChangeScene waits for create() to finish, and isGoScen blocks a
		// second switch.
		if (!isGoScen && isChangeScene  ){
			
			G.sceneManager.gotoScene(new JGUIMenuScene());
			isGoScen = true;
		}
		stage.act(delta);
	}

}
