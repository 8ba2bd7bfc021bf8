/*
 * Shows the pause overlay over a running game: a dimmed background, a board with a title, and two
 * rows of buttons for home, replay, resume, sound and music. The constructor stores the level and
 * map style for replay and creates the stage and its input processor before create() runs.
 * create() then fills the stage and calls G.configSaver.save(). Resume closes the overlay; home
 * and replay switch scenes.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIPauseScene extends JScene {

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;

	private Stage stage;
	private Group group;
	/**
	 * The level and style are kept only so that replay can start a new JGUIGameScene with the same
	 * arguments.
	 */
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
	private int level = 0;

	public JGUIPauseScene(int level, JGUIGameScene.STYLE_MAP styleMap) {
		super();
		this.level = level;
		this.styleMap = styleMap;
		// The stage is built here rather than in create(), so it exists and receives input before
		// create() fills it.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorLaft(stage);
		G.flatformNative.hideBanner();

	}

	private void createButton() {
		// The two rows sit 15 px and 80 px below the board's vertical centre.
		float topRowY = group.getHeight() / 2 - 15;
		float bottomRowY = group.getHeight() / 2 - 80;
		Button buttonHome = G.uiFactory.createButton(buttonAtlas.buttonHome[0], buttonAtlas.buttonHome[1], new Runnable() {

			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIMenuScene());
			}
		});

		// For a button width of 100 and a centre at 300, home spans 90–190, replay 250–350 and
		// resume 410–510, giving equal 60 px gaps.
		buttonHome.setPosition(group.getWidth() / 2 - buttonHome.getWidth() * 2.1f, topRowY);
		group.addActor(buttonHome);

		Button buttonReplay = G.uiFactory.createButton(buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1], new Runnable() {

			@Override
			public void run() {
				G.sceneManager.gotoScene(new JGUIGameScene(level, styleMap));
			}
		});
		buttonReplay.setPosition(group.getWidth() / 2 - buttonReplay.getWidth() / 2, topRowY);
		group.addActor(buttonReplay);

		Button buttonResume = G.uiFactory.createButton(buttonAtlas.buttonResume[0], buttonAtlas.buttonResume[1], new Runnable() {

			@Override
			public void run() {
				back();
			}
		});
		buttonResume.setPosition(group.getWidth() / 2 + buttonResume.getWidth() * 1.1f, topRowY);
		group.addActor(buttonResume);

		// The style is set up with the sound regions right before the ButtonImage is built from
		// G.uiFactory.styleButtonFont44; the music button repeats this with its own regions.
		G.uiFactory.textButtonStyle(buttonAtlas.buttonSound[0], buttonAtlas.buttonSound[1], G.uiFactory.labelstyleFont44.font);
		ButtonImage buttonSound = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {

			@Override
			public void run() {
				// Flips the stored flag, then reports the new state as "Sound_on" or "Sound_off".
				G.config.setSoundEnable(!G.config.isSoundEnable());
				G.flatformNative.analytic("ActionPhase", "Pause", G.config.isSoundEnable() ? "Sound_on" : "Sound_off");

			}
		});
		// Sound starts 1.5 widths left of centre and music 0.5 widths right of it, so with width
		// 100 they leave a 100 px gap centred on the board.
		buttonSound.setPosition(group.getWidth() / 2 - buttonSound.getWidth() * 1.5f, bottomRowY);
		buttonSound.setCheckUp(false);
		// The initial check state comes from the stored flag, so the button matches the current
		// setting.
		buttonSound.setCheck(G.config.isSoundEnable());
		group.addActor(buttonSound);

		G.uiFactory.textButtonStyle(buttonAtlas.buttonMusic[0], buttonAtlas.buttonMusic[1], G.uiFactory.labelstyleFont44.font);
		ButtonImage buttonMusic = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {

			@Override
			public void run() {
				G.config.setMusicEnable(!G.config.isMusicEnable());
				G.flatformNative.analytic("ActionPhase", "Pause",
						G.config.isMusicEnable() ? "Music_on" : "Music_off");
			}
		});
		buttonMusic.setPosition(group.getWidth() / 2 + buttonMusic.getWidth() / 2, bottomRowY);
		buttonMusic.setCheckUp(false);
		buttonMusic.setCheck(G.config.isMusicEnable());
		group.addActor(buttonMusic);

	}

	private void createContent() {
		Image image = new Image(buttonAtlas.titilePause);
		// The title is placed 20 px above the board's top edge.
		image.setPosition(group.getWidth() / 2 - image.getWidth() / 2, 20 + group.getHeight());
		group.addActor(image);
	}

	@Override
	public boolean back() {
		// Resume closes the overlay and returns to the scene underneath.
		closeScene();
		return true;
	}

	@Override
	public void create() {

		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		Image black = new Image(commonAtlas.black);
		black.setColor(1, 1, 1, 0.8f);
		black.setSize(960, 640);
		stage.addActor(black);
		Image image = new Image(G.uiFactory.createNinePatch(buttonAtlas.boardGameOver));
		// The board is the nine-patch scaled to 1/1.2 of its width and 70% of its height; the
		// group takes that size and is centred on the stage.
		image.setSize(image.getWidth() / 1.2f, image.getHeight() * 0.7f);
		group = new Group();
		group.setSize(image.getWidth(), image.getHeight());
		group.setPosition(480 - image.getWidth() / 2, 320 - image.getHeight() / 2);
		stage.addActor(group);
		group.addActor(image);

		createContent();
		createButton();

		// The full-screen call and the config save run once, after all actors exist.
		G.flatformNative.showFullScreen();
		G.configSaver.save();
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
	}

	@Override
	public JResourceBag requireResources() {

		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);
		return G.resourceManager.add(container);
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public float transitionIn() {
		// The board slides in from y 640 over 0.2 s, the returned duration.
		group.addAction(Actions.sequence(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out), Actions.run(new Runnable() {
			@Override
			public void run() {

			}
		})));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		// The board slides up to y 640 over 0.18 s, the returned duration.
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

}
