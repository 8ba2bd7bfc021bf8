/*
 * Shows a paged help screen: a stage with menu backgrounds, a half-transparent black overlay and a
 * panel group sized to the first help page. The group holds the title, one page image from
 * tContentHelp[0], a close button and next and previous arrows. iIndex is the current page;
 * changeInageHelp swaps the single page image and toggles the arrows at the ends. The group slides
 * in from and out to 640 on the transitions, and back always returns to the menu scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIHelpScene extends JScene{

	private Stage stage;
	private Group group;
	private Image image;
	//
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	
	private Button buttonNext,buttonPreview;
	
	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		stage = new Stage(960f, 640f);
		stage.getCamera().position.set(480f, 320f, 1f);
		this.addInputProcessorFirst(stage);

		Image background = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(background);

		background = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(background);

		background = new Image(commonAtlas.black);
		background.setColor(1f, 1f, 1f, 0.5f);
		background.setSize(960f, 640f);
		stage.addActor(background);

		// The panel takes the size of the first help page, replacing the 500 by 400 defaults, and
		// iSizeTexture becomes the page count.
		mWidthWindown = bag.get(G.r.tContentHelp[0][0], Texture.class).getWidth();
		mHeighWindow = bag.get(G.r.tContentHelp[0][0], Texture.class).getHeight();
		iSizeTexture = G.r.tContentHelp[0].length;
		
		Image panel = new Image(buttonAtlas.boardCashShop);
		panel.setSize(mWidthWindown, mHeighWindow);

		group = new Group();
		group.setSize(panel.getWidth(), panel.getHeight());
		// The group is centred horizontally and sits 50 below the vertical centre.
		group.setPosition(480f - panel.getWidth() / 2, 320f
				- panel.getHeight() / 2-50);

		stage.addActor(group);

		group.addActor(panel);

		float groupY = group.getY() + group.getHeight();

		// shopY is the gap from the group's top to the screen top; with a group 400 high, y is 70,
		// the top is 470 and shopY is 170, so the title's top lands 170 above the group's height.
		float shopY = 640f - groupY;
		
		// add title
		Image title = new Image(bag.get(G.r.titleHelp, Texture.class));

		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, shopY + group.getHeight() - title.getHeight());
		group.addActor(title);

		createContent();
		// The first page is added before the buttons, so the buttons draw on top of it.
		createWindown();//add window
		createButton();

	}
	
	private void createButton() {
		Button buttonBack = G.uiFactory.createButton(
				this.buttonAtlas.buttonX[0], this.buttonAtlas.buttonX[1], new Runnable() {

					@Override
					public void run() {
						JGUIHelpScene.this.back();
					}
				});

		// The close button hangs past the top-right corner by a tenth of its size.
		buttonBack.setPosition(group.getWidth() - buttonBack.getWidth() * 0.9f, group.getHeight()
				- buttonBack.getHeight() * 0.9f);
		group.addActor(buttonBack);
		
		
		//create button next
		buttonNext = G.uiFactory.createButton(buttonAtlas.next, buttonAtlas.next, new Runnable() {
			
			@Override
			public void run() {
				// Arrows pass iIndex plus or minus one; changeInageHelp ignores an out-of-range
				// page but still updates the arrows.
				changeInageHelp(iIndex +1);
				
			}
		});
		
		buttonNext.setPosition(group.getWidth()-(buttonNext.getWidth() + 50),group.getHeight()/2 -buttonNext.getHeight()/2);
		group.addActor(buttonNext);
				
		//create button preview
		buttonPreview = G.uiFactory.createButton(buttonAtlas.preview, buttonAtlas.preview, new Runnable() {
			
			@Override
			public void run() {
				changeInageHelp(iIndex -1);				
			}
		});
		buttonPreview.setPosition(50,group.getHeight()/2 -buttonPreview.getHeight()/2);
		group.addActor(buttonPreview);
		
		// Help starts on page 0, so there is no previous page.
		buttonPreview.setVisible(false);
	}

	private void createContent() {
		
	}
	
	
	//
	private int iIndex = 0,iSizeTexture = 0;
	

	@Override
	public boolean back() {
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	public void changeInageHelp(int id){
		if (id >= 0 && id < iSizeTexture) {
			// With no current image the new page is appended; otherwise it takes the old page's z
			// index, so it stays beneath the buttons.
			int pageIndex = group.getChildren().size;
			if (image != null) {
				pageIndex = image.getZIndex();
				image.clear();
				image.remove();
				image = null;
			}

			image = new Image(bag.get(G.r.tContentHelp[0][id], Texture.class));
			image.setPosition(group.getWidth()/2-image.getWidth()/2, group.getHeight()/2-image.getHeight()/2);
			// The new page takes the old page's place, below the buttons.
			image.setTouchable(Touchable.disabled);
			group.addActorAt(pageIndex, image);

			iIndex = id;
			
		}
		//
		if(id <=0 ){
			buttonPreview.setVisible(false);
			buttonNext.setVisible(true);
		}else if(id >=iSizeTexture -1){
			buttonPreview.setVisible(true);
			buttonNext.setVisible(false);
		}else {
			buttonPreview.setVisible(true);
			buttonNext.setVisible(true);
		}
				
	}
	
	
	// create window
	private int mHeighWindow = 400, mWidthWindown = 500;

	protected void createWindown(){
		
		image = new Image(bag.get(G.r.tContentHelp[0][iIndex], Texture.class));
		image.setPosition(group.getWidth()/2-image.getWidth()/2, group.getHeight()/2-image.getHeight()/2);
		image.setTouchable(Touchable.disabled);
		group.addActor(image);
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
		JResourcePointerContainer result = new JResourcePointerContainer();

		result.add(G.r.buttonAtlas);
		result.add(G.r.commonAtlas);
		result.add(G.r.titleHelp);
		result.add(G.r.bgMenu0);
		result.add(G.r.bgMenu1);
		
		result.add(G.r.tContentHelp[0]);
		return G.resourceManager.add(result);
	}

	float mPYCurrent = 0f;

	@Override
	public float transitionIn() {
		// The group slides down from 640 above over 0.2 seconds, and the returned time matches
		// that action.
		group.addAction(Actions.sequence(JActions.moveYFrom(640f, 0.2f, Interpolation.exp5Out),
				Actions.run(new Runnable() {

					@Override
					public void run() {

					}
				})));

		return 0.2f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640f, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float deltaTime) {
		stage.act(deltaTime);
	}

}
