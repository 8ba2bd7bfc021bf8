/*
 * Shows a revive offer over the game with a countdown, letting the player pay diamonds or watch a
 * reward video to recover, and ends the game if the countdown runs out or back is pressed first.
 * create builds a 960x640 stage with a dimmed backdrop and a centred group, then createContent
 * adds the title and timer, and createButton adds the two offers. Each frame update ticks the
 * stage and the countdown, then either closes the scene once a video has succeeded or refreshes
 * the timer and calls overGame at zero. The closeScene flag is shared by update, back, overGame
 * and the diamond button so the scene is not closed twice from those paths.
 */
package com.altero.group.angrydragon.scene;

import com.artemis.Entity;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.components.EffectDiePlayer;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.system.TouchableSystem;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUISaveMeScene extends JScene {
	private Group group;
	Group groupTime;
	private Stage stage;
	private R.CommonAtlas commonAtlas;
	private R.ButtonAtlas buttonAtlas;
	/**
	 * Set by the first path that closes the scene; checked before closing so later paths do
	 * nothing.
	 */
	private boolean closeScene = false;
	private boolean isRotaion = false;
	/**
	 * True while a reward video is showing; it pauses the countdown display and game over, and
	 * makes back do nothing.
	 */
	private boolean blIsWaching = false;
	/**
	 * Set by the video's completion callback; update sees it on its next frame and closes the
	 * scene.
	 */
	private boolean blIsWachingSucess = false;
	private Label _labelTime;
	/**
	 * Seconds left on the countdown; update lowers it every frame and clamps it at 0.
	 */
	private float _timeDelay = 7; // default 7s
	/**
	 * Last whole second that was animated, so the pulse plays once per second change.
	 */
	int iTime = 0;
	/**
	 * Updates the timer text and pulses it when the whole second changes, for example from 7 to 6
	 * it jumps to scale 2 and shrinks back to 1 over 0.3 s.
	 */
	private void changeTextTime(int time) {
		if (!closeScene) {
			if (!_labelTime.getText().equals(time)) {
				_labelTime.setText(""+time);
			}
			
			if(iTime!=time){	
				// iTime is only updated once no pulse is still running, so a change that arrives
				// during a pulse is retried on a later frame.
				if(groupTime.getActions().size<=0){
					groupTime.addAction(Actions.sequence(
							Actions.scaleTo(2, 2),
							Actions.scaleTo(1, 1, 0.3f)));
					
					iTime = time;
				}
				
			}
			
		}		
	}
	/**
	 * Lays the offers out left to right from x 0, the video offer first and the diamond button
	 * right after it at x equal to the first one's width.
	 */
	private void createButton() {
		
		float buttonPostion = 0f;

		// The video offer is live only with internet, an available reward video and at least one
		// video revive left; otherwise a plain image takes its place.
		if (G.flatformNative.isInternetConnected() && G.flatformNative.hasVideoReward("Game Screen")&& G.config.getTimeSSaveMeVideo()>0) {
			Button buttonSaveMeVideo = G.uiFactory.createButton(
					buttonAtlas.buttonSaveMeVideo[0],
					buttonAtlas.buttonSaveMeVideo[1], new Runnable() {

						@Override
						public void run() {	
							G.flatformNative.analytic("ActionPhase", "SaveMe", "WatchVideo");
							// Set before the video starts so update stops the countdown display
							// and back is ignored while it plays.
							blIsWaching = true;
							if (!closeScene) {
								// Three callbacks follow: one grants the revive and uses up a
								// video revive, one reports the service error and clears the
								// watching flag so the countdown resumes, and one marks success so
								// update closes the scene.
								G.flatformNative.showrewardVideo("Game Screen",new Runnable() {
										
										@Override
										public void run() {										
											if ( levelShared.getEntityPlayer()!=null &&  levelShared.getEntityPlayer().isActive()){
												// Restores a tenth of the missing mana and health by
												// integer division, e.g. MAX_MANA 100 and mana 40
												// gives 60 / 10 = 6 mana; mana is skipped when none
												// is missing.
												int incHeath = levelShared.MAX_MANA - levelShared.getCurrentMana();
												int incHP = levelShared.getMaxHealth()- levelShared.getCurrentHealth();
												if(incHeath>0) levelShared.getUiGameScene().guiGame.increaseMana(incHeath / 10);
												levelShared.getUiGameScene().guiGame.increaseHP(incHP / 10);		
												levelShared.getUiGameScene().guiGame.disableHelth();

											}
												G.isSaveMe = true;
												levelShared.isSaveMe = true;
												G.config.decreaseTimesSaveMeVideo();
												G.flatformNative.showMessage("You are spawned");
										}
									
									
								},new Runnable() {
									
									@Override
									public void run() {
										G.flatformNative.showMessage("Out off Service .Please try again later");
										blIsWaching = false;
									}
								},new Runnable() {	
									@Override
									public void run() {
										try {
											blIsWachingSucess = true;
											blIsWaching = false;
										} catch (Exception e) {
										}
									}
								});
								
								
							}
						}

					});

			buttonSaveMeVideo
					.setPosition(
							buttonPostion,
							-20);

			group.addActor(buttonSaveMeVideo);
			buttonPostion += buttonSaveMeVideo.getWidth();
		} else {
			// The third region is drawn as a non-clickable image but takes the same width, so the
			// diamond button lands in the same place.
			Image buttonSaveMeVideo = new Image(buttonAtlas.buttonSaveMeVideo[2]);
			buttonSaveMeVideo.setPosition(buttonPostion, -20);

			group.addActor(buttonSaveMeVideo);
			buttonPostion += buttonSaveMeVideo.getWidth();
		}
		
		Button buttonSaveMeDiamon = G.uiFactory.createButton(
				buttonAtlas.buttonSaveMe[0], buttonAtlas.buttonSaveMe[1],
				new Runnable() {

					@Override
					public void run() {
						G.flatformNative.analytic("ActionPhase", "SaveMe", "Diamond");
						// Needs enough diamonds for the current price, and the closeScene check
						// stops a second tap after the scene has already been closed.
						if (isSaveMe() && !closeScene) {
							// Charges the current price before increaseDiamonSaveMe raises it, so
							// this revive costs the old price.
							G.config
							.decreaseDiamon(G.config
									.getDiamonSaveMe());
							G.config.increaseDiamonSaveMe();
							closeScene = true;
							closeScene();
							if ( levelShared.getEntityPlayer()!=null &&  levelShared.getEntityPlayer().isActive()){
								int incHeath = levelShared.MAX_MANA - levelShared.getCurrentMana();
								int incHP = levelShared.getMaxHealth()- levelShared.getCurrentHealth();
								if(incHeath>0){
									
									levelShared.getUiGameScene().guiGame.increaseMana(incHeath / 10);
								} 
								levelShared.getUiGameScene().guiGame.increaseHP(incHP / 10);							
								levelShared.getUiGameScene().guiGame.disableHelth();

							}
							G.isSaveMe = true;
							levelShared.isSaveMe = true;	
						}

					}

				});

		buttonSaveMeDiamon
				.setPosition(
						buttonPostion,
						-20);
		group.addActor(buttonSaveMeDiamon);
		buttonPostion -= buttonSaveMeDiamon.getWidth();
		// The X mark and price label sit inside the diamond button and are made untouchable so
		// taps on them still reach the button.
		Image imageSaveMeX = new Image(buttonAtlas.saveMeX);
		imageSaveMeX.setTouchable(Touchable.disabled);

		imageSaveMeX.setPosition(
				buttonSaveMeDiamon.getWidth() / 2,
				buttonSaveMeDiamon.getHeight() / 2 - imageSaveMeX.getHeight()
						/ 2);
		buttonSaveMeDiamon.addActor(imageSaveMeX);

		Label labelSaveMeXTime;
		// The price is read once when the button is built.
		String dm = G.config.getDiamonSaveMe()+"";		
		labelSaveMeXTime = new Label(dm,G.uiFactory.labelstyleBigNumberFont);
		
		
		labelSaveMeXTime.setTouchable(Touchable.disabled);
		labelSaveMeXTime.setPosition(imageSaveMeX.getX()
				+ imageSaveMeX.getPrefWidth(), imageSaveMeX.getY() * 0.6f);
		buttonSaveMeDiamon.addActor(labelSaveMeXTime);
		

	}

	/**
	 * Places the title 30 units above the group and the timer group 50 units below it, both
	 * centred horizontally.
	 */
	private void createContent() {
		Image imageSaveMeTitle = new Image(buttonAtlas.saveMeTitle);
		imageSaveMeTitle.setPosition(
				group.getWidth() / 2 - imageSaveMeTitle.getWidth() / 2,
				group.getHeight() + 30);
		group.addActor(imageSaveMeTitle);
		// Starts as the float text, e.g. "7.0", until the first update replaces it with the whole
		// seconds.
		_labelTime = new Label(_timeDelay+"", G.uiFactory.labelstyleBigNumberFont);
		_labelTime.setSize(100, 50);
		_labelTime.setWrap(true);
		_labelTime.setAlignment(Align.center);
		groupTime = new Group();
		groupTime.setSize(100, 50);
		// The origin sits at 30% of the height, so the pulse scales around that point.
		groupTime.setOrigin(groupTime.getWidth()/2, groupTime.getHeight()*0.3f);
		groupTime.setPosition(
				group.getWidth()/2 - groupTime.getWidth()/2,
				-50);
		group.addActor(groupTime);
		groupTime.addActor(_labelTime);
		
	}

	
	private EntityFactory entityFactory;
	private LevelShare levelShared;

	public JGUISaveMeScene(EntityFactory _entityFactory, LevelShare _levelShared) {
		entityFactory = _entityFactory;
		levelShared = _levelShared;
	}

	/**
	 * Back ends the game unless a video is playing or has succeeded; it returns true in every
	 * case.
	 */
	@Override
	public boolean back() {
		if (!blIsWaching && !blIsWachingSucess) {
			overGame();
		}
		return true;
	}

	@Override
	public void create() {
		// Both atlases must be loaded through requireResources before create runs.
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// A 960x640 stage with its camera centred at 480,320 so stage coordinates run from 0 to
		// 960 and 0 to 640.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image imageboard = new Image(commonAtlas.black);
		imageboard.setSize(960, 640);
		imageboard.setColor(1, 1, 1, 0.6f);

		stage.addActor(imageboard);

		group = new Group();
		// Two video buttons wide and one tall, matching the two offers placed side by side, then
		// centred on the screen.
		group.setSize(buttonAtlas.buttonSaveMeVideo[0]
				.getRegionWidth() * 2, buttonAtlas.buttonSaveMeVideo[0]
				.getRegionHeight());
		group.setPosition(480 - group.getWidth() / 2, 320
				- group.getHeight() / 2);

		stage.addActor(group);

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
	/**
	 * True when the balance covers the price, e.g. 5 diamonds against a price of 5.
	 */
	public boolean isSaveMe(){
		if(G.config.getDiamon()>=G.config.getDiamonSaveMe()){
			return true;
		}else	return false;
	}
	@Override
	public void render() {

		stage.draw();
		
		G.effManager.render();

		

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
		// The returned duration matches the action's duration.
		group.addAction(JActions.moveYFrom(640, 0.2f));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640, 0.18f));
		return 0.18f;
	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		// The countdown keeps falling while a video plays, so if the video fails after the time
		// has passed, game over follows on the next frame.
		_timeDelay -= dt;

		if(blIsWaching || blIsWachingSucess){
			if(blIsWachingSucess && !closeScene){	
				closeScene();
				closeScene = true;		
			}						
		}else{
			if (_timeDelay <= 0 && !closeScene) {
				overGame();
			}

			// Clamped so the label shows 0 rather than a negative number.
			if (_timeDelay <= 0) {
				_timeDelay = 0;
			}
			// The cast drops the fraction, e.g. 6.9 s shows as 6.
			changeTextTime((int) _timeDelay);
		}	
		
	}

	/**
	 * Closes the scene and marks the level over, locks shooting with a value of 10 and locks
	 * skills, then gives the active player EffectDiePlayer and destroys an active pet with an
	 * effect at its position.
	 */
	private void overGame() {
		if (!closeScene) {
			closeScene();
			levelShared.isGameOver=true;
			closeScene = true;
			levelShared.lockShot = true;
			levelShared.setTimeLockShot(10);
			levelShared.getUiGameScene().guiGame.lockLickSkill();

			Entity player = levelShared.getEntityPlayer();
			
			if ( player!=null &&  player.isActive()) {
				player.addComponent(new EffectDiePlayer(-1,TouchableSystem.h));
				// Artemis needs changedInWorld after addComponent so systems pick up the new
				// component.
				player.changedInWorld();
			}

			if (levelShared.getPet() != null) {
				if (levelShared.getPet().isActive()) {
					Transform pst = levelShared.getPet().getComponent(Transform.class);
					G.effManager.playEffect("e_destroy", pst.getX(), pst.getY());
					levelShared.removePet();
				}
			}
			
		}

	}
}
