/*
 * Splash screen with a background, a ray-light image that turns slowly behind a centred logo. The
 * textures are loaded straight from files, and the resource container is left empty. The ray angle
 * is copied into JGUIInitGameScene.rotation every frame and read back in create(), so the rays
 * keep their angle across scenes that use that field. The main scene may show after 1.5 s.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;

public class JGUILoadingSplashScene extends JLoadingScene {

	private Texture logo;
	Image light2;
	private Texture logoBG;
	private Texture logoLightB;
	private float waitTime;
	private Stage stage;

	public JGUILoadingSplashScene() {
		waitTime = 1.5f;
	}

	@Override
	public void create() {
		stage = new Stage(960, 640, false);
		// Centring the camera at (480, 320) maps the stage's 960x640 coordinates onto the view.
		stage.getCamera().position.set(960 / 2, 640 / 2, 1);

		// These textures are created here rather than taken from the bag, so dispose() releases
		// them.
		logoBG = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/bg_loading.jpg"));
		logoBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		logoLightB = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/ray_light_b.png"));
		logoLightB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Image light1 = new Image(logoBG);
		stage.addActor(light1);

		logo = new Texture(JFileHandle.internal(C.RESOURCE_KEY, "data/common/logo.png"));
		logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		light2 = new Image(logoLightB);
		light2.setPosition(960 / 2 - light2.getWidth() / 2, 640 / 2 - light2.getHeight() / 2);
		// With the origin at the image centre, the rays turn in place.
		light2.setOrigin(light2.getWidth() / 2, light2.getHeight() / 2);
		light2.setRotation(JGUIInitGameScene.rotation);
		// One degree every 0.1 s, which is 10 degrees per second, with no end.
		light2.addAction(Actions.forever(Actions.rotateBy(1.0f, 0.1f)));
		stage.addActor(light2);

		Image logoFore = new Image(logo);
		logoFore.setPosition(960 / 2 - logoFore.getWidth() / 2, 640 / 2 - logoFore.getHeight() / 2);
		stage.addActor(logoFore);
	}

	@Override
	public void dispose() {
		stage.dispose();

		logo.dispose();
		logoBG.dispose();
		logoLightB.dispose();
	}

	@Override
	public boolean isAllowedToShowMainScene() {
		return waitTime <= 0.f;
	}

	@Override
	public void render() {
		// Clears to opaque black before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.draw();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		// Empty because every texture this scene uses is loaded directly in create().
		return G.resourceManager.add(container);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		waitTime -= delta;
		
		// Stores the current angle so that the next create() that reads this field continues from
		// it.
		JGUIInitGameScene.rotation = light2.getRotation();
	}

}
