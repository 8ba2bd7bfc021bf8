package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene{
	
	private Stage stage;
	private Label money_diamon,money_egg;
	private Group group;
	private Table tableMission;
	private ButtonImage buttonSkill,buttonMagic,buttonCharacter,buttonPet,buttonReward;
	// data atlas.
	private R.ButtonAtlas buttonAtlas;
	private R.PlayerAtlas atlasPlayer;
	private R.MissinAtlas missionAtlas;
	private R.CommonAtlas commonAtlas;
	
	private CreateButton buttonUprage[];
	private CreateButton buttonUnlock[];
	private CreateButton buttonEquip[];
	
	private Image lockMC[];
	private Image imFogBoard;
	private Label alertRequite[];
	private HashMap<Integer, SkillSpecialGroup> hashSpecialList;
	private HashMap<Integer, SkillGroup> hashSkillList;
	private HashMap<Integer, GroupMC> hashMCList;
	private HashMap<Integer, GroupPet> hashPetsList;
	private boolean missionClaim;
	private Table table_character;
	private Runnable runBack;
	/**
	 * Sets one tab's shared buttons from the item's state: 0 shows only Unlock, 1 shows Equip and
	 * Upgrade, 2 (fully upgraded) shows only Equip. Index selects the tab: 0 gun, 1 magic, 2
	 * character, 3 pet. Every call recomputes visibility, touchability and color, so the buttons
	 * never keep state from the previously shown item.
	 */
	private void visiableUpgradeAndEqiup(int index,int isUpgrage,int levelPower,int id)
	{
		alertRequite[index].setVisible(false);
		if(isUpgrage==0)
		{
			buttonEquip[index].setVisible(false);
			buttonEquip[index].setTouchable(Touchable.disabled);
			buttonUprage[index].setVisible(false);
			buttonUprage[index].setTouchable(Touchable.disabled);
			buttonUnlock[index].setVisible(true);
			buttonUnlock[index].setTouchable(Touchable.enabled);
		}
		else if(isUpgrage==1)
		{
			buttonEquip[index].setVisible(true);
			buttonEquip[index].setTouchable(Touchable.enabled);
			buttonUprage[index].setVisible(true);
			buttonUprage[index].setTouchable(Touchable.enabled);
			buttonUnlock[index].setVisible(false);
			buttonUnlock[index].setTouchable(Touchable.disabled);
		}
		else if(isUpgrage==2)
		{
			buttonEquip[index].setVisible(true);
			buttonEquip[index].setTouchable(Touchable.enabled);
			buttonUprage[index].setVisible(false);
			buttonUprage[index].setTouchable(Touchable.disabled);
			buttonUnlock[index].setVisible(false);
			buttonUnlock[index].setTouchable(Touchable.disabled);
		}
		// This runs after the state block, so it overrides the enabled Equip set there. The white
		// reset in the else branch clears gray left by an earlier item.
		if(levelPower==0&&index==1)
		{
			buttonEquip[index].setTouchable(Touchable.disabled);
			buttonEquip[index].setColor(Color.DARK_GRAY);
		}
		else
			buttonEquip[index].setColor(Color.WHITE);
		
		// The already-selected item gets a gray, untouchable Equip button. This check comes last,
		// so it wins over the white set just above.
		if(index==0)
		{
			if(id == G.config.isSelectedGunID())
			{
				buttonEquip[index].setTouchable(Touchable.disabled);
				buttonEquip[index].setColor(Color.DARK_GRAY);
			}
		}
		else if(index==1)
		{
			if(id == G.config.isSelectedMagicLavaID() 
				|| id == G.config.isSelectedMagicKameID()
				|| id == G.config.isSelectedMagicThunderID())
			{
				buttonEquip[index].setTouchable(Touchable.disabled);
				buttonEquip[index].setColor(Color.DARK_GRAY);
			}
		}
		else if(index==2)
		{
			if(id == G.config.isSelectedMCID())
			{
				buttonEquip[index].setTouchable(Touchable.disabled);
				buttonEquip[index].setColor(Color.DARK_GRAY);
			}
		}
		else if(index==3)
		{
			if(id == G.config.isSelectedPetID())
			{
				buttonEquip[index].setTouchable(Touchable.disabled);
				buttonEquip[index].setColor(Color.DARK_GRAY);
			}
		}
	}
	/**
	 * One selectable character. The id indexes lockMC, EntityFactory.framePlayer and
	 * atlasPlayer.player, and it is also the key of the upgrade cost tables.
	 */
	public class GroupMC extends Group
	{
		private AnimatedSprite anim;
		private int id=0;
		public GroupMC(int id,float scaleX)
		{
			super();
			// table_character must already exist when this constructor runs.
			setSize(table_character.getWidth(), table_character.getHeight());
			this.id = id;	
			// create content
			createContent();
			// check used.
			checkUsed();
			// anim is only created inside createContent, so the listener has to be added after it.
			anim.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y) {	
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
		}
		private void checkUsed()
		{
			if(G.config.isSelectedMCID()>= 0&& G.config.isSelectedMCID()==id)
				createUsedMc(this,false);
		}
		private void deleteLock()
		{
			if(lockMC[id]!=null)
			{
				lockMC[id].clearActions();
				lockMC[id].clear();
				lockMC[id].remove();
				AudioManager.playSound(G.r.soundUnlock);
			}
		}
		/**
		 * Rebinds the character tab's shared Unlock, Upgrade and Equip buttons to this character.
		 * Whichever group called this last owns them. Below 0 the character is locked, 0 to 29 it
		 * can be upgraded, and 30 or more is the maximum.
		 */
		private void checkSkillUpgrade()
		{
			final int level = G.config.getLevelPowerMC(id);
			// if = -1, level locked.
			if(level <0)
			{
				visiableUpgradeAndEqiup(2,0,level,id);
				setTextInfo(id, 2, 0,level);
				// The runnables capture level. After a successful purchase they call
				// checkSkillUpgrade again, which rebinds them with the new level so the captured
				// value does not go stale.
				buttonUnlock[2].setRunable(new Runnable() {		
					@Override
					public void run() {
						// action unlock.
						boolean bsus = false;
						boolean hasMoney = true;
						// Only ids 0 to 2 are handled. Any other id leaves bsus false and hasMoney
						// true, so a click does nothing.
						switch (id) {
						case 0: 
							G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Unlock");
							// Unlocking is priced from column 0 of the cost tables.
							bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[0][0]),G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
							if(bsus){
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[0][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
							} else {
								hasMoney = false;
							}
							break;
						case 1: 
							G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Unlock");
							bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[1][0]),G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
							if(bsus){
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[1][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
							} else {
								hasMoney = false;
							}
							break;

							case 2: 
								G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Unlock");
								bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[2][0]),G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
								if(bsus){
									Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[2][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
								} else {
									hasMoney = false;
								}
								break;
						}
						if(bsus)
						{
							G.config.increaseLevelPowerMC(id, 1);
							anim.setColor(1,1,1,1);
							anim.animate(0.2f);
							checkSkillUpgrade();
							deleteLock();
							// This also saves the config, so the spent money and the new level are
							// persisted.
							setTextMoneyUpgrade();
						} else {
							if(!hasMoney)
								G.sceneManager.pushScene(new JGUICashShopScene());
						}
						}		
					});
			}
			else if(level >=0&&level<30)
			{
				visiableUpgradeAndEqiup(2,1,level,id);
				setTextInfo(id, 2, 1,level);
				buttonUprage[2].setRunable(new Runnable() {	
					@Override
					public void run() {
						boolean hasMoney = true;
						boolean bsus = false;
						// The cost is read at level + 1. For example, at level 29 it reads column
						// 30, so each row needs at least 31 entries.
						int nextLevel = level+1;
						switch (id) {
						case 0: 
							G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Upgrade");
							bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]),G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
							if(bsus){
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
							} else {
								hasMoney = false;
							}
							break;
						case 1: 
							G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Upgrade");
							bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]),G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
							if(bsus){
								Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
							} else {
								hasMoney = false;
							}
							break;
							case 2: 
								G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Upgrade");
								bsus = hasMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]),G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
								if(bsus){
									Helper.decreaseMoney(G.levelVaules.i(U.KI_MC_UNIT[id][nextLevel]), G.levelVaules.i(U.KI_MC_MONEY_UP[id][nextLevel]));
								} else {
									hasMoney = false;
								}
								break;
						}
						if(bsus)
						{
							G.config.increaseLevelPowerMC(id, 1);
							checkSkillUpgrade();
							setTextMoneyUpgrade();
							AudioManager.playSound(G.r.soundUpgradeSucess);
						} else {
							if(!hasMoney)
								G.sceneManager.pushScene(new JGUICashShopScene());
						}
						}		
					});
				buttonEquip[2].setRunable(new Runnable() {		
					@Override
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}		
					});
			}
			else if(level>=30)
			{
				visiableUpgradeAndEqiup(2,2,level,id);
				setTextInfo(id, 2, 2,level);
				buttonEquip[2].setRunable(new Runnable() {		
					@Override
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}	
					});
			}
		}
		private void setSelectID()
		{
			if(id>=0)
			{
				G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Equip");
				G.config.setSelectedMcID(id);
				createUsedMc(this,true);
			}
		}
		/**
		 * When isSound is true, only the currently selected character refreshes the buttons. When
		 * it is false, this one always does.
		 */
		public void checkSelectObjt(boolean isSound)
		{
			if (isSound)
			{
				if(G.config.isSelectedMCID()==id)
					checkSkillUpgrade();
			}
			else
				checkSkillUpgrade();
		}
		/**
		 * Only the first frame list becomes the displayed animation. A locked character also gets
		 * a lock image centred 5 units above the bottom.
		 */
		public void createContent()
		{
			TextureRegion frameAnim[][];
		    int b1 = EntityFactory.framePlayer[id].length;
		    frameAnim = new TextureRegion[b1][];
		  	for(int m=0;m<frameAnim.length;m++)
		   	{
		  		// the last entry of each frame list is not used as a frame
		  		int b2 = EntityFactory.framePlayer[id][m].length-1;
		  		frameAnim[m] = new TextureRegion[b2];
		  		for(int n=0;n<EntityFactory.framePlayer[id][m].length-1;n++)
		  		{
		  			frameAnim[m][n] =atlasPlayer.player[id][EntityFactory.framePlayer[id][m][n]];
		  		}
		   	}
		  	anim =new AnimatedSprite(frameAnim[0]);
			anim.setPosition(getWidth()/2 - anim.getWidth()/2, getHeight()/2 - anim.getHeight()/2);
		    addActor(anim);
		    
			// check locked character.
			if(G.config.getLevelPowerMC(id)<0)
			{
				anim.animate(0.2f);
				lockMC[id] =new Image(buttonAtlas.lock);
				lockMC[id].setPosition(getWidth()/2 - lockMC[id].getWidth()/2,5);
				addActor(lockMC[id]);
			}
			else
			{
				anim.animate(0.2f);
			}			
		}	
	}
	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer jpc = new JResourcePointerContainer();
		jpc.add(G.r.buttonAtlas);
		jpc.add(G.r.bgMenu0);
		jpc.add(G.r.bgMenu1);
		jpc.add(G.r.playerAtlas);
		jpc.add(G.r.missionAtlas);
		jpc.add(G.r.commonAtlas);
		return G.resourceManager.add(jpc);
	}

	/**
	 * Called after every purchase because it saves the config as well as refreshing the labels.
	 */
	public void setTextMoneyUpgrade()
	{
		money_diamon.setText(""+G.config.getDiamon());
		money_egg.setText(""+G.config.getGold());
		G.configSaver.save();
	}
	
	@Override
	public boolean back() {
		if (runBack != null) {
			runBack.run();
		} else {
			G.sceneManager.gotoScene(new JGUIMenuScene());
		}
		return true;
	}

	boolean isShowReward;
	@Override
	public void create() {
		buttonAtlas = bag.getUserData(G.r.buttonAtlas);
		atlasPlayer = bag.getUserData(G.r.playerAtlas);
		missionAtlas = bag.getUserData(G.r.missionAtlas);
		commonAtlas = bag.getUserData(G.r.commonAtlas);
		// This is a fixed 960x640 virtual stage, and the camera is centred at its middle.
		stage = new Stage(960,640);
		stage.getCamera().position.set(480  , 320, 1);
		addInputProcessorFirst(stage);
		
		Image bgImage0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(bgImage0);
		Image bgImage1 = new Image(bag.get(G.r.bgMenu1,Texture.class));
		stage.addActor(bgImage1);
		
		Image imBgUpgrade = new Image(G.uiFactory.createNinePatch(buttonAtlas.boardUpgrade));
		group = new Group();
		group.setSize(imBgUpgrade.getWidth(),imBgUpgrade.getHeight());
		group.setPosition(480 - group.getWidth()/2,0);
		
		// The fog is added before the board, so it draws behind it.
		imFogBoard = new Image(commonAtlas.black);
		imFogBoard.setColor(1,1,1,0.6f);
		imFogBoard.setTouchable(Touchable.disabled);
		imFogBoard.setSize((group.getWidth()*0.92f), 140);
		imFogBoard.setPosition(group.getWidth()/2 - imFogBoard.getWidth()/2,group.getHeight()*0.08f);
		group.addActor(imFogBoard);
		group.addActor(imBgUpgrade);	
		stage.addActor(group);
		
		// createContent and createButton fill the hash maps. The lookups below need a key for each
		// selected id. If nothing is selected, id 0 is used.
		createContent();
		createButton();
		checkButtonChangeFrame(buttonSkill);
		
		if( G.config.isSelectedMagicLavaID()>= 0)
			hashSpecialList.get(G.config.isSelectedMagicLavaID()).checkSelectObjt(false);
		else 
			hashSpecialList.get(0).checkSelectObjt(false);
		//gun
		if(G.config.isSelectedGunID()>= 0)
			hashSkillList.get(G.config.isSelectedGunID()).checkSelectObjt(false);
		else
			hashSkillList.get(0).checkSelectObjt(false);
		// mc
		if(G.config.isSelectedMCID()>= 0)
		{
			hashMCList.get(G.config.isSelectedMCID()).checkSelectObjt(false);
			hashMCList.get(0).checkSelectObjt(false);
		}
		else
			hashMCList.get(0).checkSelectObjt(false);
		// pet
		if(G.config.isSelectedPetID()>= 0)
		{
			hashPetsList.get(G.config.isSelectedPetID()).checkSelectObjt(false);
			hashPetsList.get(0).checkSelectObjt(false);
		}
		else
			hashPetsList.get(0).checkSelectObjt(false);
		
		G.effManager.setCamera(G.camera);
		G.effManager.removeParticleAll();
		scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
		// The upgrade tutorials run in order, step 3 and then step 4. -1 is passed once both are
		// finished.
		if (!G.config.isFinishUpgrade1Tutorial()) {
			Helper.addTutorial(this, 3, 0);
		}
		else if (!G.config.isFinishUpgrade2Tutorial()) {
			Helper.addTutorial(this, 4, 0);
		} else {
			Helper.addTutorial(this, -1, 0);
		}
		G.flatformNative.showFullScreen();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	/**
	 * Runs again when a pushed scene such as the cash shop or mission claim returns. That is why
	 * the money labels are refreshed here.
	 */
	@Override
	public void focus() {
		money_diamon.setText(""+G.config.getDiamon());
		money_egg.setText(""+G.config.getGold());
		
		// start mission container.
		if(missionClaim){
			tableMission.clearActions();
			tableMission.clearChildren();
			for(int i=0;i<G.config.getDataMission().length;i++)
			{
				if(G.config.getDataMission()[i]!=null&&!G.config.getDataMission()[i].isFinish()){
					Group group = groupMission(new Group(),G.config.getDataMission()[i]);
					// The extra padding applies only when the first or last mission is itself
					// unfinished.
					if(i==0)
						tableMission.add(group).padTop(10);
					else if(i==G.config.getDataMission().length-1)
						tableMission.add(group).padBottom(15);
					else 
						tableMission.add(group);
					tableMission.row();
				}
				
			}
		}
		missionClaim = false;
		// At most one claim scene is pushed per lifetime of this scene, and the loop stops at the
		// first mission that is complete but unclaimed.
		if (!isShowReward) {
			for(int i=0;i<G.config.getDataMission().length;i++) {
				DataMission mission = G.config.getDataMission()[i];
				if (Helper.checkComleteMission(mission) && !mission.isFinish()) {
					G.sceneManager.pushScene(new JGUIClaimMissionScene(mission));
					isShowReward = true;
					missionClaim = true;
					return;
				}
			}
		}
	}
	@Override
	public void render() {
		// Draw order is the stage, then the tutorial over it, then effects on top.
		stage.draw();
		Helper.drawTutorial();
		G.effManager.render();
	}
	@Override
	public void update(float delta) {	
		stage.act(delta);
		Helper.updateTutorial(delta);
		G.effManager.update(delta);
	}
	/**
	 * A button that runs a replaceable action on click.
	 */
	public class CreateButton extends Button
	{
		private Runnable run  = null;
		public CreateButton(TextureRegion regionUp, TextureRegion regionDown,Runnable run)
		{
			super(new TextureRegionDrawable(regionUp),new  TextureRegionDrawable(regionDown), null);
			this.run = run;
			// The click listener is attached only if the constructor gets a non-null action.
			// setRunable on a button built with null never makes it clickable.
			if(this.run!=null)
			addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y) {		
					AudioManager.playSound(G.uiFactory.soundClick);
					// The action is read at click time, so setRunable takes effect at once.
					// Setting it to null after construction makes a click throw.
					CreateButton.this.run.run();
			}
			});
		}
		public void setRunable(Runnable run)
		{
			this.run = run;
		}
	}
}
