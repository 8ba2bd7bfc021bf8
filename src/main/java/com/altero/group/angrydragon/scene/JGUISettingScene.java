/*
 * Shows a settings overlay with three toggle buttons for touch, sound and music that flip the
 * matching config flag on each tap. Each button's checked state is read from config when it is
 * built, and back returns to the menu scene. The buttons sit side by side on the stage's centre
 * line: for width w, Touch starts at 480 - w/2, Sound at 480 - 1.5w so it ends where Touch begins,
 * and Music at 480 + w/2 where Touch ends.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUISettingScene extends JScene {
	private Stage stage;
	private Group group;
	private R.CommonAtlas commonAtlas = null;
	private R.ButtonAtlas buttonAtlas = null;

	/**
	 * Clears every particle effect when the scene is constructed.
	 */
	public JGUISettingScene() {
		G.effManager.removeParticleAll();
	}

	private void createButton() {
		// textButtonStyle is called with the same regions and font before each of the three
		// buttons.
		G.uiFactory
				.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
						G.uiFactory.labelstyleFont44.font);
		ButtonImage buttonTouch = new ButtonImage("Touch",
				G.uiFactory.styleButtonFont44, new Runnable() {

					@Override
					public void run() {
						G.config
								.setEnableTouch(!G.config.isEnableTouch());
					}
					
				});
		buttonTouch.setPosition(
				480 - buttonTouch.getWidth()/ 2,
				320 - buttonTouch.getHeight() / 2);
		buttonTouch.setCheckUp(false);
		// Starts checked when touch is enabled in config, so the button matches the saved setting.
		buttonTouch.setCheck(G.config.isEnableTouch());
		stage.addActor(buttonTouch);
		
		
		//SOUND
		G.uiFactory
		.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
				G.uiFactory.labelstyleFont44.font);
		ButtonImage buttonSound = new ButtonImage("Sound",
		G.uiFactory.styleButtonFont44, new Runnable() {
		
		
		@Override
		public void run() {
		G.config
		.setSoundEnable(!G.config.isSoundEnable());
		}
		
		});
		buttonSound.setPosition(
		480 - 1.5f*buttonSound.getWidth(),
		320 - buttonSound.getHeight() / 2);
		buttonSound.setCheckUp(false);
		// Starts checked when sound is enabled in config.
		buttonSound.setCheck(G.config.isSoundEnable());
		stage.addActor(buttonSound);
		
		//MUSIC
		G.uiFactory
		.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
				G.uiFactory.labelstyleFont44.font);
		ButtonImage buttonMusic = new ButtonImage("Music",
		G.uiFactory.styleButtonFont44, new Runnable() {
		
		
			@Override
			public void run() {
			G.config
			.setMusicEnable(!G.config.isMusicEnable());
			}
		
		});
		buttonMusic.setPosition(buttonMusic.getWidth()/2 + 480,
				320 - buttonMusic.getHeight() / 2);
		buttonMusic.setCheckUp(false);
		// Starts checked when music is enabled in config.
		buttonMusic.setCheck(G.config.isMusicEnable());
		stage.addActor(buttonMusic);
		
		
		
	}

	private void createContent() {
	}

	@Override
	public boolean back() {
		// Back always goes to a new menu scene and reports the key as handled.
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public void create() {
		// Both atlases come from the bag loaded through requireResources.
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);

		addInputProcessorFirst(stage);

		Image imageboard = new Image(commonAtlas.black);
		// The backdrop is tinted to 60% alpha so the screen behind shows through.
		imageboard.setColor(1, 1, 1, 0.6f);

		stage.addActor(imageboard);

		group = new Group();
		group.setSize(960, 640);
		stage.addActor(group);

		createContent();
		createButton();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void focus() {

	}

	@Override
	public void render() {
		stage.draw();
		G.effManager.render();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);

		return G.resourceManager.add(container);
	}

	@Override
	public float transitionIn() {
		// Transitions scale the group to 1 over 0.2 s when entering and to 3 over 0.18 s when
		// leaving, returning each duration.
		group.addAction(JActions.scaleTo(1, 1, 0.2f));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.scaleTo(3, 3, 0.18f));
		// Particle effects are also cleared on the way out.
		G.effManager.removeParticleAll();
		return 0.18f;
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
	}
}
