/*
 * Shows a modal dialog that asks whether to buy a mana potion, drawn on its own 960x640 stage over
 * an 80% opaque black backdrop. create() reads the two atlases named in requireResources() from
 * the bag, centres a 440x230 board group, then fills it with the question and diamond line and the
 * two buttons. Yes runs the confirm callback and No runs the cancel callback, and each then closes
 * the scene through back(). The transitions animate the group built in create(), so create() must
 * run first.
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

public class JGUICornfirmScene extends JScene {

	private Group group;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private Stage stage;// Nạp texture lên màn hình
	/**
	 * Either callback may be null, in which case its button only closes the dialog.
	 */
	private Runnable run, runCancel;

	public JGUICornfirmScene(Runnable run, Runnable runCancel) {
		this.run = run;
		this.runCancel = runCancel;
	}

	private void createButton() {
		Button buttonYes = G.uiFactory.createButton(buttonAtlas.buttonCheckYes[0], buttonAtlas.buttonCheckYes[1],
				new Runnable() {
					@Override
					public void run() {
						// The callback runs before back(), so it fires while this scene is still
						// open.
						if (run != null)
							run.run();

						back();
					}
				});
		// The group is 440 wide, so Yes starts at x = 220 + 60 = 280, 60 px right of the board's
		// centre.
		buttonYes.setPosition(group.getWidth() / 2 + 60, 20);
		group.addActor(buttonYes);

		Button buttonNo = G.uiFactory.createButton(buttonAtlas.buttonCheckNo[0], buttonAtlas.buttonCheckNo[1],
				new Runnable() {
					@Override
					public void run() {
						if (runCancel != null)
							runCancel.run();

						back();
					}
				});
		// No's right edge ends at 220 - 60 = 160, which mirrors Yes with a 120 px gap around the
		// centre.
		buttonNo.setPosition(group.getWidth() / 2 - (buttonNo.getWidth() + 60), 20);
		group.addActor(buttonNo);
	}

	private void createContent() {
		Label labelName = new Label("Do you want to buy mana potion ?", G.uiFactory.labelstyleFont44);
		// The question fills the upper half of the board: 380 wide, with a 30 px margin each side,
		// and 115 high.
		labelName.setSize(group.getWidth() - 60, group.getHeight() / 2);
		labelName.setWrap(true);
		labelName.setAlignment(Align.center);
		labelName.setPosition(30, group.getHeight() / 2);
		group.addActor(labelName);

		Image imageDiamon = new Image(buttonAtlas.diamon);
		// The diamond's right edge sits on the board's centre line, 30 px below the middle.
		imageDiamon.setPosition(group.getWidth() / 2 - imageDiamon.getWidth(), group.getHeight() / 2 - 30);
		group.addActor(imageDiamon);

		Label labelX = new Label(" x ", G.uiFactory.labelstyleFont32);
		labelX.setPosition(imageDiamon.getX() + imageDiamon.getWidth() + 5, imageDiamon.getY() - 10);
		group.addActor(labelX);

		Label labelCount = new Label("" + 1, G.uiFactory.labelstyleFontButton);
		// The count is placed just past the " x " label's preferred width, not its actual width.
		labelCount.setPosition(labelX.getX() + labelX.getPrefWidth(), imageDiamon.getY() - 10);
		group.addActor(labelCount);
	}

	@Override
	public boolean back() {
		closeScene();
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// Khởi tạo view màn hình
		stage = new Stage(960, 640);
		// Centring the camera on (480, 320) makes stage coordinates match the 960x640 virtual
		// screen from its bottom-left corner.
		stage.getCamera().position.set(480, 320, 1);
		// The stage is added first so that it takes input before processors added earlier.
		addInputProcessorFirst(stage);

		Image imageBack = new Image(commonAtlas.black);
		imageBack.setColor(1, 1, 1, 0.8f);
		imageBack.setSize(960, 640);
		stage.addActor(imageBack);

		Image imageBoarch = new Image(buttonAtlas.boardCashShop);
		imageBoarch.setSize(440, 230);
		// Khởi tạo group container
		group = new Group();
		group.setSize(imageBoarch.getWidth(), imageBoarch.getHeight());
		// Centring: x = 480 - 220 = 260 and y = 320 - 115 = 205.
		group.setPosition(480 - imageBoarch.getWidth() / 2,
				320 - imageBoarch.getHeight() / 2);
		stage.addActor(group);

		// The board image is added before createContent() and createButton(), so it draws beneath
		// the label and the buttons.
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

		// The board moves on Y from 640, the top of the virtual screen, over 0.2 s, and that same
		// duration is returned.
		group.addAction(JActions.moveYFrom(640, duration, Interpolation.exp5Out));

		return duration;
	}

	@Override
	public float transitionOut() {
		float duration = 0.18f;

		// Moves the board back to Y 640 with an ease-in curve, the reverse of transitionIn().
		group.addAction(JActions.moveYTo(640, duration, Interpolation.exp5In));

		return duration;
	}

	@Override
	public void update(float deltaTime) {
		stage.act(deltaTime);
	}
}
