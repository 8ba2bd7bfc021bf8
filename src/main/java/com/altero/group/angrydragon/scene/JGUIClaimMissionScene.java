/*
 * Pops up a reward board for one completed DataMission and shows its title and its reward with a
 * pulsing diamond or egg icon. The claim button adds the reward to the player's money, moves the
 * mission on or marks it finished, and closes the scene. When the closing slide ends,
 * transitionOut scans the configured missions and pushes a new instance of this scene for the
 * first completed but unfinished one. This chains the claims one after another. A particle effect
 * registered in create is fired at five points once the board has slid in.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIClaimMissionScene extends JScene {
	private Stage stage;
	private R.CommonAtlas commonAtlas;
	private R.ClaimAtlas claimAtlas;
	Group group;
	private DataMission dataMission = null;
	/**
	 * Static value shared by every instance of this scene.
	 */
	public static float rotation = 0;
	
	public JGUIClaimMissionScene(DataMission mission) {
		// Built in the constructor, so the stage exists before create adds its input processor.
		stage = new Stage(960f, 640f, false);
		stage.getCamera().position.set(480,320,1);
		this.dataMission = mission;
	}
	
	@Override
	public boolean back() {
		return true;
	}

	@Override
	public void create() {
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		claimAtlas	= (R.ClaimAtlas) bag.getUserData(G.r.claimAtlas); 

		addInputProcessorLaft(stage);

		Image black = new Image(commonAtlas.black);
		black.setSize(960, 640);
		black.setColor(1,1,1,0.8f);
		stage.addActor(black);
		Image claimBoard = new Image(claimAtlas.board);
		group = new Group();
		group.setSize(claimBoard.getWidth(), claimBoard.getHeight());
		group.setPosition(960f/2f - group.getWidth() / 2f, 320f - group.getHeight() / 2f);
		stage.addActor(group);
		
		group.addActor(claimBoard);
		
		createContent();
		createButton();
		
		AudioManager.playSound(G.r.soundRewardMission);
		// Registers the particle under the name that transitionIn later plays.
		G.effManager.addParticle("e_start_complete_level",(ParticleEffect)bag.get(G.r.eff_e_start_win));
		
	}

	public void createButton()
	{
		Button buttonClaim = G.uiFactory.createButton(
				claimAtlas.buttonClaim[0], claimAtlas.buttonClaim[1], new Runnable() {
					@Override
					public void run() {
						// Pays the reward first, then advances. If nextMision reports no further
						// step, the mission is marked finished so the scan in transitionOut skips
						// it.
						Helper.increaseMoney(dataMission.getUnit(),dataMission.getReward());
						AudioManager.playSound(G.r.soundClaim);
						boolean next = dataMission.nextMision();
						if (!next) 
						{
							dataMission.setFinishMission(true);
							
						}
						closeScene();
					}
				});
		// Horizontally centered, shifted 12 left, and 8 above the board's bottom.
		buttonClaim.setPosition(group.getWidth() / 2f - buttonClaim.getWidth() /2f - 12, 8);
		group.addActor(buttonClaim);
	}
	public void createContent(){
		Label label = new Label(dataMission.getTitle(), G.uiFactory.labelstyleFont44);
		label.setWidth(group.getWidth()*0.8f);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setPosition(group.getWidth() / 2f - label.getWidth()/2f,group.getHeight() / 2f - 10);
		group.addActor(label);
		
		// Unit 1 shows a diamond and unit 0 an egg; any other unit shows neither amount nor icon.
		if (dataMission.getUnit() == 1) 
		{
			Label label2 = new Label(dataMission.getReward()+"", G.uiFactory.labelstyleFontButton); 
			label2.setPosition(group.getWidth()/2f, 100);
			group.addActor(label2);
			
			Image imageUnit = new Image(commonAtlas.diamond);
			// Places the icon 20 past the text's preferred width, so it follows the number however
			// many digits it has.
			imageUnit.setPosition(label2.getX() + label2.getPrefWidth() + 20, label2.getY());
			imageUnit.setOrigin(imageUnit.getWidth()/2f, imageUnit.getHeight()/2f);
			group.addActor(imageUnit);
			// With the origin centered, the icon swells around its middle, scaling to 1.2 and back
			// over one second each way, without end.
			imageUnit.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f,1), Actions.scaleTo(1,1,1))));
		}
		 else if (dataMission.getUnit() == 0 ) 
			{
				Label label2 = new Label(dataMission.getReward()+"", G.uiFactory.labelstyleFontButton); 
				label2.setPosition(group.getWidth()/2f, 100);
				group.addActor(label2);
				
				Image imageUnit = new Image(commonAtlas.egg);
				imageUnit.setOrigin(imageUnit.getWidth()/2f, imageUnit.getHeight()/2f);
				imageUnit.setPosition(label2.getX() + label2.getPrefWidth() + 20, label2.getY());
				group.addActor(imageUnit);
				imageUnit.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f,1), Actions.scaleTo(1,1,1))));
				
			}
		
		
	}
	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void render() {
		stage.draw();
		// Drawn after the stage, so particles appear over the board.
		G.effManager.render();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer pointer = new JResourcePointerContainer();
		pointer.add(G.r.eff_e_start_win);
		pointer.add(G.r.commonAtlas);
		pointer.add(G.r.claimAtlas);
		return G.resourceManager.add(pointer);
	}

	@Override
	public float transitionIn() {
		group.addAction(Actions.sequence(
				JActions.moveYFrom(640f, 0.3f,Interpolation.exp5Out),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Screen center and points 50 away from it in each of four directions.
						int listShot[][]={{480,320},{480+ 50,320},{480-50,320},{480,320+50},{480,320-50}};
						for (int i = 0; i < listShot.length; i++)
							G.effManager.playEffect("e_start_complete_level", listShot[i][0], listShot[i][1]);
					}
				})
				));
		return 0.3f;
	}

	@Override
	public float transitionOut() {
		group.addAction(Actions.sequence(
				JActions.moveYTo(640f, 0.18f, Interpolation.exp5In),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Pushes at most one follow-up scene because of the break. Missions
						// already marked finished are passed over, so the chain ends once none are
						// left.
						for (int i = 0; i <G.config.getDataMission().length; i++) 
						{
							DataMission mission = G.config.getDataMission()[i];
							boolean finished = Helper.checkComleteMission(mission);
							if (finished) 
							{
								if (!mission.isFinish()) 
								{
									G.sceneManager.pushScene(new JGUIClaimMissionScene(mission));
									break;
								}
							}
						}
					}
				})
				));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		G.effManager.update(delta);
	}
}
