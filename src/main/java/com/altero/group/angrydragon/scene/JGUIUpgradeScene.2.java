package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene { 
	private Stage stage;
	private ButtonImage buttonSkill;
	private ButtonImage buttonMagic;
	private ButtonImage buttonCharacter;
	private ButtonImage buttonPet;
	private ButtonImage buttonReward;
	private ScaleButton buttonNextMC, buttonPreviewMC, buttonNextPet, buttonPreviewPet;
	private R.ButtonAtlas buttonAtlas;
	private CreateButton buttonUprage[];
	private CreateButton buttonUnlock[];
	private CreateButton buttonEquip[];
	private Group group , group_sklill, group_magic, group_Character, group_pets; 
	private Group groupSkillMoney ,groupMagicMoney ,groupCharacterMoney ,groupPetsMoney  ;
	
	private Table table_character, table_pets, tabRequite;
	private Table table_anim_mc, table_anim_pet;
	private MultiColorLable strTitleObject[] ,strNextObject[] ,strInfoCurrentObject[] , strPrequete[] ;
	private HashMap<Integer, GroupMC> hashMCList;
	private HashMap<Integer, GroupPet> hashPetsList;
	private JGUIGameScene.STYLE_MAP styleMap;
	private int levelMap;
	int xDefault ;
	
	
	
	/**
	 * Image button whose click plays the UI click sound and then runs the stored Runnable. The
	 * listener is attached only when run is non-null at construction, so a button built with null
	 * stays unresponsive even after setRunable.
	 */
	public class CreateButton extends Button{
		private Runnable run = null;
		public CreateButton(TextureRegion normal, TextureRegion click,final Runnable run ) {
			super(new TextureRegionDrawable(normal), new TextureRegionDrawable(click), null);
			this.run = run;
			if(this.run != null)
				addListener(new ClickListener() {
					
					@Override
					public void clicked(InputEvent event, float x, float y) {
						AudioManager.playSound(G.uiFactory.soundClick);
						// Reads the field at click time, so setRunable swaps the action of an
						// already-listening button.
						CreateButton.this.run.run();
					}
				});
		}
		/**
		 * Affects clicks only on buttons constructed with a non-null Runnable.
		 */
		public void setRunable(Runnable run_) {
			this.run = run_;
		}
	
	}

	/**
	 * Builds every control of the upgrade screen. stage, group, the tables, the four money groups
	 * and all label and button arrays must already exist, because positions are read from them
	 * here.
	 */
	private void createButton(){
		// back
		Button btn = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1],  new Runnable() {
			@Override
			public void run() {
				back();
			}
		});
		// Shrunk to 90% before positioning, because the y below uses the new height.
		btn.setSize(btn.getWidth()*0.9f, btn.getHeight()*0.9f);
		// The layout assumes a 960×640 stage. This pins the back button to the left edge, 15 px
		// below the top.
		btn.setPosition(0,(640 - btn.getHeight()) - 15);
		stage.addActor(btn);

		// start
		btn = G.uiFactory.createButton(buttonAtlas.buttonStart[0], buttonAtlas.buttonStart[1],  new Runnable() {
			@Override
			public void run() {
				// Starts the game with the level and map style this screen was opened with.
				G.sceneManager.gotoScene(new JGUIGameScene(levelMap, styleMap));
			}
		});
		// 10 px in from the right edge, flush with the top.
		btn.setPosition(960 - btn.getWidth() - 10, 640 - btn.getHeight());
		group.addActor(btn);
		
		// Add More cash 
		btn = G.uiFactory.createButton(buttonAtlas.buttonAddCashShop[0], buttonAtlas.buttonAddCashShop[1],  new Runnable() {
			@Override
			public void run() {
				// Pushed, not swapped in, so this scene stays underneath the cash shop.
				G.sceneManager.pushScene(new JGUICashShopScene());
				G.flatformNative.analytic("UpgradeScreen", "Cashshop_upgrade", "Click");
			}
		});
		btn.setPosition(475, 640 - btn.getHeight() - 37);
		stage.addActor(btn);
		
		
		// skill
		buttonSkill = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectSkill[0], buttonAtlas.buttonSelectSkill[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonSkill);
				scalebutton(buttonSkill,buttonSkill ,buttonMagic ,buttonCharacter ,buttonPet, buttonReward );
				G.flatformNative.analytic("UpgradeScreen", "Skill", "Click");
			}
		});
		// Tabs sit on the group's top edge, overlapping it by 5 px.
		buttonSkill.setPosition(xDefault, group.getHeight() - 5 );
		// Inserting at index 0 draws each new tab beneath everything already in the group,
		// including earlier tabs.
		group.addActorAt(0,buttonSkill);
		
		// magic
		buttonMagic = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectMagic[0], buttonAtlas.buttonSelectMagic[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonMagic);
				scalebutton(buttonMagic, buttonSkill,buttonMagic ,buttonCharacter ,buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Magic", "Click");
			}
		});
		// Each tab is placed right after the previous one, so the tabs must be created in this
		// order.
		buttonMagic.setPosition(buttonSkill.getX()+0+buttonSkill.getWidth(), group.getHeight() - 5);
		group.addActorAt(0, buttonMagic);
		
		// character
		buttonCharacter = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectCharacter[0], buttonAtlas.buttonSelectCharacter[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonCharacter);
				scalebutton(buttonCharacter, buttonSkill,buttonMagic ,buttonCharacter ,buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Character", "Click");
			}
		});
		buttonCharacter.setPosition(buttonMagic.getX()+0+buttonMagic.getWidth(), group.getHeight() - 5);
		group.addActorAt(0, buttonCharacter);
		
		// Pet 
		buttonPet = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectPets[0], buttonAtlas.buttonSelectPets[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonPet);
				scalebutton(buttonPet, buttonSkill,buttonMagic ,buttonCharacter ,buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Pets", "Click");
			}
		});
		buttonPet.setPosition(buttonCharacter.getX()+0+buttonCharacter.getWidth(), group.getHeight() - 5);
		group.addActorAt(0, buttonPet);
		
		buttonReward = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectReward[0], buttonAtlas.buttonSelectReward[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonReward);
				scalebutton(buttonReward, buttonSkill,buttonMagic ,buttonCharacter ,buttonPet, buttonReward);
				G.flatformNative.analytic("UpgradeScreen", "Pets", "Click");
			}
		});
		buttonReward.setPosition(buttonPet.getX()+0+buttonPet.getWidth(), group.getHeight() - 5);
		group.addActorAt(0, buttonReward);
		
		
		
		
		buttonNextMC = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikNextMC(table_anim_mc, new Runnable() {
					@Override
					public void run() {
						if(hashMCList.size() >0){
							// Page index from the slide offset, e.g. an x of -2 × page width gives
							// 2; the cast truncates. hashMCList keys must run 0..size-1 in page
							// order, or get returns null.
							int index = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(index).checkSelectObjt(false);
							if(index == hashMCList.size() - 1){
								// Hides the clicked arrow on the last page; on any other page both
								// arrows are shown again.
								button.setVisible(false);
							}else{
								buttonNextMC.setVisible(true);
								buttonPreviewMC.setVisible(true);
							}
							
						}	
					}
				});
			}
		});
		// Next arrow 70 px in from the right edge, centred vertically; the preview arrow mirrors
		// it 70 px from the left.
		buttonNextMC.setPosition(table_character.getWidth() - buttonNextMC.getWidth() - 70, table_character.getHeight()/2 - buttonNextMC.getHeight()/2);
		table_character.addActor(buttonNextMC);
		
		buttonPreviewMC = new ScaleButton(buttonAtlas.preview, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikPreviewMC(table_anim_mc, new Runnable() {
					
					@Override
					public void run() {
						if(hashMCList.size() >0){
							int index = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(index).checkSelectObjt(false);
							if(index == 0) {
								button.setVisible(false);
							}else{
								buttonPreviewMC.setVisible(true);
								buttonNextMC.setVisible(true);
							}
						}
					}
				});
				
			}
		});
		// Hidden at start because the view opens on the first page, where there is nothing to go
		// back to.
		buttonPreviewMC.setVisible(false);
		buttonPreviewMC.setPosition(70, table_character.getHeight()/2 - buttonPreviewMC.getHeight()/2);
		table_character.addActor(buttonPreviewMC);
		
		
		
		buttonNextPet = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikNextMC(table_anim_pet, new Runnable() {
					@Override
					public void run() {
						if(hashPetsList.size() >0) {
							// Same page-index rule as the character list, with hashPetsList keys
							// 0..size-1.
							int index = (int) Math.abs(table_anim_pet.getX() / table_pets.getWidth());
							hashPetsList.get(index).checkSelectObjt(false);
							if(index == hashPetsList.size() - 1) {
								button.setVisible(false);
							}else{
								buttonPreviewPet.setVisible(true);
								buttonNextPet.setVisible(true);
							}
						}
							
					}
				});
			}
		});
		buttonNextPet.setPosition(table_pets.getWidth() - buttonNextPet.getWidth() - 70, table_pets.getHeight()/2 - buttonNextPet.getHeight()/2);
		table_pets.addActor(buttonNextPet);
		
		buttonPreviewPet = new ScaleButton(buttonAtlas.preview, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikPreviewMC(table_anim_pet, new Runnable() {
					
					@Override
					public void run() {
						if(hashPetsList.size() >0){
							int index = (int) Math.abs(table_anim_pet.getX() / table_pets.getWidth());
							hashPetsList.get(index).checkSelectObjt(false);
							if(index == 0){
								button.setVisible(false);
							}else{
								buttonPreviewPet.setVisible(true);
								buttonNextPet.setVisible(true);
							}
						}
						
					}
				});
			}
		});
		buttonPreviewPet.setVisible(false);
		buttonPreviewPet.setPosition(70, table_pets.getHeight()/2 - buttonPreviewPet.getHeight()/2);
		table_pets.addActor(buttonPreviewPet);
		
		
		
	
		
		// Slot i maps to a tab: 0 skill, 1 magic, 2 character, 3 pets. Slots past 3 are created
		// but never added to a group. All label and button arrays must be at least as long as
		// buttonUnlock.
		for(int i = 0; i < buttonUnlock.length; i++){
			//all button
			buttonUnlock[i] = new CreateButton(buttonAtlas.buttonUnLock[0], buttonAtlas.buttonUnLock[1], new Runnable() {
				
				@Override
				public void run() {
					
				}
			});
			buttonUprage[i] = new CreateButton(buttonAtlas.buttonUseUpgrade[0], buttonAtlas.buttonUseUpgrade[1], new Runnable() {
				@Override
				public void run() {
				}
			});
			buttonEquip[i] = new CreateButton(buttonAtlas.buttonEquip[0], buttonAtlas.buttonEquip[1], new Runnable() {
				@Override
				public void run() {
				}
			});
			
			strTitleObject[i] = new MultiColorLable("Title "+i, G.uiFactory.labelstyleFontButton);
			strInfoCurrentObject[i] = new MultiColorLable("Info Current "+i, G.uiFactory.labelstyleFont32);
			strInfoCurrentObject[i].setSize(group_sklill.getWidth()/2 - 30, 100);
			strInfoCurrentObject[i].setWrap(true);
			// label aligned left, lines centered
			strInfoCurrentObject[i].setAlignment(8, 1);
			strNextObject[i] = new MultiColorLable(" "+i, G.uiFactory.labelstyleFont32);
			strPrequete[i] = new MultiColorLable("Requite "+i, G.uiFactory.labelstyleFont32);
			strPrequete[i].setColor(Color.GREEN);
			strNextObject[i].setColor(Color.RED);
			
			strTitleObject[i].setPosition(70, 130);
			strInfoCurrentObject[i].setPosition(70, 50);
			strPrequete[i].setPosition(70, 50);
			strNextObject[i].setPosition(250, 50);
			
			if(i == 0) {
				//skill 
				buttonUnlock[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + 20, groupSkillMoney.getY() + groupSkillMoney.getHeight()/3);
				buttonUprage[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + 20, groupSkillMoney.getY() + groupSkillMoney.getHeight()/2);
				buttonEquip[i].setPosition(groupSkillMoney.getX() + groupSkillMoney.getWidth() + 20, groupSkillMoney.getY());
				
				group_sklill.addActor(buttonUnlock[i]);
				group_sklill.addActor(buttonUprage[i]);
				group_sklill.addActor(buttonEquip[i]);
				
				group_sklill.addActor(strTitleObject[i]);
				group_sklill.addActor(strInfoCurrentObject[i]);
				group_sklill.addActor(strNextObject[i]);
				group_sklill.addActor(strPrequete[i]);
			
			}else if(i == 1){
				//magic 
				buttonUnlock[i].setPosition(groupMagicMoney.getX() + groupMagicMoney.getWidth() + 20, groupMagicMoney.getY() + groupMagicMoney.getHeight()/3);
				buttonUprage[i].setPosition(groupMagicMoney.getX() + groupMagicMoney.getWidth() + 20, groupMagicMoney.getY() + groupMagicMoney.getHeight()/2);				
				buttonEquip[i].setPosition(groupMagicMoney.getX()+ groupMagicMoney.getWidth() + 20, groupMagicMoney.getY());
				
				group_magic.addActor(buttonUnlock[i]);
				group_magic.addActor(buttonUprage[i]);
				group_magic.addActor(buttonEquip[i]);
				
				group_magic.addActor(strTitleObject[i]);
				group_magic.addActor(strInfoCurrentObject[i]);
				group_magic.addActor(strNextObject[i]);
				group_magic.addActor(strPrequete[i]);
			
			}else if (i == 2) {
				//character
				buttonUnlock[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + 20, groupCharacterMoney.getY() + groupCharacterMoney.getHeight()/3);
				buttonUprage[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + 20, groupCharacterMoney.getY() + groupCharacterMoney.getHeight()/2);				
				buttonEquip[i].setPosition(groupCharacterMoney.getX() + groupCharacterMoney.getWidth() + 20, groupCharacterMoney.getY());
				
				group_Character.addActor(buttonUnlock[i]);
				group_Character.addActor(buttonUprage[i]);
				group_Character.addActor(buttonEquip[i]);
				group_Character.addActor(strTitleObject[i]);
				group_Character.addActor(strInfoCurrentObject[i]);
				group_Character.addActor(strNextObject[i]);
				group_Character.addActor(strPrequete[i]);
			
			}else if (i == 3) {
				// Pets
				buttonUnlock[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + 20, groupPetsMoney.getY() + groupPetsMoney.getHeight()/3);
				buttonUprage[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + 20, groupPetsMoney.getY() + groupPetsMoney.getHeight()/2);				
				buttonEquip[i].setPosition(groupPetsMoney.getX() + groupPetsMoney.getWidth() + 20, groupPetsMoney.getY());
				
				group_pets.addActor(buttonUnlock[i]);
				group_pets.addActor(buttonUprage[i]);
				group_pets.addActor(buttonEquip[i]);
				
				
				group_pets.addActor(strTitleObject[i]);
				group_pets.addActor(strInfoCurrentObject[i]);
				group_pets.addActor(strNextObject[i]);
				group_pets.addActor(strPrequete[i]);
			}

			// All action buttons start hidden; something else must show the right one per item.
			buttonUnlock[i].setVisible(false);
			buttonUprage[i].setVisible(false);
			buttonEquip[i].setVisible(false);
			
		}
		
		// Full-width strip 200 px tall along the top of the stage.
		tabRequite = new Table();
		tabRequite.setSize(960, 200);
		tabRequite.setPosition(0, 640 - tabRequite.getHeight());
		stage.addActor(tabRequite);	
		
		
		
	}
	
	
}
