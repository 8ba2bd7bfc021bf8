/*
 * Congratulation screen: a scrolling parallax backdrop, a fixed background image, and a board with
 * its title that slides down from the top. All particles are cleared in the constructor, before
 * the scene is created. Later render and update calls on the shared effect manager therefore start
 * from an empty set. The close button replaces this scene with the menu scene, and the scene
 * switches to menu music.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUICongralutationScene extends JScene {
	private Stage stage;
	private Group group;
	private ParallaxBackground prol;
	private R.ButtonAtlas buttonAtlas;
	
	public JGUICongralutationScene() {
		// Runs at construction, so effects left by earlier scenes are gone before this scene draws
		// or updates the effect manager.
		G.effManager.removeParticleAll();
	}
	
	private void createButton() {
		Button buttonBack = G.uiFactory.createButton(
				buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		// Places the button flush in the board's top-right corner.
		buttonBack.setPosition(
				group.getWidth() - buttonBack.getWidth(), group.getHeight()
						- buttonBack.getHeight());
		group.addActor(buttonBack);
	}

	private void createContent() {
		
		prol = new ParallaxBackground(new ParallaxLayer[] {
				new ParallaxLayer(bag.get(G.r.bgMenu0,Texture.class),
						new Vector2(0.1f, 1), new Vector2(0, 0)),
			}, 960, 640, new Vector2(200, 0));
		
		// Added to the stage before the group, so it stays behind the board.
		Image bg = new Image(bag.get(G.r.bgMenu1,Texture.class));
		stage.addActor(bg);
		
		Image boardCongra = new Image(bag.get(G.r.boardConGratulations,Texture.class));
		
		group = new Group();
		group.setSize(boardCongra.getWidth(), boardCongra.getHeight());
		// Centers the board and lowers it by a tenth of its height, which leaves room for the
		// title above.
		group.setPosition(480f - group.getWidth() / 2f, 320f - group.getHeight()/2f - boardCongra.getHeight()*0.1f);
		group.addActor(boardCongra);
		stage.addActor(group);
		
		Image title = new Image(bag.get(G.r.titleConGratulations,Texture.class));
		// The title's bottom sits on the board's top edge.
		title.setPosition(group.getWidth()/2f - title.getWidth()/2f, group.getHeight());
		group.addActor(title);
	}
	@Override
	public boolean back() {
		// Leaves by replacing this scene with the menu scene rather than closing it.
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480, 320, 1);
	
		addInputProcessorFirst(stage);
		
		createContent();
		createButton();
		
		AudioManager.setMusic(G.r.musicMenu);
	}

	@Override
	public void dispose() {
		stage.dispose();
		// The parallax background isn't part of the stage, so it is disposed separately.
		prol.dispose();
	}

	@Override
	public void render() {
		// Draws the parallax first, then the stage, then particles, from back to front.
		prol.render();
		stage.draw();
		G.effManager.render();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer pointer = new JResourcePointerContainer();
		pointer.add(G.r.bgMenu0);
		pointer.add(G.r.bgMenu1);
		pointer.add(G.r.buttonAtlas);
		pointer.add(G.r.boardConGratulations);
		pointer.add(G.r.titleConGratulations);
		return G.resourceManager.add(pointer);
	}

	@Override
	public float transitionIn() {
		group.addAction(JActions.moveYFrom(640f, 0.5f, Interpolation.exp10Out));
		return 0.5f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640f, 0.3f, Interpolation.exp10In));
		return 0.5f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		prol.update(delta);
		G.effManager.update(delta);
	}
}
