/*
 * Shows a modal dialog asking whether to exit the game, drawn on a 960x640 stage over an 80%
 * opaque black backdrop with a centred 440x230 board. Yes sets exitGame and closes the scene. No
 * and the back key both run the cancel callback before closing. After the out transition's slide
 * has finished, a set exitGame pushes a JGUIVoteGameScene and passes both callbacks on to it. The
 * confirm callback is not run by this scene itself.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIExitGameScene extends JScene {

	private Group group;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private Stage stage;// Nạp texture lên màn hình
	/**
	 * Set only by the Yes button. It decides both what back() does and whether transitionOut()
	 * opens the vote scene.
	 */
	private boolean exitGame = false;
	private Runnable run, runCancel;

	public JGUIExitGameScene(Runnable run, Runnable runCancel) {
		this.run = run;
		this.runCancel = runCancel;
	}

	private void createButton() {
		Button buttonYes = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1],
				new Runnable() {
					@Override
					public void run() {
						exitGame = true;
						back();
					}
				});
		// The buttons sit 15 px on each side of the board's centre (x 220) and 35 px above its
		// bottom.
		buttonYes.setPosition(group.getWidth() / 2 + 15, 35);
		group.addActor(buttonYes);

		Button buttonNo = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1],
				new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		buttonNo.setPosition(group.getWidth() / 2 - (buttonNo.getWidth() + 15), 35);
		group.addActor(buttonNo);
	}

	private void createContent() {
		Label labelName = new Label("Do you want to exit game?", G.uiFactory.labelstyleFont44);
		labelName.setSize(group.getWidth() - 60, group.getHeight() / 2);
		labelName.setWrap(true);
		labelName.setAlignment(Align.center);
		labelName.setPosition(30, group.getHeight() / 2);
		group.addActor(labelName);
	}

	@Override
	public boolean back() {
		// On the exit path the cancel callback is skipped; both branches close the scene.
		if (exitGame == true) {
			closeScene();
		} else {
			// Reached by No or by the back key; a null cancel callback is allowed.
			if (runCancel != null)
				runCancel.run();
			closeScene();
		}
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		// Khởi tạo view màn hình
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image imageBack = new Image(commonAtlas.black);
		imageBack.setColor(1, 1, 1, 0.8f);
		imageBack.setSize(960, 640);
		stage.addActor(imageBack);

		Image imageBoarch = new Image(buttonAtlas.boardCashShop);
		imageBoarch.setSize(440, 230);
		// Khởi tạo group container
		group = new Group();
		// Centres the board: x = 480 - 220 = 260 and y = 320 - 115 = 205.
		group.setSize(imageBoarch.getWidth(), imageBoarch.getHeight());
		group.setPosition(480 - imageBoarch.getWidth() / 2,
				320 - imageBoarch.getHeight() / 2);
		stage.addActor(group);

		group.addActor(imageBoarch);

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
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer groupLoading = new JResourcePointerContainer();

		groupLoading.add(G.r.buttonAtlas);
		groupLoading.add(G.r.commonAtlas);

		return G.resourceManager.add(groupLoading);
	}

	@Override
	public float transitionIn() {
		float duration = 0.2f;

		group.addAction(JActions.moveYFrom(640, duration, Interpolation.exp5Out));

		return duration;
	}

	@Override
	public float transitionOut() {
		float duration = 0.18f;

		// The sequence makes the vote scene push wait until the 0.18 s slide to Y 640 has
		// finished.
		group.addAction(Actions.sequence(JActions.moveYTo(640, duration, Interpolation.exp5In),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						if (exitGame == true) {
							// The same run and runCancel given to this dialog are handed on, so
							// the vote scene receives the confirm callback.
							G.sceneManager.pushScene(new JGUIVoteGameScene(run, runCancel));
						}
					}
				})));
		return duration;
	}

	@Override
	public void update(float deltaTime) {
		stage.act(deltaTime);
	}
}
