/*
 * Shows an about panel: a dimmed backdrop, a board with a title, and a vertically scrolling table
 * of centered labels inside a ScrollPane. render calls modifer on every frame. When no step is
 * pending, modifer queues a delayed action whose touchMove scrolls by mGroup pixels. Scrolling
 * runs only after transitionIn's slide has finished, and it pauses while a finger is down on the
 * group or the panel. Reaching the bottom jumps back to the top.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIAboutScene extends JScene {
	private Stage stage;
	private Group group;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	/**
	 * Cleared on touch-down and set again on touch-up, so the panel doesn't auto-scroll while the
	 * user drags it.
	 */
	private boolean moveEnable = true;
	/**
	 * Pixels scrolled per step. With 0.03 s between steps, that is about 67 pixels per second.
	 */
	private int mGroup = 2;
	private float mDuration =0.03f;
	/**
	 * Defaults only; create replaces both with the board size less a 30 by 40 margin.
	 */
	private int mHeighWindow = 400;
	private int mWidthWindown = 500;
	float mPYCurrent=0;
	/**
	 * Stays false until transitionIn's slide completes, so no scrolling happens while the group is
	 * still moving in.
	 */
	boolean mMoveSpanel = false;
	@Override
	public boolean back() {
		closeScene();
		return true;
	}

	@Override
	public void create() {
		
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// Fixed 960x640 virtual stage with the camera on its center, which the hard-coded 480 and
		// 320 positions below rely on.
		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480, 320, 1);
		
		addInputProcessorFirst(stage);
		
		// ========================= load common resource=======================
		Image black = new Image(commonAtlas.black);
		black.setColor(1, 1, 1, 0.8f);
		black.setSize(960f, 640f);
		stage.addActor(black);
		Image boardCashShop = new Image(buttonAtlas.boardCashShop);
		boardCashShop.setSize(boardCashShop.getWidth(), boardCashShop.getHeight());
		
		mWidthWindown = (int) (boardCashShop.getWidth()-30);
		mHeighWindow = (int) (boardCashShop.getHeight() -40);
		group = new Group();
		group.setSize(boardCashShop.getWidth(), boardCashShop.getHeight());
		// Centers the board on the stage, then lowers it by 50 to leave room for the title above
		// it.
		group.setPosition(480f - boardCashShop.getWidth() / 2f,
				320f - boardCashShop.getHeight() / 2f - 50f);
		stage.addActor(group);
		
		// Free space from the group's top to the stage top. Example: with a board 400 high, group
		// y is 320-200-50=70 and its top is 470, so upHeight is 170. The title's top then lands at
		// group height 570, which is stage height 640, flush with the top of the screen.
		float upHeight = 640f-(group.getY() + group.getHeight());
		Image title = new Image(bag.get(G.r.titleAbout,Texture.class));
		title.setPosition(group.getWidth()/2f - title.getWidth()/2f, upHeight + group.getHeight() - title.getHeight());
		group.addActor(title);
		
		// Added after the title, so the board draws over the title wherever they overlap.
		group.addActor(boardCashShop);
		
		group.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = false;
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = true;
				super.touchUp(event, x, y, pointer, button);
			}

			
		});
		createContent();
		createWindown();
		// create button
		createButton();
	}
	Table table;
	private void createButton() {
		Button buttonBack = G.uiFactory.createButton(
				buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
					@Override
					public void run() {
						back();
					}
				});
		// Dividing by 1.1 places about 9% of the button beyond the board's top-right corner.
		buttonBack.setPosition(
				group.getWidth() - buttonBack.getWidth() / 1.1f, group.getHeight()
						- buttonBack.getHeight() / 1.1f);
		group.addActor(buttonBack);
	}

	private void createContent() {
		
	}
	
	ScrollPane panel;
	protected void createWindown()
	{
		// Both arrays must have the same length, because the loop below indexes receive with the
		// index of des.
		String [] des = {
				" ",
				" ",
				" ",
				" ",
				" ",
				" ",
				
		};
		
		String [] receive = {
				" ",
				" ",
				" ",
				" ",
				" ",
				" ",
				
		};
		table = new Table();
		Label label;
		label = new Label("Dragon vs Monsters", G.uiFactory.labelstyleFontButton);
		label.setAlignment(Align.center);
		// The 400 top padding here and the 400 bottom padding on the last row add blank space
		// around the text. The content therefore starts and ends outside the view when the window
		// is at most that tall.
		table.add(label).padTop(400).width(mWidthWindown).center();
		table.row();
		
		label = new Label("Dragon vs Monsters", G.uiFactory.labelstyleFont44);
		label.setWrap(true);
		label.setAlignment(Align.center);
		table.add(label).padTop(10).width(mWidthWindown).center();
		table.row();
		
		label = new Label("Version 2.1.2", G.uiFactory.labelstyleFontButton);
		label.setAlignment(Align.center);
		table.add(label).padTop(15).center();
		table.row();
		
		label = new Label("Dragon vs Monsters", G.uiFactory.labelstyleFont44);
		label.setAlignment(Align.center);
		table.add(label).padTop(10).center();
		table.row();
		
		
		
		for (int i = 0; i <des.length; i++) {
			label = new Label(des[i], G.uiFactory.labelstyleFontButton);
			label.setAlignment(Align.center);
			Label label2 = new Label(receive[i], G.uiFactory.labelstyleFont44);
			label2.setWrap(true);
			label2.setAlignment(Align.center);
			
			table.add(label).padTop(15);
			table.row();
			table.add(label2).width(mWidthWindown).padTop(10).center();
			table.row();
		}
		
		
		label = new Label("", G.uiFactory.labelstyleFont32);
		label.setAlignment(Align.right);
		table.add(label).padBottom(400).padTop(30);
		table.row();
		
		panel = new ScrollPane(table);
		// Only vertical scrolling is allowed.
		panel.setScrollingDisabled(true, false);
		panel.setSize(mWidthWindown, mHeighWindow);
		panel.setY(0);
		group.addActor(panel);
		
		// touchDown returns true so this listener also gets touchUp. touchUp then restarts
		// scrolling right away through modifer.
		panel.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = false;
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				moveEnable = true;
				modifer();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Centers the scroll window inside the board.
		panel.setPosition(group.getWidth()/2.0f - mWidthWindown / 2 , group.getHeight()/2f - mHeighWindow / 2);
		
	}
	
	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void focus() {
	}
	
	/**
	 * Queues a step only when the panel has no pending actions, so at most one delayed step is
	 * waiting. The inner action returns true, so it finishes after a single call.
	 */
	protected void modifer()
	{
		if (panel.getActions().size <=0) 
		{
			if (moveEnable) 
			{
				panel.addAction(Actions.delay(mDuration, new Action() {
					@Override
					public boolean act(float delta) {
						touchMove();
						return true;
					}
				}));
				
			}
		}
	}

	@Override
	public void render() {
		// Runs every frame, which keeps the chain of delayed scroll steps going.
		stage.draw();
		modifer();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer pointer = new JResourcePointerContainer();
		pointer.add(G.r.buttonAtlas);
		pointer.add(G.r.commonAtlas);
		pointer.add(G.r.titleAbout);
		return G.resourceManager.add(pointer);
	}

	/**
	 * A scroll percentage of 1 or more means the bottom is reached, so the scroll resets to 0.
	 * Otherwise it moves down by mGroup pixels.
	 */
	protected void touchMove() {
		if(mMoveSpanel)
		{
			float moveY = 0;
			moveY = panel.getScrollY() + mGroup;
			float point = panel.getScrollPercentY();
			if (point >=1) 
			{
				panel.setScrollY(0);
				panel.invalidate();	
			}
			else 
			{
				panel.setScrollY(moveY);
				panel.invalidate();				
			}
		}
	}
	@Override
	public float transitionIn() {
		
		// Slides the group down from 640 above, then turns auto-scrolling on. The returned 0.2
		// matches the slide length.
		group.addAction(Actions.sequence(
				JActions.moveYFrom(640f, 0.2f, Interpolation.exp5Out),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						mMoveSpanel = true;
					}
				})
				));
		return 0.2f;
	}
	
	

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640f, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);		
	}
}
