/*
 * Shows a modal rating prompt: a dimmed full screen, a 440x230 board centred on the 960x640 stage,
 * a wrapped request in its upper half and yes and no buttons below. requireResources names the
 * button and common atlases that create later reads from the bag, so create depends on that order.
 * Either button ends by invoking run, setting exitGame and calling back; the yes button first
 * opens the store page. The first no tap shows an interstitial ad when online and does the rest
 * from the ad's callback. The board slides in from the top edge and back out to it.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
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

public class JGUIVoteGameScene extends JScene {

	private Stage stage;
	private Group group;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;

	/**
	 * Set by either button; back reports true only until then.
	 */
	private boolean exitGame = false;

	public JGUIVoteGameScene(Runnable run, Runnable runCancel) {
		this.run = run;
		this.runCancel = runCancel;
		isExit = false;
	}

	/**
	 * Marks that the no button was already tapped, so a second tap skips the ad and exits at once.
	 */
	boolean isExit = false;
	private Runnable run;
	private Runnable runCancel;

	private void createButton() {

		Button button = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1],
				new Runnable() {
					@Override
					public void run() {
						
						G.flatformNative.openWeb("market://details?id=game.dragon");
						
						if (run != null) {
							run.run();
						}
						exitGame = true;
						back();
					}
				});
		// The buttons sit 15 px either side of the board centre, 35 px above its bottom.
		button.setPosition(group.getWidth() / 2 + 15, 35);
		group.addActor(button);

		Button button1 = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1],

				new Runnable() {
					@Override
					public void run() {
						
						if (!isExit) {
							isExit = true;
							if(G.flatformNative.isInternetConnected()){
								G.flatformNative
								.showAdcolonyInteritial(new Runnable() {

									// The exit work waits until the ad's callback runs.
									@Override
									public void run() {
										if (run != null) {
											run.run();
										}
										exitGame = true;
										back();

									}

								});
							}else{
								if (run != null) {
									run.run();
								}
								exitGame = true;
								back();
							}
						} else {
							if (run != null) {
								run.run();
							}
							exitGame = true;
							back();
						}
					}
				});
		button1.setPosition(group.getWidth() / 2 - (button1.getWidth() + 15), 35);
		group.addActor(button1);
	}

	private void createContent() {

		Label label = new Label("\nPlease review 5 stars to make the game more better!",
				G.uiFactory.labelstyleFont44);
		label.setSize(group.getWidth() - 10, group.getHeight() / 2);
		label.setWrap(true);
		// centered
		label.setAlignment(Align.center);
		// The label fills the board's upper half with 5 px side margins.
		label.setPosition(5, group.getHeight() / 2);
		group.addActor(label);

	}

	@Override
	public boolean back() {
		// True until a button sets exitGame, false afterwards.
		return !exitGame;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) this.bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) this.bag.getUserData(G.r.commonAtlas);

		// Own 960x640 stage, placed first in the scene's input so it sees touches before other
		// processors.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(960 / 2, 640 / 2, 1);
		addInputProcessorFirst(stage);

		Image imageBackground = new Image(commonAtlas.black);
		imageBackground.setColor(1, 1, 1, 0.8f);
		imageBackground.setSize(960, 640);
		stage.addActor(imageBackground);

		Image image = new Image(buttonAtlas.boardCashShop);
		image.setSize(440, 230);

		group = new Group();
		group.setSize(image.getWidth(), image.getHeight());
		// Centres the board: (960-440)/2 = 260 and (640-230)/2 = 205.
		group.setPosition(960 / 2 - image.getWidth() / 2, 640 / 2 - image.getHeight() / 2);
		stage.addActor(group);
		group.addActor(image);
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
		JResourcePointerContainer r = new JResourcePointerContainer();
		r.add(G.r.buttonAtlas);
		r.add(G.r.commonAtlas);
		return G.resourceManager.add(r);
	}

	@Override
	public float transitionIn() {
		// Slides the board in from y 640 and returns the duration so the caller can wait for it.
		group.addAction(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}
}
