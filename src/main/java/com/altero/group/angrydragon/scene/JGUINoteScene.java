/*
 * Shows a full-screen dimmed overlay holding one notice image, chosen by the INOTIFIRECATION
 * value, with a close button at its top-right corner. The constructor loads the notice texture
 * itself from the enum's path. create() builds the stage, a centred group sized to that image and
 * the button. dispose() frees both the stage and the texture. Closing calls closeScene().
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.C;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUINoteScene extends JScene {
	private Stage stage;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;

	private Group group;
	/**
	 * This texture is owned by the scene: it is not listed in requireResources(), so dispose()
	 * must free it.
	 */
	private Texture tNotifirecation;

	public JGUINoteScene(INOTIFIRECATION type) {
		super();
		// Loaded in the constructor, so the image size is known when create() sizes the group.
		tNotifirecation = new Texture(JFileHandle.internal(C.RESOURCE_KEY, type.getPath()));
	}

	private void createButton() {
		Button button = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {

			@Override
			public void run() {
				back();
			}
		});
		// The button is offset by only 1/1.3 of its size, so about 23% of it hangs past the
		// top-right corner: with a 100 px button, x = w - 76.9 and its right edge is at w + 23.1.
		button.setPosition(group.getWidth() - button.getWidth() / 1.3f, group.getHeight() - button.getHeight() / 1.3f);
		group.addActor(button);

	}

	private void createContent() {
	}

	@Override
	public boolean back() {
		// Closes this overlay rather than switching to another scene.
		closeScene();
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image imageBlack = new Image(commonAtlas.black);
		imageBlack.setColor(1, 1, 1, 0.8f);
		imageBlack.setSize(960, 640);
		stage.addActor(imageBlack);

		Image image = new Image(tNotifirecation);
		group = new Group();
		group.setSize(image.getWidth(), image.getHeight());
		// Centres the group, and so the image, on the 960x640 stage.
		group.setPosition(480 - image.getWidth() / 2, 320 - image.getHeight() / 2);
		stage.addActor(group);
		group.addActor(image);

		createContent();
		// createContent() and createWindown() are empty hooks run before the button is added, so
		// the button is drawn above anything they add. createWindown() is protected and can be
		// overridden.
		createWindown();
		createButton();
	}

	protected void createWindown() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		// Setting the field to null keeps a second dispose() from freeing the texture again.
		if (tNotifirecation != null) {
			tNotifirecation.dispose();
			tNotifirecation = null;
		}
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
	public float transitionIn() {

		group.addAction(Actions.sequence(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out), Actions.run(new Runnable() {
			@Override
			public void run() {
			}
		})));

		return 0.2f;
	}

	@Override
	public float transitionOut() {
		// Slides the notice up to y 640 over 0.18 s, the returned duration.
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
	}

	public enum INOTIFIRECATION {
		/**
		 * Each value holds the internal path of the image that the constructor loads.
		 */
		INOTINTERNET("data/common/note_internet.png"), IPURCHASEFAILT("data/common/purchasefailt.png"), IPURCHASESUCCESS("data/common/purchasesuccess.png");

		String strPathImage = "";

		INOTIFIRECATION(String pathFile) {
			this.strPathImage = pathFile;
		}

		public String getPath() {
			return strPathImage;
		}
	}
}
