/*
 * Plays a timed storyboard of four full-screen images on a 960x640 stage, typing the current entry
 * of G.t.stories into a caption one character at a time, then fades in a full-screen overlay and
 * moves to the tutorial game scene. Images two to four fade in at 5, 12.8 and 17 seconds, and each
 * fade's end advances indext and clears the caption so update() starts typing the next story. The
 * skip label and the end of the overlay fade both go through back(). create() reads the atlas and
 * the four storyboard textures that requireResources() lists.
 */
package com.altero.group.angrydragon.scene;

import static com.s.m.future.ui.action.JActions.color;
import static com.s.m.future.ui.action.JActions.delay;
import static com.s.m.future.ui.action.JActions.parallel;
import static com.s.m.future.ui.action.JActions.run;
import static com.s.m.future.ui.action.JActions.sequence;
import static com.s.m.future.ui.action.JActions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;

public class JGUIIntroScene extends JScene {
	/**
	 * Seconds between revealed characters; update() reveals at most one character per frame, so
	 * low frame rates type more slowly.
	 */
	private static final float WAIT_CHARACTER_TIME = 0.03f;
	private R.CommonAtlas commonAtlas;
	private Stage stage;
	private Texture[] textures;
	private Label labels;
	private float waitText;
	
	public JGUIIntroScene() {
		textures = new Texture[4];
		waitText = 0.0f;
	} 
	
	static private void setupLabel (Label label, float width) {
		label.setFontScale(1.2f);
		label.setWrap(true);
		// The width is divided by the font scale, so 912 becomes 760.
		label.setWidth(width / label.getFontScaleX());
		label.setHeight(500);
		label.setAlignment(Align.bottom, Align.left);
		// Bottom-left alignment makes wrapped lines grow upward from the position set in create().
		label.setAlignment(Align.bottom | Align.left);
	}
	
	@Override
	public boolean back() {
		G.sceneManager.gotoScene(new JGUIGameScene(101, JGUIGameScene.STYLE_MAP.TUTORIAL));
		return true;
	}

	/**
	 * Index into G.t.stories for the caption being typed; each of the three fade-in callbacks adds
	 * one, so it runs from 0 to 3 and stories needs at least four entries.
	 */
	int indext = 0;

	@Override
	public void create() {
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		
		for (int i = 0; i < textures.length; i++) {
			// textures[i] comes from bgStoryBoard[i], and these are the same four keys that
			// requireResources() asks for.
			textures[i] = bag.get(G.r.bgStoryBoard[i], Texture.class);
		}

		final Color color = new Color(1, 1, 1, 1);

		stage = new Stage(960, 640, false);

		// The stage goes first so that clicks on the skip label reach it.
		addInputProcessorFirst(stage);

		Group group = new Group();
		stage.addActor(group);

		Image image1 = new Image(textures[0]);
		image1.setPosition(00, 0);
		group.addActor(image1);

		// Starts with null text, which update() fills in. It is added to the group last so it
		// draws over the dark strip.
		labels = new Label(null, G.uiFactory.labelstyleFont32);
		setupLabel(labels, 960 - 48.0f);
		labels.setPosition(15, 15);
		
		final Image image2 = new Image(textures[1]);
		image2.setPosition(00, 00);
		image2.setColor(1, 1, 1, 0);
		// Starts transparent, fades to opaque over 0.8 s after 5 s, then switches the caption.
		// Images added later draw over earlier ones.
		image2.addAction(sequence(
			delay(5.0f)
			, parallel(
				color(Color.WHITE, 0.8f)
			)
			, run(new Runnable() {
				@Override
				public void run() {
					indext++;
					labels.setText("");
				}
			})
		));
		group.addActor(image2);

		
		group.addAction(sequence(
			delay(12.0f)
			, color(color, 0.8f)
		));
		
		final Image image3 = new Image(textures[2]);
		image3.setColor(1, 1, 1, 0);
		image3.setPosition(00, 00);
		// 12.8 s is the 12 s delay plus the 0.8 s of the group tint.
		image3.addAction(sequence(
			delay(12.8f)
			, color(Color.WHITE, 0.8f)
			, run(new Runnable() {
				@Override
				public void run() {
					indext++;
					labels.setText("");
				}
			})
		));
		group.addActor(image3);
		
		final Image image4 = new Image(textures[3]);
		image4.setPosition(00, 00);
		image4.setColor(1, 1, 1, 0);
		image4.addAction(sequence(
			delay(17.0f)
			, parallel(
				color(Color.WHITE, 0.8f)
			)
			, run(new Runnable() {
				@Override
				public void run() {
					indext++;
					labels.setText("");
				}
			})
		));
		group.addActor(image4);

		Label btnSkip = new Label("Skip", G.uiFactory.labelstyleFont32);
		btnSkip.size(50);
		// Places the label in the top-right corner, 10 px from the right edge.
		btnSkip.setPosition(960 - btnSkip.getWidth() - 10, 640 - btnSkip.getHeight() );
		btnSkip.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				back();
			}
		});
		stage.addActor(btnSkip);
		
		Image backFade = new Image(commonAtlas.white);
		backFade.setSize(960, 640);
		backFade.setColor(1, 1, 1, 0);
		stage.addActor(backFade);
		
		// Hidden until 24 s, then faded in over 0.5 s before back() runs, so an unskipped intro
		// lasts about 24.5 s.
		backFade.addAction(sequence(
			visible(false)
			, delay(24.0f)
			, visible(true)
			, color(Color.WHITE, 0.5f)
			, run(new Runnable() {
				@Override
				public void run() {
					back();
				}
			})
		));

		Image textBackground = new Image(commonAtlas.black);
		textBackground.setSize(960, 96);
		textBackground.setColor(1, 1, 1, 0.5f);
		// Added before the caption, so the half-transparent black 96 px strip lies under the text.
		group.addActor(textBackground);
		
		group.addActor(labels);
	}

	@Override
	public void dispose() {
		stage.dispose();
		// Disposes the textures taken from the bag as well as the stage.
		for (Texture t : textures) {
			t.dispose();
		}
	}

	
	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.commonAtlas);
		container.add(G.r.bgStoryBoard[0]);
		container.add(G.r.bgStoryBoard[1]);
		container.add(G.r.bgStoryBoard[2]);
		container.add(G.r.bgStoryBoard[3]);
		return G.resourceManager.add(container);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		
		// Countdown with carry-over. At a delta of 0.016, the first frame gives -0.016, reveals a
		// character and refills to 0.014. The next frame gives -0.002 and reveals again, so at 60
		// fps about two frames in three add a character.
		waitText -= delta;
		if (waitText <= 0) {
			waitText += WAIT_CHARACTER_TIME;
			// After a callback clears the caption its length is 0, so typing restarts at the first
			// character of the new story.
			if (labels != null && labels.getText().length() < G.t.stories[indext].length() ) {
				labels.setText(G.t.stories[indext].substring(0, labels.getText().length() + 1));
			}
		}
	}
}
