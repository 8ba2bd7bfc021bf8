package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.scenes.JScene;

// This excerpt of the scene class holds the upgrade screen's used-item images, the
// mission panel, the level-requirement text and the money labels.
public class JGUIUpgradeScene extends JScene 
	{		
		private Label moneyDiamonCharacter;
		private Label moneyDiamonMagic;
		private Label moneyDiamonPets;
		private Label moneyDiamonSkill;
		private Label moneyEggCharacter;
		private Label moneyEggMagic;
		private Label moneyEggPets;
		private Label moneyEggSkill;
		private Label money_diamon;
		private Label money_egg;
		private Image usedCharacter;
		private Image usedPet;
		private R.ButtonAtlas buttonAtlas;
		private R.MissinAtlas missionAtlas;
		private R.CommonAtlas commonAtlas;
		private Image[] usedMagic;
		private String strLevelMC;
		private String strLevelAffter;
		private final String[][] strNameObject;
		float zizeScale;
		float sizeX;
		float maxScale;
		float minScale;
		int xDefault;
		
		/**
		 * Reuses the one image per magic slot. It is detached and re-added at child index 3, so
		 * the group's draw order stays fixed whether the image is new or moved. The badge sits at
		 * the top-right corner, inset by its size times sizeX.
		 */
		private void createUsedMagic(int index,Group usegroup,boolean isAction)
		{
			if (usedMagic[index]!=null) {
				usedMagic[index].remove();
				usedMagic[index].setPosition(usegroup.getWidth() - usedMagic[index].getWidth()*sizeX, usegroup.getHeight() - usedMagic[index].getHeight()*sizeX);
				usegroup.addActorAt(3, usedMagic[index]);
			}
			else
			{
				usedMagic[index] = new Image(buttonAtlas.equipted);
				usedMagic[index].setSize(usedMagic[index].getWidth()*zizeScale, usedMagic[index].getHeight()*zizeScale);
				usedMagic[index].setPosition(usegroup.getWidth() - usedMagic[index].getWidth()*sizeX, usegroup.getHeight() - usedMagic[index].getHeight()*sizeX);
				usegroup.addActorAt(3, usedMagic[index]);
			}
			// The image is always non-null here, so isAction alone decides the pop. It starts at
			// 5x and bounces back to 1x over 0.5 s around its centre.
			if (isAction && usedMagic[index]!=null) 
			{
				usedMagic[index].setOrigin(usedMagic[index].getWidth()/2, usedMagic[index].getHeight()/2);
				usedMagic[index].setScale(5);
				usedMagic[index].addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
			}
		}
		
		/**
		 * Same reuse rule as the magic badge. The image is 60x60 on first creation and centred
		 * horizontally 10 px above the group's bottom.
		 */
		private void createUsedMc(Group usegroup,boolean isAction)
		{
			if (usedCharacter!=null) {
				usedCharacter.remove();
				usedCharacter.setPosition(usegroup.getWidth()/2 - usedCharacter.getWidth()/2, 10);
				usegroup.addActor(usedCharacter);
			}
			else
			{
				usedCharacter = new Image(buttonAtlas.equipted);
				usedCharacter.setSize(60, 60);
				usedCharacter.setPosition(usegroup.getWidth()/2 - usedCharacter.getWidth()/2, 10);
				usegroup.addActor(usedCharacter);
			}
			if (isAction && usedCharacter!=null) {
				// The origin is at the bottom centre, so the 5x pop shrinks down onto the base
				// instead of around the middle.
				usedCharacter.setOrigin(usedCharacter.getWidth()/2, 0);
				usedCharacter.setScale(5);
				usedCharacter.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
			}
			
		}
		
		/**
		 * Same reuse rule. The pet badge is placed 60 px below the group's bottom edge, starting
		 * at its horizontal centre.
		 */
		private void createUsedPet(Group usegroup,boolean isAction)
		{
			if (usedPet!=null) {
				usedPet.remove();
				usedPet.setPosition(usegroup.getWidth()/2, -60);
				usegroup.addActor(usedPet);
			}
			else
			{
				usedPet = new Image(buttonAtlas.equipted);
				usedPet.setSize(60, 60);
				usedPet.setPosition(usegroup.getWidth()/2, -60);
				usegroup.addActor(usedPet);
			}
			if (isAction && usedPet!=null) {
				usedPet.setOrigin(usedPet.getWidth()/2, 0);
				usedPet.setScale(5);
				usedPet.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
			}
		}
		
		/**
		 * Rebuilds the mission panel inside the given group. Old actions and children are cleared
		 * first so repeated calls do not stack panels. The group takes the board's doubled region
		 * size.
		 */
		private Group groupMission(Group group,DataMission mission)
		{
			NicePachNode node = new NicePachNode(missionAtlas.boardDetail, 15, 15, 15, 15);
			node.setSize(missionAtlas.boardDetail.getRegionWidth()*2, missionAtlas.boardDetail.getRegionHeight()*2);
			if (group!=null) {
				group.clearActions();
				group.clear();
			}
			group.setSize(node.getWidth(), node.getHeight());
			group.setOrigin(group.getWidth()/2, group.getHeight()/2);
			group.addActor(node);
			Label lable = new Label(mission.getTitle(), G.uiFactory.labelstyleFont32);
			lable.setSize(group.getWidth()/2, group.getHeight());
			lable.setWrap(true);
			// Alignment 1 centres the title inside the left half of the panel.
			lable.setAlignment(1);
			group.addActor(lable);
			// The progress bar and its "current/target" count appear only while the mission is
			// incomplete.
			if (!Helper.checkComleteMission(mission)) {
				ProcessBar bar = new ProcessBar(mission.getNumber(), missionAtlas.barMission[0], missionAtlas.barMission[1], missionAtlas.barMission[0]);
				bar.updateHorizontal(Helper.getRequestMission(mission.getID(), mission.getIndex()));
				bar.setPosition(group.getWidth()-bar.getWidth()*1.1f, group.getHeight()/2);
				group.addActor(bar);
				Label laCount = new Label(Helper.getRequestMission(mission.getID(), mission.getIndex()) + "/"+mission.getNumber(), G.uiFactory.labelstyleFont32);
				// The count is a child of the bar, so its position is relative to the bar. The -8
				// lowers it from exact centre.
				laCount.setPosition(bar.getWidth()/2 - laCount.getPrefWidth()/2, bar.getHeight()/2-laCount.getPrefHeight()/2-8);
				bar.addActor(laCount);
				
			}
			Label lablePrice = new Label("Reward :", G.uiFactory.labelstyleFont32);
			lablePrice.setPosition(group.getWidth() - 300, 15);
			lablePrice.setColor(Color.YELLOW);
			group.addActor(lablePrice);
			Image imgPrice;
			// A unit of 1 rewards diamonds; every other unit shows the egg icon. The two icons are
			// shrunk by different amounts, 5 px and 20 px.
			if (mission.getUnit() == 1) {
				imgPrice = new Image(commonAtlas.diamond);
				imgPrice.setSize(imgPrice.getWidth()-5, imgPrice.getHeight()-5);
				imgPrice.setPosition(lablePrice.getX()+lablePrice.getPrefWidth()+10, lablePrice.getY());
				group.addActor(imgPrice);
			}
			else
			{
				imgPrice = new Image(commonAtlas.egg);
				imgPrice.setSize(imgPrice.getWidth()-20, imgPrice.getHeight()-20);
				imgPrice.setPosition(lablePrice.getX()+lablePrice.getPrefWidth()+10, lablePrice.getY());
				group.addActor(imgPrice);
			}
			Label labelPrice = new Label("X "+mission.getReward(), G.uiFactory.labelstyleFont32);
			float x = imgPrice.getX();
			labelPrice.setPosition(imgPrice.getWidth() + x +10, lablePrice.getY());
			group.addActor(labelPrice);
			return group;
		}
		
		
		/**
		 * typeP 0 checks gold and 1 checks diamonds; any other type is never affordable. The test
		 * is >=, so a need of 0 always passes for types 0 and 1.
		 */
		private boolean hasMoney(int typeP,int need)
		{
			if (typeP == 0) {
				if (G.config.getGold()>=need) {
					return true;
				}
				else return false;
			}
			else if (typeP == 1) {
				if (G.config.getDiamon()>=need) {
					return true;
				}
				else return false;
			}
			return false;
		}
		
		/**
		 * Builds the unmet requirements for the next level (level 3 reads index 4). An empty
		 * string means nothing is missing. Type 1 is read only below index 20, type 2 never adds
		 * text, and type 3 has no index bound.
		 */
		private String prequiteLevelMCNext(int types,int skill,int level) 
		{
			String str = "";
			int index = level + 1;
			if (index<20 && types == 1) {
				// Skills 0-2, 3-5 and 6-8 read rows 0-2 of the lava, thunder and kame tables. The
				// second and third skill of each trio also require the previous skill, skill-1, to
				// reach a level.
				switch (skill) {
				case 0:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][index])+" ";
					}
					break;
				case 1:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][index])+" ";
					}
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index]);
					}
					break;
				case 2:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][index])+" ";
					 }
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index]);
					}
					break;
				case 3:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][index])+" ";
					}
					break;
				case 4:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][index])+" ";
					}
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index]);
					 }
					break;
				case 5:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][index])+" ";
					}
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index]);
					}
					break;
				case 6:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][index])+" ";
					}
					break;
				case 7:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][index])+" ";
					}
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][index]);
					}
					break;
				case 8:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][index])+" ";
					}
					if (G.config.getLevelSpecialSkillPLayer(skill-1)<G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index])) {
						str += strNameObject[1][skill-1]+strLevelAffter+G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][index]);
					}
					break;
				default:
					break;
				}
			}
			else if (types == 2) 
			{
				switch (skill) {
				default:
					break;
				}
			}
			else if (types == 3) {
				switch (skill) {
				case 0:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[index])+" ";
					}
					break;
				case 1:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[index])+" ";
					}
					break;
				case 2:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[index])+" ";
					}
					break;
				default:
					break;
				}
			}
			return str.trim();
		}
		
		/**
		 * The active button grows to maxScale and the others shrink to minScale. All buttons in
		 * the list are laid out left to right from xDefault using unscaled widths. With xDefault
		 * 10 and 100-wide buttons, they land at 10, 110 and 210. The active button is positioned
		 * only if it is also in the list.
		 */
		private void scalebutton(ButtonImage active, ButtonImage ...deactive)
		{
			active.setScale(maxScale);
			int xOld = xDefault;
			for (int i = 0; i < deactive.length; i++) {
				if (active!=deactive[i]) {
					deactive[i].setScale(minScale);
				}
				deactive[i].setX(xOld);
				xOld += deactive[i].getWidth();
			}
		}
		
		/**
		 * numbType 0 is eggs and 1 is diamonds; other types change nothing. numbShip 0-3 selects
		 * skill, magic, character or pets. The other currency's label is zeroed and the wallet
		 * total is refreshed.
		 */
		private void setMoneyInfo(int numbShip,int numbType,int numbCose)
		{
			if (numbType == 0) {
				if (numbShip == 2) {
					moneyEggCharacter.setText(numbCose+"");
					moneyDiamonCharacter.setText("0");
				}
				else if (numbShip == 1) {
					moneyEggMagic.setText(numbCose+"");
					moneyDiamonMagic.setText("0");
				}
				else if (numbShip == 3) {
					moneyEggPets.setText(numbCose+"");
					moneyDiamonPets.setText("0");
				}
				else if (numbShip == 0) {
					moneyEggSkill.setText(numbCose+"");
					moneyDiamonSkill.setText("0");
				}
				money_egg.setText(G.config.getGold()+"");
			}
			else if (numbType == 1) {
				if (numbShip == 2) {
					moneyDiamonCharacter.setText(numbCose+"");
					moneyEggCharacter.setText("0");
				}
				else if (numbShip == 1) {
					moneyDiamonMagic.setText(numbCose+"");
					moneyEggMagic.setText("0");
				}
				else if (numbShip == 3) {
					moneyDiamonPets.setText(numbCose+"");
					moneyEggPets.setText("0");
				}
				else if (numbShip == 0) {
					moneyDiamonSkill.setText(numbCose+"");
					moneyEggSkill.setText("0");
				}
				money_diamon.setText(G.config.getDiamon()+"");
			}
		}
		
	}
