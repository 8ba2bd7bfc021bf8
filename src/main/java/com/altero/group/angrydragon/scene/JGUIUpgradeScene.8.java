package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

/**
 * Upgrade screen where each skill icon shows its level and drives the shared unlock, upgrade and
 * equip buttons at index 0.
 */
public class JGUIUpgradeScene extends JScene{
	private R.ButtonAtlas buttonAtlas;
	private CreateButton[] buttonEquip, buttonUnlock, buttonUprage;

	/**
	 * One gun skill icon. It shows a lock while the skill is locked and a level label once it is
	 * owned.
	 */
	public class SkillGroup extends  Group{
		private Label levelLable;
		private TextureRegion border;
			
		private int id = 0 ;
		private Image lock;
		
		public SkillGroup(TextureRegion content , TextureRegion border, int id) {
			this.id = id;
			this.border = border;
			createContent(content);
			checkUsed();
			
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The border is drawn before the panel is refreshed, then the click goes on to
					// the base listener.
					createBorder(SkillGroup.this, SkillGroup.this.border);
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
			
		}	
		
		/**
		 * Refreshes the panel for this skill's stored level. Below 0 means locked and offers
		 * unlock. 0 to 18 offers upgrade and equip. 19 or more offers equip only. Each call
		 * replaces the button runnables, so they always act on the level read here.
		 */
		private void checkSkillUpgrade(){
			final int level = G.config.getlevelSkill(id);
			if(level < 0){				
				//don't has Skill , show firstUnlock
				visiableUpgradeAndEqiup(0, 0, level, id);
				setTextInfo(id, 0, 0, level);
				buttonUnlock[0].setRunable(new Runnable() {
					
					public void run() {
						boolean enoughMoney = true, unLock = false;
						switch (id) {
						case 0:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Unlock");
							// Price index 0 is the unlock cost. The money check and the charge use
							// the same two values, so nothing is taken unless the check passes.
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));
								unLock = true;
							}							
							break;
						case 1:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Unlock");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 2:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Unlock");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 3:														
							G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Unlock");					
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 4:
							G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Unlock");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 5:
							G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Unlock");							
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 6:
							G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Unlock");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
								unLock = true;
							}
							break;
						case 7:
							G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Unlock");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]),
										G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
								unLock = true;
							}							
							break;
						}

						if(unLock){
							// `lock` exists only if the skill was still locked when this group was
							// built. This branch runs only while the level is below 0.
							lock.remove();
							G.config.increaseSkill(id);
							// The label always shows stored level + 1, so stored level 0 reads
							// "1".
							createTextLevelSkill(G.config.getlevelSkill(id)+1 +"");
							checkSkillUpgrade();
							setTextMoneyUpgrade();
							AudioManager.playSound(G.r.soundUnlock);
						}else if(!enoughMoney){
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
					}	
				});			
				
			}else if(level >= 0 && level <19){
				visiableUpgradeAndEqiup(0, 1, level, id);
				setTextInfo(id, 0, 1, level);
				// The runnable captures `level` at bind time, so each price lookup uses index
				// level + 1. For example, stored level 0 (shown as "1") charges index 1. The top
				// reachable index is 19, so every price array needs at least 20 entries.
				buttonUprage[0].setRunable(new Runnable() {//max 19
					
					public void run() {
						boolean enoughMoney = true, upgrade = false;
						int  nextLevel  = level +1;
						switch (id) {
						case 0:
							G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[nextLevel]));
								upgrade = true;
							}							
							break;
						case 1:
							G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 2:
							G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 3:
							G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 4:
							G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 5:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 6:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[nextLevel]));
								upgrade = true;
							}
							break;
						case 7:
							G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Upgrade");
							enoughMoney = JGUIUpgradeScene.this.hasMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[nextLevel]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[nextLevel]));
							if (enoughMoney) {
								Helper.decreaseMoney(G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[nextLevel]),
										G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[nextLevel]));
								upgrade = true;
							}							
							break;
						}

						if(upgrade){
							G.config.increaseSkill(id);
							createTextLevelSkill((G.config.getlevelSkill(id)+1)+"");
							// Must run after increaseSkill so the buttons are bound again with the
							// new level. Otherwise the next click would charge the same nextLevel
							// again.
							checkSkillUpgrade();
							// This receives the displayed level (stored + 1) after the increment,
							// not the stored level.
							G.config.setUpgradeSkill(G.config.getlevelSkill(id) + 1);
							setTextMoneyUpgrade();
							AudioManager.playSound(G.r.soundUpgradeSucess);
						}else if(!enoughMoney){						
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
					}
				});		
				
				// Equip is bound only once the skill is owned. Locked skills get no equip action
				// here.
				buttonEquip[0].setRunable(new Runnable() {
					
					public void run() {						
						setSelectID();
						checkSkillUpgrade();
					}
				});
				
			}else if(level > 0 && level >= 19) {				//full upgrade skill
				visiableUpgradeAndEqiup(0, 2, level, id);
				setTextInfo(id, 0, 2, level);
				buttonEquip[0].setRunable(new Runnable() {
					
					public void run() {
						setSelectID();
						checkSkillUpgrade();
					}
				});
				
			}

		}
		/**
		 * Returns true when the label already existed and was only updated, and false when it was
		 * created.
		 */
		private boolean createTextLevelSkill(String text){
			boolean duplicated = true;
			
			if(levelLable != null){
				levelLable.setText(text);
			}else{
				duplicated = false;
				levelLable = new Label(text, G.uiFactory.labelstyleFont32);
				levelLable.setWidth(50);
				// 1 = centered
				levelLable.setAlignment(1);
				// This depends on the group size set in createContent, which places the label 2 px
				// from the right edge.
				levelLable.setPosition(getWidth() - levelLable.getWidth() -2, 10);
				addActor(levelLable);
			}
			
			return duplicated;
			
		}

		private void checkUsed(){			
			// A negative selected id means no gun is equipped, so no group gets the used mark.
			if(G.config.isSelectedGunID() >= 0){
				if(G.config.isSelectedGunID() == id){					
					createUsedGun(this, false);
				}	
			}		
			
		}
		
		/**
		 * The group takes the content image's size. This must happen before createTextLevelSkill,
		 * which positions the label from getWidth().
		 */
		private void createContent(TextureRegion content){
			if(G.config.getlevelSkill(id) < 0){
				Image img_content = new Image(content);
				setSize(img_content.getWidth(), img_content.getHeight());
				addActor(img_content);
				//skill still locked => cover it with the lock image
				lock = new Image(buttonAtlas.lockSkill);
				// The lock matches the content size so it covers the whole icon until it is
				// unlocked.
				lock.setSize(img_content.getWidth(), img_content.getHeight());
				addActor(lock);
			}else{				//already have skill
				Image img_content = new Image(content);
				setSize(img_content.getWidth(), img_content.getHeight());
				addActor(img_content);	
				
				createTextLevelSkill(G.config.getlevelSkill(id)+1 +"");
				
			}
			
		}
		
		private void setSelectID(){
			// A negative id is never stored as the selected gun.
			if(id >=0){
				G.config.setSelectedGunID(id);
				createUsedGun(this, true);

				if(id == 0){
					G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Equip");
					
				} else if(id == 1){
					G.flatformNative.analytic("UpgradeScreen", "Skill_Comet", "Equip");
				} else if(id == 2){
					G.flatformNative.analytic("UpgradeScreen", "Skill_BoltBall", "Equip");
				} else if(id == 3){
					G.flatformNative.analytic("UpgradeScreen", "Skill_IceBall", "Equip");
				} else if(id == 4){
					G.flatformNative.analytic("UpgradeScreen", "Skill_FireWorks", "Equip");
				} else if(id == 5){
					G.flatformNative.analytic("UpgradeScreen", "Skill_Following", "Equip");
				} else if(id == 6){
					G.flatformNative.analytic("UpgradeScreen", "Skill_Twisted", "Equip");
				} else if(id == 7){
					G.flatformNative.analytic("UpgradeScreen", "Skill_SweepingFire", "Equip");
				}

			}
		}
		/**
		 * With check true, only the group matching the equipped gun is highlighted and refreshed.
		 * With false, this group is highlighted and refreshed unconditionally.
		 */
		public void checkSelectObjt(boolean check) {
			if (check) {
				if(G.config.isSelectedGunID() ==id){
					createBorder(this, border);	
					checkSkillUpgrade();
				}
			} else {
				createBorder(this, border);		
				checkSkillUpgrade();
			}

		}	
				
	}
	
	/**
	 * One magic skill icon. It is marked as used when it matches the lava, thunder or kame
	 * selection.
	 */
	public class SkillSpecialGroup extends  Group{
		private Label levelLable;
		private TextureRegion border;
			
		private int id = 0 ;
		private Image lock;
		
		public SkillSpecialGroup(TextureRegion content , TextureRegion border, int id) {
			this.id = id;
			this.border = border;
			createContent(content);
			checkCreateUsed();
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					createSpecialBorder(SkillSpecialGroup.this, SkillSpecialGroup.this.border);
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
			
		}

		private void checkCreateUsed() {
			// The lava, thunder and kame selections are tested in that order, and only the first
			// match is marked. Each kind is skipped while its index is negative.
			if (G.config.indexSelectLava >= 0 && G.config.isSelectedMagicLavaID() == id) {
				createUsedMagic(0, this, false);
			} else if(G.config.indexSelectThunder >= 0 && G.config.isSelectedMagicThunderID() == id) {
				createUsedMagic(1, this, false);
			} else if(G.config.indexSelectKame >= 0 && G.config.isSelectedMagicKameID() == id){
				createUsedMagic(2, this, false);
			}
		}
		
	}

}
