package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene{
	private Stage stage;
	private ButtonImage buttonSkill;
	private ButtonImage buttonCharacter;
	private ButtonImage buttonMagic;
	private ButtonImage buttonPet;
	private ButtonImage buttonReward;
	private Group group;
	private Group group_sklill;
	private Group group_magic;
	private Group group_Character;
	private Group group_pets;
	private Group group_reward;
	private Group groupSkillMoney;
	private Group groupMagicMoney;
	private Group groupCharacterMoney;
	private Group groupPetsMoney;
	private final int STATUS_UPGADE_LOCK = 0;
	private final int STATUS_UPGADE_UNLOCK = 1;
	private final int STATUS_UPGADE_UNLOCK_MAX = 2;
	private final int POS_TABLE_SKILL = 0;
	private final int POS_TABLE_MAGIC = 1;
	private final int POS_TABLE_CHARACTER = 2;
	private final int POS_TABLE_PETS = 3;
	private Image imFogBoard = null;
	private Table tabRequite;
	private Label alertRequite[] = new Label[4];
	
	
	private ScaleButton buttonNextMC;
	private ScaleButton buttonNextPet;
	private ScaleButton buttonPreviewMC;
	private ScaleButton buttonPreviewPet;
	
	private R.ButtonAtlas buttonAtlas = null;
	private R.PlayerAtlas atlasPlayer = null;
	private R.MissinAtlas missionAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	
	private Label moneyEggSkill;
	private Label moneyDiamonSkill;
	private Label moneyDiamonMagic;
	private Label moneyEggMagic;
	private Label moneyEggCharacter;
	private Label moneyDiamonCharacter;
	private Label moneyEggPets;
	private Label moneyDiamonPets;
	
	private Image borderSkill = null;
	private Image borderSpecialSkill = null;
	private Image usedMagic[] = new Image[3];
	
	private Image usedCharacter;
	private Image lockMC[] = new Image[3];
	private Image usedPet;
	private Image lockPet[] = new Image[3];
	private Image usedGun;
	
	private Label hp_mc;
	private Label mana_mc;
	private Label money_egg;
	private Label money_diamon;
	
	/**
	 * Each array has one slot per POS_TABLE_* index (0–3).
	 */
	private CreateButton buttonUprage[] = new CreateButton[4];
	private CreateButton buttonUnlock[] = new CreateButton[4];
	private CreateButton buttonEquip[] =  new CreateButton[4];
	
	private MultiColorLable[] strTitleObject = new MultiColorLable[4];
	private MultiColorLable[] strNextObject = new MultiColorLable[4];
	private MultiColorLable[] strInfoCurrentObject = new MultiColorLable[4];
	private MultiColorLable[] strPrequete = new MultiColorLable[4];
	
	private Table tableMission;
	private Table table_character;
	private Table table_anim_mc;
	private Table table_anim_pet;
	private Table table_pets;
	private Table table_magic;
	private Table table_skill;
	
	private HashMap<Integer, SkillSpecialGroup> hashSpecialList = new HashMap<Integer, SkillSpecialGroup>();
	private HashMap<Integer, SkillGroup> hashSkillList = new HashMap<Integer, SkillGroup>();
	private HashMap<Integer, GroupMC> hashMCList = new HashMap<Integer, GroupMC>();
	private HashMap<Integer, GroupPet> hashPetsList = new HashMap<Integer, GroupPet>();
	
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
	private int levelMap = 0;
	private boolean isClick = true;
	private boolean missionClaim = false;
	private String strLevelMC = "Player Level ";
	private String strLevelAffter = " Level ";
	boolean isShowReward = false;
	/**
	 * The rows follow the POS_TABLE_* order: skill, magic, character, pets. The four-slot arrays
	 * above use the same indices.
	 */
	private final String strNameObject[][] = {
			{"Fireball","Comet","Bolt Ball","Ice Ball","Fireworks","Following","Twisted","Sweeping fire"},
			{"Lava","Meteor","Mega Meteor","Lighting","Thunder Storm","Mega Storm","Kame","Kamejoko","Mega kame"},
			{"Thorn","ERROL","Dagura"},
			{"Ruby","Dakota","Loki"}};
	
	private final String strNext = "Next : ";
	private final String strManaNext = "Next Mana : ";
	private final String strHPNext = "Next HP : ";
	private final String strCurrent = "Damage : ";
	private final String strLimit = "Max";
	
	float zizeScale = 0.25f;
	float sizeX = 1f;
	float scaleGun = 0.3f;
	float xGun = 0.9f;
	
	float maxScale = 1f;
	float minScale = 0.8f;
	int xDefault = 30;
	private Runnable runBack;
	public JGUIUpgradeScene(int levelMap,JGUIGameScene.STYLE_MAP state,Runnable runBack){
		this.runBack = runBack;
		this.styleMap = state;
		this.levelMap = levelMap;
	}
	
	private void addTextRequite(String text){
	
			final Label requite = new Label(text,G.uiFactory.labelstyleFont32);
			// The message fades to 40% alpha over 2 seconds and then detaches itself. Each call
			// adds its own row, so several messages can stack.
			requite.addAction(Actions.sequence(JActions.alpha(0.4f, 2f),Actions.run(new Runnable() {
				
				@Override
				public void run() {
					requite.clearActions();
					requite.clear();
					requite.remove();
				}
			})));
			requite.setColor(Color.RED);
			requite.setAlignment(Align.center);
			tabRequite.add(requite);
			tabRequite.row();
	
	}
	
	private void checkButtonChangeFrame(ButtonImage button){
		// The tabs are exclusive: the chosen button's group is shown and the other buttons are set
		// up(false). A button that is none of the five changes nothing.
		if(button == buttonSkill){
			buttonCharacter.setUp(false);
			buttonMagic.setUp(false);
			buttonPet.setUp(false);
			buttonReward.setUp(false);
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(true);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else if(button == buttonCharacter){			
			buttonMagic.setUp(false);
			buttonSkill.setUp(false);
			buttonPet.setUp(false);
			buttonReward.setUp(false);
			group_Character.setVisible(true);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else if(button == buttonPet){
			buttonCharacter.setUp(false);
			buttonMagic.setUp(false);
			buttonSkill.setUp(false);
			buttonReward.setUp(false);
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(true);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else if(button == buttonMagic){
			buttonCharacter.setUp(false);
			buttonPet.setUp(false);
			buttonSkill.setUp(false);
			buttonReward.setUp(false);
			group_Character.setVisible(false);
			group_magic.setVisible(true);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(false);
			imFogBoard.setVisible(true);
		}
		else if(button == buttonReward){
			buttonCharacter.setUp(false);
			buttonPet.setUp(false);
			buttonSkill.setUp(false);
			buttonMagic.setUp(false);
			group_Character.setVisible(false);
			group_magic.setVisible(false);
			group_pets.setVisible(false);
			group_sklill.setVisible(false);
			group_reward.setVisible(true);
			// Only the reward tab hides the fog board.
			imFogBoard.setVisible(false);
		}
			
	}
	
	public class CreateButton extends Button{
		private Runnable run = null;
		
		public CreateButton(TextureRegion up,TextureRegion down,Runnable run){
			super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
			this.run = run;
			// The click listener is attached only if a Runnable is given here. setRunable later
			// swaps the action of an existing listener, but it cannot add a listener to a button
			// built with null.
			if(this.run != null){
				this.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						AudioManager.playSound(G.uiFactory.soundClick);
						CreateButton.this.run.run();
					}
				});
			}
		}
		public void setRunable(Runnable run){
			this.run = run;
		}
	}
	
	/**
	 * One borderSkill image is shared and moved between groups, so only one group shows it at a
	 * time. targetBorder is used only on the first call; later calls keep the first texture.
	 */
	private void createBorder(Group target,TextureRegion targetBorder){
		if(borderSkill != null){
			borderSkill.remove();
			// Index 2 draws the border above the group's first two children and below the rest.
			// libGDX appends it when the group has fewer children.
			target.addActorAt(2, borderSkill);
		}else{
			borderSkill = new Image(targetBorder);
			target.addActorAt(2, borderSkill);
		}
	}
	
	// Slides the table one page to the left unless it already shows the last page.
	private void clikNextMC(final Table table,final Runnable run){
		// isClick blocks a second slide while one is running. It is set back to true only when the
		// move ends, so the callback always sees the table already in its new position.
		if(isClick){
			// The table's X only goes from 0 down to minus (table width − one page), with one page
			// being table_character's width, even when the pets table is passed. For example, with
			// a 900-wide table and 300-wide pages, X steps 0 → −300 → −600 and then stops, because
			// |−600| is not less than 600.
			if(Math.abs(table.getX()) < table.getWidth() - table_character.getWidth()){
				isClick = false;
				table.addAction(Actions.sequence(JActions.moveXTo(table.getX()-table_character.getWidth(), 0.3f,Interpolation.exp10In),Actions.run(new Runnable() {
					@Override
					public void run() {
						isClick = true;
						if(run != null){
							run.run();
						}
					}
				})));
			}
		}
	}
	// Slides the table one page to the right unless it already shows the first page.
	private void clikPreviewMC(final Table table,final Runnable run){
		if(isClick){
			// Any negative X means an earlier page exists. This mirrors the bound in clikNextMC,
			// so the two methods together keep X within 0 and −(width − page).
			if(table.getX() < 0){
				isClick = false;
				table.addAction(Actions.sequence(JActions.moveXTo(table.getX() + table_character.getWidth(), 0.3f,Interpolation.exp10In),Actions.run(new Runnable() {
					@Override
					public void run() {
						isClick = true;
						if(run != null){
							run.run();
						}
					}
				})));
			}	
		}
	}
		
}
