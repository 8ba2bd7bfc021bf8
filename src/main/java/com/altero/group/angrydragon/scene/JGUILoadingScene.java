/*
 * Loading screen showing a randomly chosen storyboard image under a dim strip, with the letters of
 * "Loading..." pulsing one after another in a repeating wave. The image index is picked in the
 * constructor so that requireResources() and create() use the same texture.
 * isAllowedToShowMainScene() becomes true once update() has counted down one second.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;

public class JGUILoadingScene extends JLoadingScene {
	private R.CommonAtlas commonAtlas;
	private Stage stage;
	private float waitTime;
	private Group[] groupTextLoading;
	private String strLoading = "Loading...";
	private int indexImage = 0;

	public JGUILoadingScene() {
		commonAtlas = null;
		waitTime = 1.0f;
		// Picked before requireResources() runs, so the texture that create() fetches is the one
		// that was requested.
		indexImage = G.rand.nextInt(G.r.bgStoryBoard.length);
	}

	/**
	 * Number of letter pulses finished in the current wave.
	 */
	int index = 0;

	/**
	 * Letter i waits 0.1*(i+1) s, scales up to 1.2 over 0.2 s and back down over 0.2 s. For the
	 * ten letters, the waves start at 0.1 to 1.0 s and the last one ends at 1.4 s. That last
	 * completion resets index and schedules the next wave.
	 */
	private void modifier() {
		float t = 0.10f;
		for (int i = 0; i < groupTextLoading.length; i++) {
			groupTextLoading[i].addAction(Actions.sequence(Actions.delay(t), Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.exp5Out), Actions.scaleTo(1f, 1f, 0.2f,
					Interpolation.exp5In), Actions.run(new Runnable() {
					@Override
					public void run() {
						index++;
						if (index >= groupTextLoading.length) {
							index = 0;
							modifier();
						}
					}
				})));
			t += 0.10f;
		}
	}

	@Override
	public void create() {
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		stage = new Stage(960, 640, false);

		addInputProcessorFirst(stage);

		Image logo = new Image(bag.get(G.r.bgStoryBoard[indexImage], Texture.class));
		stage.addActor(logo);
		
		Image textBackground = new Image(commonAtlas.black);
		textBackground.setSize(960, 96);
		textBackground.setColor(1, 1, 1, 0.5f);
		stage.addActor(textBackground);

		Table tableLoading = new Table();
		stage.addActor(tableLoading);

		groupTextLoading = new Group[strLoading.length()];
		Label.LabelStyle labelStyle = null;
		// Used when G.uiFactory is null; builds a style from fontButton, which requireResources()
		// loads.
		if (G.uiFactory == null)
			labelStyle = new Label.LabelStyle(bag.get(G.r.fontButton, BitmapFont.class), Color.WHITE);
		else
			labelStyle = G.uiFactory.labelstyleFontButton;

		for (int i = 0; i < groupTextLoading.length; i++) {
			// Each letter is wrapped in a group whose origin is set at the letter's centre, so the
			// scaling grows from the middle. The fixed cell size keeps neighbouring letters from
			// moving.
			groupTextLoading[i] = new Group();
			Label l = new Label(strLoading.substring(i, i + 1), labelStyle);
			groupTextLoading[i].addActor(l);

			groupTextLoading[i].setOrigin(l.getPrefWidth() / 2, l.getPrefHeight() / 2);
			tableLoading.add(groupTextLoading[i]).size(l.getPrefWidth(), l.getPrefHeight()).padRight(2.0f);
		}

		// Right-aligns the word with a 10 px margin and raises it by its own height.
		tableLoading.setPosition(960 - (10.0f + tableLoading.getPrefWidth()), tableLoading.getPrefHeight());
		modifier();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public boolean isAllowedToShowMainScene() {
		// waitTime starts at 1 s and update() decreases it, so this scene shows for at least one
		// second.
		return waitTime <= 0.f;
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.commonAtlas);
		container.add(G.r.fontButton);
		container.add(G.r.bgStoryBoard[indexImage]);
		return G.resourceManager.add(container);
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		waitTime -= delta;
	}

}
