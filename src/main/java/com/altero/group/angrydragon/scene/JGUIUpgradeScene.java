/*
 * Builds a 960×640 upgrade screen with five tabs: a skill grid, a magic grid, a character
 * carousel, a pet carousel and a mission list. Every item widget (SkillGroup, SkillSpecialGroup,
 * GroupMC, GroupPet) shares its tab's slot in four-element arrays of buttons and labels, indexed 0
 * skill, 1 magic, 2 character, 3 pet. Tapping an item calls visiableUpgradeAndEqiup and
 * setTextInfo, then rebinds those shared buttons with setRunable. A purchase checks hasMoney,
 * spends through Helper.decreaseMoney, raises the level in G.config, re-runs the item's check and
 * saves via setTextMoneyUpgrade. In create(), createContent must run before createButton.
 */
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
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.specific.ScaleButton;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.util.HashMap;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.ui.NicePachNode;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;

/**
 * The constructor only stores its three arguments. Atlases, the stage and every widget are built
 * later in create(), so no field that refers to a widget may be used before create() has run.
 */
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
	/**
	 * These three values match the isUpgrage codes that visiableUpgradeAndEqiup tests: 0 shows
	 * only Unlock, 1 shows Upgrade and Equip, and 2 shows only Equip.
	 */
	private final int STATUS_UPGADE_LOCK = 0;
	private final int STATUS_UPGADE_UNLOCK = 1;
	private final int STATUS_UPGADE_UNLOCK_MAX = 2;
	/**
	 * These positions match the slot index used by every per-tab array (buttonUnlock,
	 * strTitleObject, alertRequite and so on) and the type argument of setTextInfo and
	 * setMoneyInfo.
	 */
	private final int POS_TABLE_SKILL = 0;
	private final int POS_TABLE_MAGIC = 1;
	private final int POS_TABLE_CHARACTER = 2;
	private final int POS_TABLE_PETS = 3;
	/**
	 * A translucent strip placed behind the board. checkButtonChangeFrame shows it on every tab
	 * except the reward tab.
	 */
	private Image imFogBoard = null;
	private Table tabRequite;
	/**
	 * There is one label per tab slot, built in createContent beside that tab's cost board.
	 * visiableUpgradeAndEqiup hides the label at that index on every call.
	 */
	private Label alertRequite[] = new Label[4];
	
	
	/**
	 * The arrow buttons of the character and pet carousels. Their click callbacks show or hide
	 * them depending on which page the carousel stops at.
	 */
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
	
	/**
	 * Each of these is one shared highlight image that is moved between groups rather than
	 * recreated. borderSkill marks the tapped gun skill and borderSpecialSkill marks the tapped
	 * magic.
	 */
	private Image borderSkill = null;
	private Image borderSpecialSkill = null;
	/**
	 * There is one equipped marker per magic family. Index 0 goes with ids 0–2, index 1 with ids
	 * 3–5 and index 2 with ids 6–8, following the id ranges in SkillSpecialGroup.setSelectID.
	 */
	private Image usedMagic[] = new Image[3];
	
	private Image usedCharacter;
	/**
	 * Indexed by character id 0–2. An entry is set only when that character starts locked, so
	 * entries for characters that begin unlocked stay null, and deleteLock checks for that.
	 */
	private Image lockMC[] = new Image[3];
	private Image usedPet;
	/**
	 * Indexed by pet id 0–2 and filled only for pets that start locked, the same way as lockMC.
	 */
	private Image lockPet[] = new Image[3];
	/**
	 * A single equipped marker shared by all eight gun skills. createUsedGun moves it onto
	 * whichever SkillGroup is selected.
	 */
	private Image usedGun;
	
	/**
	 * These labels show the current HP and mana of the shown character next to the two bar icons.
	 * setTextInfo writes them for type 2 only.
	 */
	private Label hp_mc;
	private Label mana_mc;
	private Label money_egg;
	private Label money_diamon;
	
	/**
	 * Each tab slot has one Unlock, one Upgrade and one Equip button, whatever item is tapped. An
	 * item's check method swaps in its own Runnable through setRunable, so a button always acts
	 * for the item tapped most recently on that tab.
	 */
	private CreateButton buttonUprage[] = new CreateButton[4];
	private CreateButton buttonUnlock[] = new CreateButton[4];
	private CreateButton buttonEquip[] =  new CreateButton[4];
	
	/**
	 * Each tab slot has four text fields: title, description, current value and next value.
	 * setTextInfo fills them, and the placeholder text set in createButton is overwritten on the
	 * first tap.
	 */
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
	
	/**
	 * Widget lookups keyed by item id: magic 0–8, gun skills 0–7, characters 0–3 exclusive, pets
	 * 0–3 exclusive. create() and the carousel callbacks use them to refresh a tab's panel for a
	 * given id.
	 */
	private HashMap<Integer, SkillSpecialGroup> hashSpecialList = new HashMap<Integer, SkillSpecialGroup>();
	private HashMap<Integer, SkillGroup> hashSkillList = new HashMap<Integer, SkillGroup>();
	private HashMap<Integer, GroupMC> hashMCList = new HashMap<Integer, GroupMC>();
	private HashMap<Integer, GroupPet> hashPetsList = new HashMap<Integer, GroupPet>();
	
	/**
	 * styleMap and levelMap are passed unchanged to JGUIGameScene when Start is pressed. They also
	 * decide the Stage and Chapter text in the header.
	 */
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
	private int levelMap = 0;
	/**
	 * Guards the carousels. It is set false when a slide starts and true when the slide's final
	 * action runs, so taps during the 0.3 s slide are ignored. One flag serves both the character
	 * and pet carousels.
	 */
	private boolean isClick = true;
	/**
	 * Set when focus() pushes a claim scene. On the next focus() it causes the mission list to be
	 * rebuilt, and it is then cleared.
	 */
	private boolean missionClaim = false;
	private String strLevelMC = "Player Level ";
	private String strLevelAffter = " Level ";
	/**
	 * Once true, focus() stops looking for completed missions. Nothing in this class resets it, so
	 * at most one claim scene is pushed per instance.
	 */
	boolean isShowReward = false;
	/**
	 * Rows follow the tab slot index. Row 0 holds 8 gun skills, row 1 holds 9 magics, row 2 holds
	 * 3 characters and row 3 holds 3 pets. setTextInfo reads [type][item] for the title, and
	 * prequiteLevelMCNext reads row 1 at skill−1 to name the prerequisite magic.
	 */
	private final String strNameObject[][] = {
			{"Fireball","Comet","Bolt Ball","Ice Ball","Fireworks","Following","Twisted","Sweeping fire"},
			{"Lava","Meteor","Mega Meteor","Lighting","Thunder Storm","Mega Storm","Kame","Kamejoko","Mega kame"},
			{"Thorn","ERROL","Dagura"},
			{"Ruby","Dakota","Loki"}};
	
	/**
	 * These label prefixes are not referenced by setTextInfo, which builds its strings inline.
	 */
	private final String strNext = "Next : ";
	private final String strManaNext = "Next Mana : ";
	private final String strHPNext = "Next HP : ";
	private final String strCurrent = "Damage : ";
	private final String strLimit = "Max";
	
	/**
	 * zizeScale shrinks a new magic marker to a quarter size, and sizeX = 1 keeps that marker
	 * fully inside its group's top-right corner. scaleGun shrinks the gun marker to 0.3, and xGun
	 * = 0.9 lets 10% of it overhang the corner.
	 */
	float zizeScale = 0.25f;
	float sizeX = 1f;
	float scaleGun = 0.3f;
	float xGun = 0.9f;
	
	/**
	 * Used by scalebutton. The active tab button is drawn at scale 1 and the others at 0.8, laid
	 * out left to right from x = 30.
	 */
	float maxScale = 1f;
	float minScale = 0.8f;
	int xDefault = 30;
	/**
	 * An optional action for back(). When it is null, back() goes to the menu scene instead.
	 */
	private Runnable runBack;
	/**
	 * Stores the arguments only. The stage and widgets are created in create().
	 */
	public JGUIUpgradeScene(int levelMap,JGUIGameScene.STYLE_MAP state,Runnable runBack){
		this.runBack = runBack;
		this.styleMap = state;
		this.levelMap = levelMap;
	}
	
	/**
	 * Adds a red centered message as a new row of tabRequite. The label runs JActions.alpha(0.4f,
	 * 2f) and then removes itself, so messages from repeated taps stack as rows and each
	 * disappears on its own. tabRequite is created at the end of createButton, so this may only
	 * run after that.
	 */
	private void addTextRequite(String text){
	
			final Label requite = new Label(text,G.uiFactory.labelstyleFont32);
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
	
	/**
	 * Makes exactly one of the five tab groups visible and calls setUp(false) on the other four
	 * tab buttons. A button that is not one of the five changes nothing. create() calls this with
	 * buttonSkill, so the skill tab shows first.
	 */
	private void checkButtonChangeFrame(ButtonImage button){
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
			// The fog strip sits behind the cost area used by the four item tabs, so it is shown
			// here and hidden only for the reward tab.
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
			// The reward tab has no cost board, so the fog strip is hidden.
			imFogBoard.setVisible(false);
		}
			
	}
	
	/**
	 * A two-state button whose click sound and action are wired once. The listener calls the run
	 * field at click time, so setRunable can swap the action without adding listeners.
	 */
	public class CreateButton extends Button{
		private Runnable run = null;
		
		/**
		 * The listener is attached only when run is non-null here. createButton therefore passes
		 * empty Runnables so that later setRunable calls take effect.
		 */
		public CreateButton(TextureRegion up,TextureRegion down,Runnable run){
			super(new TextureRegionDrawable(up), new TextureRegionDrawable(down), null);
			this.run = run;
			if(this.run != null){
				this.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						AudioManager.playSound(G.uiFactory.soundClick);
						// Reads the field on every click, so the Runnable set by the latest
						// setRunable is the one that runs.
						CreateButton.this.run.run();
					}
				});
			}
		}
		/**
		 * Replaces the click action. It has an effect only if the button was built with a non-null
		 * Runnable, because otherwise no listener exists to call it.
		 */
		public void setRunable(Runnable run){
			this.run = run;
		}
	}
	
	/**
	 * Moves the one shared highlight image onto target. remove() detaches it from the group that
	 * held it, so only one skill is ever outlined. Index 2 puts it above the icon at index 0 and
	 * the lock or level label at index 1. targetBorder is used only when the image is first made.
	 */
	private void createBorder(Group target,TextureRegion targetBorder){
		if(borderSkill != null){
			borderSkill.remove();
			// addActorAt(2) needs target to already have at least two children.
			// SkillGroup.createContent always adds two.
			target.addActorAt(2, borderSkill);
		}else{
			borderSkill = new Image(targetBorder);
			target.addActorAt(2, borderSkill);
		}
	}
	
	// Slides the table one page to the left unless it already shows the last page.
	private void clikNextMC(final Table table,final Runnable run){
		if(isClick){
			// The page width is always table_character's width, also for the pet table; both
			// windows are sized group width −100 by group height −190, so the pages match. For a
			// table 3w wide the check is |x| < 2w: at x = 0 and x = −w it slides, and at x = −2w
			// it stops.
			if(Math.abs(table.getX()) < table.getWidth() - table_character.getWidth()){
				// The flag is cleared before the move starts, and the final action sets it back,
				// so a second tap during the slide is ignored.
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
			// Any negative x means a page lies to the left. At x = 0 the first page is showing and
			// the tap does nothing.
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

	/**
	 * Creates the header, tab and carousel arrow buttons and the per-tab action buttons and text.
	 * It reads group_sklill, groupSkillMoney, table_character, table_pets and the other groups, so
	 * createContent must have run first.
	 */
	private void createButton(){
		// back
		Button btn = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1],  new Runnable() {
			@Override
			public void run() {
				back();
			}
		});
		btn.setSize(btn.getWidth()*0.9f, btn.getHeight()*0.9f);
		// Stage coordinates are 960×640 with y up. The back button is placed at the top-left
		// corner, 15 px below the top edge.
		btn.setPosition(0,(640 - btn.getHeight()) - 15);
		stage.addActor(btn);

		// start
		btn = G.uiFactory.createButton(buttonAtlas.buttonStart[0], buttonAtlas.buttonStart[1],  new Runnable() {
			@Override
			public void run() {
				// Starts the game with the map level and style this screen was opened with.
				G.sceneManager.gotoScene(new JGUIGameScene(levelMap, styleMap));
			}
		});
		// The Start button is added to the board group, not to the stage, so it shares the group's
		// horizontal offset.
		btn.setPosition(960 - btn.getWidth() - 10, 640 - btn.getHeight());
		group.addActor(btn);
		
		// Add More cash 
		btn = G.uiFactory.createButton(buttonAtlas.buttonAddCashShop[0], buttonAtlas.buttonAddCashShop[1],  new Runnable() {
			@Override
			public void run() {
				G.sceneManager.pushScene(new JGUICashShopScene());
				G.flatformNative.analytic("UpgradeScreen", "Cashshop_upgrade", "Click");
			}
		});
		// The Add Cash button opens the cash shop as a pushed scene. When that scene closes,
		// focus() re-reads both balances.
		btn.setPosition(475, 640 - btn.getHeight() - 37);
		stage.addActor(btn);
		
		
		// skill
		buttonSkill = new ButtonImage(G.uiFactory.createTextbuttonStyle(buttonAtlas.buttonSelectSkill[0], buttonAtlas.buttonSelectSkill[1],G.uiFactory.labelstyleFont32.font),  new Runnable() {
			@Override
			public void run() {
				checkButtonChangeFrame(buttonSkill);
				// The active button is passed both first and inside the list. It is laid out with
				// the others but not shrunk.
				scalebutton(buttonSkill,buttonSkill ,buttonMagic ,buttonCharacter ,buttonPet, buttonReward );
				G.flatformNative.analytic("UpgradeScreen", "Skill", "Click");
			}
		});
		// The tab buttons sit along the top edge of the board (group height −5). addActorAt(0)
		// places them under all later children of the group.
		buttonSkill.setPosition(xDefault, group.getHeight() - 5 );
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
		// The initial positions are chained by width with no gap. scalebutton repeats the same
		// layout from xDefault on every tab change.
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
				G.flatformNative.analytic("UpgradeScreen", "Reward", "Click");
			}
		});
		// The reward button is the fifth in the row, placed right after the pet button.
		buttonReward.setPosition(buttonPet.getX()+0+buttonPet.getWidth(), group.getHeight() - 5);
		group.addActorAt(0, buttonReward);
		
		
		
		
		// After the slide ends, the page index is |x| ÷ page width. With three pages, x = −2w
		// gives index 2, the last page, so Next hides itself; any other index shows both arrows.
		// The panel is then refreshed for the character now shown.
		buttonNextMC = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikNextMC(table_anim_mc, new Runnable() {
					@Override
					public void run() {
						if(hashMCList.size() >0){
							// For example, x = −w with page width w gives index 1, which is looked
							// up in hashMCList to refresh the Upgrade/Equip panel for character 1.
							int index = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(index).checkSelectObjt(false);
							// button is the ScaleButton passed to click, the Next arrow itself.
							if(index == hashMCList.size() - 1){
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
		// The arrow is placed 70 px in from the right edge and centered vertically on the window
		// page.
		buttonNextMC.setPosition(table_character.getWidth() - buttonNextMC.getWidth() - 70, table_character.getHeight()/2 - buttonNextMC.getHeight()/2);
		table_character.addActor(buttonNextMC);
		
		// This mirrors Next. Once the slide ends, index 0 hides Preview and any other index shows
		// both arrows.
		buttonPreviewMC = new ScaleButton(buttonAtlas.preview, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikPreviewMC(table_anim_mc, new Runnable() {
					
					@Override
					public void run() {
						if(hashMCList.size() >0){
							int index = (int) Math.abs(table_anim_mc.getX() / table_character.getWidth());
							hashMCList.get(index).checkSelectObjt(false);
							// Index 0 means x has returned to 0, so no page lies to the left.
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
		// Hidden at start because the carousel opens on page 0.
		buttonPreviewMC.setVisible(false);
		buttonPreviewMC.setPosition(70, table_character.getHeight()/2 - buttonPreviewMC.getHeight()/2);
		table_character.addActor(buttonPreviewMC);
		
		
		
		// The pet carousel reuses clikNextMC and clikPreviewMC and the shared isClick flag, so a
		// slide of either carousel blocks taps on both.
		buttonNextPet = new ScaleButton(buttonAtlas.next, new ScaleButton.IClickListener() {
			@Override
			public void click(ScaleButton button) {
				clikNextMC(table_anim_pet, new Runnable() {
					@Override
					public void run() {
						if(hashPetsList.size() >0) {
							// Here the index uses table_pets' width; it matches the
							// table_character width used to move the table, because both windows
							// are sized alike.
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
		// Placed 70 px from the right edge and centered vertically, the same as the character
		// arrows.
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
		
		
		
	
		
		// The Runnables are empty but non-null so that CreateButton attaches its click listener.
		// Each item's check method later supplies the real action through setRunable.
		for(int i = 0; i < buttonUnlock.length; i++){
			//all button
			buttonUnlock[i] = new CreateButton(buttonAtlas.buttonUnLock[0], buttonAtlas.buttonUnLock[1], new Runnable() {
				
				@Override
				public void run() {
					
				}
			});
			// The Upgrade and Equip buttons are placeholders in the same way. Their actions are
			// bound per item when it is tapped.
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
			
			// The placeholder texts are replaced by setTextInfo on the first refresh of each tab.
			strTitleObject[i] = new MultiColorLable("Title "+i, G.uiFactory.labelstyleFontButton);
			strInfoCurrentObject[i] = new MultiColorLable("Info Current "+i, G.uiFactory.labelstyleFont32);
			// The description box takes just under half the tab width and wraps, so long
			// descriptions stay left of the cost board at x = 500.
			strInfoCurrentObject[i].setSize(group_sklill.getWidth()/2 - 30, 100);
			strInfoCurrentObject[i].setWrap(true);
			// label aligned left, lines centered
			strInfoCurrentObject[i].setAlignment(Align.left, Align.center);
			strNextObject[i] = new MultiColorLable(" "+i, G.uiFactory.labelstyleFont32);
			strPrequete[i] = new MultiColorLable("Requite "+i, G.uiFactory.labelstyleFont32);
			strPrequete[i].setColor(Color.GREEN);
			strNextObject[i].setColor(Color.RED);
			
			// All four tabs use the same local positions. The description and the current-value
			// label both sit at (70, 50).
			strTitleObject[i].setPosition(70, 130);
			strInfoCurrentObject[i].setPosition(70, 50);
			strPrequete[i].setPosition(70, 50);
			strNextObject[i].setPosition(250, 50);
			
			// The action buttons go 20 px right of the tab's cost board. Unlock sits at ⅓ of its
			// height, Upgrade at ½ and Equip at the bottom. Unlock never shows together with
			// Upgrade or Equip, so the overlapping Unlock and Upgrade spots never clash.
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

			// All three start hidden. The first item refresh picks which ones to show.
			buttonUnlock[i].setVisible(false);
			buttonUprage[i].setVisible(false);
			buttonEquip[i].setVisible(false);
			
		}
		
		// A 960×200 band at the top of the stage. addTextRequite stacks its fading warning rows
		// here.
		tabRequite = new Table();
		tabRequite.setSize(960, 200);
		tabRequite.setPosition(0, 640 - tabRequite.getHeight());
		stage.addActor(tabRequite);	
		
		
		
	}

	/**
	 * Creates the header on the stage and the five tab groups inside the board group, then fills
	 * the skill and magic grids and both carousels. It must run after create() has made group and
	 * loaded the atlases. Later groups draw over earlier ones, but only one is visible at a time.
	 */
	private void createContent() {
		// create money bar
		Image imgBarMoney = new Image(buttonAtlas.infoBarUpgrade);
		imgBarMoney.setSize(790, 100);
		imgBarMoney.setPosition(-20, 640 - imgBarMoney.getHeight() - 10);
		group.addActor(imgBarMoney);
		// Balance labels start from G.config. setMoneyInfo, setTextMoneyUpgrade and focus() update
		// them later.
		String egg = "" + G.config.getGold();
		money_egg = new Label(egg, G.uiFactory.labelstyleFont32);
		money_egg.setPosition(350, 578);

		// icon egg

		Image icon = new Image(buttonAtlas.infoBarEgg);
		icon.setPosition(money_egg.getX() - 45, money_egg.getY());

		stage.addActor(icon);
		stage.addActor(money_egg);

		// icon Diamon
		String diamon = "" + G.config.getDiamon();
		money_diamon = new Label(diamon, G.uiFactory.labelstyleFont32);
		money_diamon.setPosition(350, 537);

		Image icon1 = new Image(buttonAtlas.infoBarDiamon);
		icon1.setPosition(money_diamon.getX() - 45, money_diamon.getY());

		stage.addActor(icon1);
		stage.addActor(money_diamon);

		// create Label level and stagte
		Label lbLevel = new Label("Level : " + (G.config.getLevelMC() + 1), G.uiFactory.labelstyleFont44);
		lbLevel.setWidth(180);
		lbLevel.setAlignment(Align.center, Align.center);

		lbLevel.setPosition(100, 570);

		stage.addActor(lbLevel);

		// In endless style the text reads "Endless". Otherwise it shows levelMap + 1, so a map
		// index of 0 reads "Stage : 1".
		Label lbState = new Label("Stage : " + (styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : levelMap + 1), G.uiFactory.labelstyleFont44);
		lbState.setWidth(230);
		lbState.setAlignment(Align.center, Align.center);
		lbState.setPosition(530, 585);

		stage.addActor(lbState);

		// In the same way, the chapter comes from Utils.getChapterCurrentUnlock(levelMap) unless
		// the style is endless.
		Label lbChapter = new Label("Chapter : "
				+ (styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : "" + Utils.getChapterCurrentUnlock(levelMap)),
				G.uiFactory.labelstyleFont44);
		lbChapter.setWidth(230);
		lbChapter.setAlignment(Align.center, Align.center);
		lbChapter.setPosition(530, 550);

		stage.addActor(lbChapter);

		group_sklill = new Group();
		// The skill tab is 50 px shorter than the board. The other three tab groups use the full
		// board height.
		group_sklill.setSize(group.getWidth(), group.getHeight() - 50);
		group.addActor(group_sklill);

		table_skill = new Table();

		ScrollPane scroll = new ScrollPane(table_skill);
		// In scene2d, setScrollingDisabled(x, y) takes x first, so this grid scrolls only
		// sideways.
		scroll.setScrollingDisabled(false, true);
		scroll.setSize(group_sklill.getWidth() - 100, group_sklill.getHeight() - 100);
		// The scroll is 100 px narrower than the group and centered. Its height is h − 100, so its
		// bottom lands at 50 + 100 = 150.
		scroll.setPosition(group_sklill.getWidth() / 2f - scroll.getWidth() / 2f,
				50 + (group_sklill.getHeight() - scroll.getHeight()));

		group_sklill.addActor(scroll);

		Image imgBoardDiamon = new Image(buttonAtlas.boardDiamon);
		Image imgBoardEgg = new Image(buttonAtlas.boardEgg);
		// The egg board is stacked above the diamond board with a 20 px gap. The boards sit at
		// local y = 0 and y = diamond height + 20.
		imgBoardEgg.setY(imgBoardDiamon.getHeight() + 20);

		groupSkillMoney = new Group();
		// The group is 2.8 egg-board heights tall. createButton uses that height to place Unlock
		// at ⅓ and Upgrade at ½ of it.
		groupSkillMoney.setSize(imgBoardEgg.getWidth(), imgBoardEgg.getHeight() * 2.8f);

		// Every tab's cost board sits at (500, 55), so the action buttons and warning label line
		// up the same way on every tab.
		groupSkillMoney.setPosition(500, 55);

		group_sklill.addActor(groupSkillMoney);
		
		groupSkillMoney.addActor(imgBoardDiamon);
		groupSkillMoney.addActor(imgBoardEgg);

		moneyEggSkill = new Label("0", G.uiFactory.labelstyleFont32);
		moneyEggSkill.setPosition(60, imgBoardEgg.getY() + 2);

		moneyDiamonSkill = new Label("0", G.uiFactory.labelstyleFont32);
		moneyDiamonSkill.setPosition(60, imgBoardDiamon.getY() + 2);

		groupSkillMoney.addActor(moneyEggSkill);
		groupSkillMoney.addActor(moneyDiamonSkill);


		// The text is a placeholder. The label covers the same 150 px-wide area right of the board
		// that the action buttons use, and visiableUpgradeAndEqiup hides it on each refresh.
		alertRequite[0] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
		alertRequite[0].setColor(Color.RED);
		alertRequite[0].setSize(150, groupSkillMoney.getHeight());
		alertRequite[0].setWrap(true);
		alertRequite[0].setAlignment(Align.center);
		// The label is placed 40 px past the board's right edge and aligned with its bottom.
		alertRequite[0].setPosition(40 + (groupSkillMoney.getX() + groupSkillMoney.getWidth()), groupSkillMoney.getY());
		group_sklill.addActor(alertRequite[0]);


		// Group pet
		group_pets = new Group();
		// The Window holds the carousel. table_pets is sized to match the Window, so one page of
		// the carousel is one Window width.
		group_pets.setSize(group.getWidth(), group.getHeight() - 0);
		group.addActor(group_pets);

		table_pets = new Table();

		Window.WindowStyle wstyle = new Window.WindowStyle();
		wstyle.titleFont = G.uiFactory.labelstyleFont32.font;
		Window wd = new Window("", wstyle);
		// The window is 100 px narrower than the group and 190 px shorter, and sits against the
		// group's top edge.
		wd.setSize(group_pets.getWidth() - 100, group_pets.getHeight() - 190);
		wd.setPosition(group_pets.getWidth() / 2f - wd.getWidth() / 2f, group_pets.getHeight() - wd.getHeight());

		group_pets.addActor(wd);

		// The carousel's page width is taken from this table. Both arrow handlers divide the slide
		// offset by it.
		table_pets.setSize(wd.getWidth(), wd.getHeight());
		wd.addActor(table_pets);
		
		
		Image imgBoardDiamon_pets = new Image(buttonAtlas.boardDiamon);
		Image imgBoardEgg_pets = new Image(buttonAtlas.boardEgg);
		imgBoardEgg_pets.setY(imgBoardDiamon_pets.getHeight() + 20);

		groupPetsMoney = new Group();
		groupPetsMoney.setSize(imgBoardEgg_pets.getWidth(), imgBoardEgg_pets.getHeight() * 2.8f);

		groupPetsMoney.setPosition(500, 55);

		group_pets.addActor(groupPetsMoney);

		groupPetsMoney.addActor(imgBoardDiamon_pets);
		groupPetsMoney.addActor(imgBoardEgg_pets);
		moneyEggPets = new Label("0", G.uiFactory.labelstyleFont32);
		moneyEggPets.setPosition(60, imgBoardEgg_pets.getY() + 2);

		moneyDiamonPets = new Label("0", G.uiFactory.labelstyleFont32);
		moneyDiamonPets.setPosition(60, imgBoardDiamon_pets.getY() + 2);

		groupPetsMoney.addActor(moneyEggPets);
		groupPetsMoney.addActor(moneyDiamonPets);

		alertRequite[3] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
		alertRequite[3].setColor(Color.RED);
		alertRequite[3].setSize(150, groupPetsMoney.getHeight());
		alertRequite[3].setWrap(true);
		alertRequite[3].setAlignment(Align.center);
		alertRequite[3].setPosition(40 + (groupPetsMoney.getX() + groupPetsMoney.getWidth()), groupPetsMoney.getY());
		group_pets.addActor(alertRequite[3]);

		// Group magic here

		group_magic = new Group();
		group_magic.setSize(group.getWidth(), group.getHeight() - 0);
		group.addActor(group_magic);

		// upgrade arrows
		for (int i = 0; i < 3; i++) {
			for (int m = 0; m < 2; m++) {
				Image imgArrow = new Image(buttonAtlas.arrow);
				// For example, i = 2 and m = 1 gives (1·260 + 320, 2·80 + 225) = (580, 385).
				imgArrow.setPosition(m * 260 + 320, i * 80 + 225);
				group_magic.addActor(imgArrow);
			}
		}

		table_magic = new Table();

		ScrollPane scrold_magic = new ScrollPane(table_magic);
		// Sideways scrolling only, the same as the skill grid.
		scrold_magic.setScrollingDisabled(false, true);
		// The magic scroll has the same size as the character and pet windows and sits 10 px below
		// the group's top.
		scrold_magic.setSize(group_magic.getWidth() - 100, group_magic.getHeight() - 190);
		scrold_magic.setPosition(group_magic.getWidth() / 2f - scrold_magic.getWidth() / 2f,
				group_magic.getHeight() - scrold_magic.getHeight() - 10);

		group_magic.addActor(scrold_magic);

		Image imgBoardDiamon_magic = new Image(buttonAtlas.boardDiamon);
		Image imgBoardEgg_magic = new Image(buttonAtlas.boardEgg);
		imgBoardEgg_magic.setY(imgBoardDiamon_magic.getHeight() + 20);

		groupMagicMoney = new Group();
		groupMagicMoney.setSize(imgBoardEgg_magic.getWidth(), imgBoardEgg_magic.getHeight() * 2.8f);
		groupMagicMoney.setPosition(500, 55);

		group_magic.addActor(groupMagicMoney);

		groupMagicMoney.addActor(imgBoardDiamon_magic);
		groupMagicMoney.addActor(imgBoardEgg_magic);

		moneyEggMagic = new Label("0", G.uiFactory.labelstyleFont32);
		moneyEggMagic.setPosition(60, imgBoardEgg_magic.getY() + 2);

		moneyDiamonMagic = new Label("0", G.uiFactory.labelstyleFont32);
		moneyDiamonMagic.setPosition(60, imgBoardDiamon_magic.getY() + 2);

		groupMagicMoney.addActor(moneyEggMagic);
		groupMagicMoney.addActor(moneyDiamonMagic);

		alertRequite[1] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
		alertRequite[1].setColor(Color.RED);
		alertRequite[1].setSize(150, groupMagicMoney.getHeight());
		alertRequite[1].setWrap(true);
		alertRequite[1].setAlignment(Align.center);
		alertRequite[1].setPosition(40 + (groupMagicMoney.getX() + groupMagicMoney.getWidth()), groupMagicMoney.getY());
		group_magic.addActor(alertRequite[1]);

		

		// Character here

		group_Character = new Group();
		group_Character.setSize(group.getWidth(), group.getHeight() - 0);
		group.addActor(group_Character);

		table_character = new Table();

		Window.WindowStyle wstyle1 = new Window.WindowStyle();
		wstyle1.titleFont = G.uiFactory.labelstyleFont32.font;
		Window wd_character = new Window("", wstyle1);
		wd_character.setSize(group_Character.getWidth() - 100, group_Character.getHeight() - 190);
		wd_character.setPosition(group_Character.getWidth() / 2f - wd_character.getWidth() / 2f,
				group_Character.getHeight() - wd_character.getHeight());

		group_Character.addActor(wd_character);

		table_character.setSize(wd_character.getWidth(), wd_character.getHeight());
		wd_character.addActor(table_character);

		Image imgBoardDiamon_character = new Image(buttonAtlas.boardDiamon);
		Image imgBoardEgg_character = new Image(buttonAtlas.boardEgg);
		imgBoardEgg_character.setY(imgBoardDiamon_character.getHeight() + 20);

		groupCharacterMoney = new Group();
		groupCharacterMoney.setSize(imgBoardEgg_character.getWidth(), imgBoardEgg_character.getHeight() * 2.8f);

		groupCharacterMoney.setPosition(500, 55);

		group_Character.addActor(groupCharacterMoney);
		

		groupCharacterMoney.addActor(imgBoardDiamon_character);
		groupCharacterMoney.addActor(imgBoardEgg_character);

		moneyEggCharacter = new Label("0", G.uiFactory.labelstyleFont32);
		moneyEggCharacter.setPosition(60, imgBoardEgg_character.getY() + 2);

		moneyDiamonCharacter = new Label("0", G.uiFactory.labelstyleFont32);
		moneyDiamonCharacter.setPosition(60, imgBoardDiamon_character.getY() + 2);

		groupCharacterMoney.addActor(moneyEggCharacter);
		groupCharacterMoney.addActor(moneyDiamonCharacter);

		alertRequite[2] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
		alertRequite[2].setColor(Color.RED);
		alertRequite[2].setSize(150, groupCharacterMoney.getHeight());
		alertRequite[2].setWrap(true);
		alertRequite[2].setAlignment(Align.center);
		alertRequite[2].setPosition(40 + (groupCharacterMoney.getX() + groupCharacterMoney.getWidth()),
				groupCharacterMoney.getY());
		group_Character.addActor(alertRequite[2]);

		Image imgHPBar = new Image(buttonAtlas.iconSpecialSkill[9]);
		imgHPBar.setPosition(45, 20 + (group_Character.getHeight() / 2f - imgHPBar.getHeight()));
		group_Character.addActor(imgHPBar);

		hp_mc = new Label("0", G.uiFactory.labelstyleFont32);
		hp_mc.setPosition(imgHPBar.getX() + 60, imgHPBar.getY() + 15);

		hp_mc.setWidth(100);
		hp_mc.setAlignment(Align.center);
		group_Character.addActor(hp_mc);

		Image manaBa = new Image(buttonAtlas.iconSpecialSkill[10]);
		manaBa.setPosition(group_Character.getWidth() - (45 + manaBa.getWidth()),
				20 + (group_Character.getHeight() / 2f - manaBa.getHeight()));
		group_Character.addActor(manaBa);

		mana_mc = new Label("0", G.uiFactory.labelstyleFont32);
		mana_mc.setPosition(manaBa.getX() + 60, manaBa.getY() + 15);

		mana_mc.setWidth(100);
		mana_mc.setAlignment(Align.center);
		group_Character.addActor(mana_mc);

		group_reward = new Group();
		group_reward.setSize(group.getWidth(), group.getHeight());

		group.addActor(group_reward);

		tableMission = new Table();

		ScrollPane scrollMission = new ScrollPane(tableMission);
		scrollMission.setSize(group.getWidth() - 40, group.getHeight() - 60);
		// The mission list scrolls only up and down: x scrolling is disabled and y is enabled.
		scrollMission.setScrollingDisabled(true, false);
		// Centered sideways and raised 20 px above vertical center.
		scrollMission.setPosition(group.getWidth() / 2f - scrollMission.getWidth() / 2f,
				20 + (group.getHeight() / 2f - scrollMission.getHeight() / 2f));

		group_reward.addActor(scrollMission);

		// list the missions that are not finished yet
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			if (G.config.getDataMission()[i] != null && !G.config.getDataMission()[i].isFinish()) {
				Group group = groupMission(new Group(), G.config.getDataMission()[i]);

				// i is the array index, not the count of rows added, so a skipped first mission
				// also skips the top padding.
				if (i == 0) {
					tableMission.add(group).padTop(20);
				} else if (i == G.config.getDataMission().length - 1) {
					tableMission.add(group).padBottom(25);
				} else
					tableMission.add(group);

				tableMission.row();

			}

		}

		// add skill
		int it = 0;
		// A 2×4 grid with ids 0–7 in reading order, matching the eight names in strNameObject[0].
		// The icon and the map key share the same counter it.
		for (int i = 0; i < 2; i++) {
			for (int m = 0; m < 4; m++) {

				SkillGroup group = new SkillGroup(buttonAtlas.iconSkill[it], buttonAtlas.borderSkill[2], it);
				table_skill.add(group).spaceLeft(10).spaceRight(60);

				hashSkillList.put(it, group);
				it++;
			}
			table_skill.row();
		}
		int i = 0;
		// A 3×3 grid with ids 0–8. Each row is one family (0–2, 3–5, 6–8), matching the id ranges
		// used by setSelectID and prequiteLevelMCNext.
		for (int idy = 0; idy < 3; idy++) {
			for (int idx = 0; idx < 3; idx++) {
				SkillSpecialGroup group = new SkillSpecialGroup(buttonAtlas.iconSpecialSkill[i], buttonAtlas.borderSkill[0], i);
				table_magic.add(group).spaceLeft(10).spaceRight(30);
				hashSpecialList.put(i, group);
				i++;
			}
			table_magic.row();

		}

		// The MC table is three pages wide and moves inside table_character. Page id starts at x =
		// id·w, and the arrows slide it by w.
		table_anim_mc = new Table();
		float w = table_character.getWidth();
		table_anim_mc.setSize(3 * w, table_character.getHeight());
		table_character.addActor(table_anim_mc);

		for (int id = 0; id < 3; id++) {
			GroupMC group = new GroupMC(id, table_character.getHeight());
			// GroupMC sizes itself to table_character, so each x works out to id·w + w/2 − w/2 =
			// id·w and the page fills its slot exactly.
			group.setPosition(id * w + w / 2f - group.getWidth() / 2f, table_anim_mc.getHeight() / 2f - group.getHeight() / 2f);
			table_anim_mc.addActor(group);
			hashMCList.put(id, group);
		}

		// The pet carousel is built the same way, with page width taken from table_pets.
		table_anim_pet = new Table();
		float wp = table_pets.getWidth();
		table_anim_pet.setSize(3 * wp, table_pets.getHeight());
		table_pets.addActor(table_anim_pet);
		for (int id = 0; id < 3; id++) {
			GroupPet gr = new GroupPet(id);
			// GroupPet is only as wide as its first frame, so the centering term puts it mid-page.
			// For example, with wp = 860 and a 200 px pet, page 1 starts at 860 + 430 − 100 =
			// 1190.
			gr.setPosition(id * wp + wp / 2f - gr.getWidth() / 2f, table_anim_pet.getHeight() / 2f - gr.getHeight() / 2f);
			table_anim_pet.addActor(gr);
			hashPetsList.put(id, gr);
		}

	}

	/**
	 * Does the same job as createBorder for the magic grid, using its own shared image so the gun
	 * and magic highlights stay independent. The region passed is used only on the first call.
	 */
	private void createSpecialBorder(Group group, TextureRegion region) {
		if (borderSpecialSkill != null) {
			borderSpecialSkill.remove();

			group.addActorAt(2, borderSpecialSkill);

		} else {
			borderSpecialSkill = new Image(region);

			group.addActorAt(2, borderSpecialSkill);
		}
	}

	/**
	 * Moves the single gun marker onto group. x = width − 0.9·markerWidth lets 10% overhang the
	 * right edge, and the top is handled the same way. When isanim is set, it starts at scale 5
	 * around its center and bounces down to 1 over 0.5 s.
	 */
	private void createUsedGun(Group group, boolean isanim) {
		if (usedGun != null) {
			usedGun.remove();

			// The marker keeps its earlier size, so the 0.3 scale is applied only once, when it is
			// created.
			usedGun.setPosition(group.getWidth() - usedGun.getWidth() * xGun, group.getHeight() - usedGun.getHeight() * xGun);
			group.addActor(usedGun);
			usedGun.setZIndex(3);
			usedGun.setZIndex(3);
		} else {
			usedGun = new Image(buttonAtlas.equipted);
			usedGun.setZIndex(3);

			// The image is shrunk to 30% of the region size before placement, so the corner offset
			// uses the reduced size.
			usedGun.setSize(usedGun.getWidth() * scaleGun, usedGun.getHeight() * scaleGun);
			usedGun.setPosition(group.getWidth() - usedGun.getWidth() * xGun, group.getHeight() - usedGun.getHeight() * xGun);
			group.addActor(usedGun);
		}

		// usedGun is non-null after either branch. The pop-in runs only when the caller sets
		// isanim, as setSelectID does.
		if (isanim && usedGun != null) {
			usedGun.setOrigin(usedGun.getWidth() / 2f, usedGun.getHeight() / 2f);
			usedGun.setScale(5);
			usedGun.setZIndex(3);
			usedGun.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
		}

	}
		
		/**
		 * There is one marker per magic family index (0 lava ids, 1 thunder ids, 2 kame ids), so
		 * each family's equipped magic shows its own badge. With sizeX = 1 the badge sits fully
		 * inside the top-right corner. addActorAt(3) puts it above the icon, the lock or label,
		 * and the border.
		 */
		private void createUsedMagic(int index,Group usegroup,boolean isAction)
		{
			if (usedMagic[index]!=null) {
				usedMagic[index].remove();
				// Reuses the family's existing badge and only moves it, so a family never shows
				// two badges.
				usedMagic[index].setPosition(usegroup.getWidth() - usedMagic[index].getWidth()*sizeX, usegroup.getHeight() - usedMagic[index].getHeight()*sizeX);
				// Index 3 assumes the group already has the highlight at index 2. If fewer
				// children exist, scene2d appends it at the end.
				usegroup.addActorAt(3, usedMagic[index]);
			}
			else
			{
				usedMagic[index] = new Image(buttonAtlas.equipted);
				usedMagic[index].setSize(usedMagic[index].getWidth()*zizeScale, usedMagic[index].getHeight()*zizeScale);
				usedMagic[index].setPosition(usegroup.getWidth() - usedMagic[index].getWidth()*sizeX, usegroup.getHeight() - usedMagic[index].getHeight()*sizeX);
				usegroup.addActorAt(3, usedMagic[index]);
			}
			// The badge grows from scale 5 back to 1 around its center. It runs only when called
			// from setSelectID.
			if (isAction && usedMagic[index]!=null) 
			{
				usedMagic[index].setOrigin(usedMagic[index].getWidth()/2, usedMagic[index].getHeight()/2);
				usedMagic[index].setScale(5);
				usedMagic[index].addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
			}
		}
		
		/**
		 * Puts the one character marker, 60×60, centered at the bottom of the GroupMC page (y =
		 * 10).
		 */
		private void createUsedMc(Group usegroup,boolean isAction)
		{
			if (usedCharacter!=null) {
				usedCharacter.remove();
				// Recentered on each move because every GroupMC page has the same width.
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
				// The origin is at the bottom center, so the pop-in shrinks toward the character's
				// feet instead of the middle.
				usedCharacter.setOrigin(usedCharacter.getWidth()/2, 0);
				usedCharacter.setScale(5);
				usedCharacter.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
			}
			
		}
		
		/**
		 * Puts the one pet marker 60 px below the pet. Its left edge is at the pet's horizontal
		 * center.
		 */
		private void createUsedPet(Group usegroup,boolean isAction)
		{
			if (usedPet!=null) {
				usedPet.remove();
				// y = −60 places it below the group's own origin, near the lock image at y = −70
				// on locked pets.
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
		 * Fills group with one mission row: a board twice the region size, the title on the left
		 * half, a progress bar and a "current/target" label if the mission is not yet complete,
		 * and the reward icon and amount at the bottom right. Any earlier children and actions of
		 * group are cleared first.
		 */
		private Group groupMission(Group group,DataMission mission)
		{
			NicePachNode node = new NicePachNode(missionAtlas.boardDetail, 15, 15, 15, 15);
			// The board is drawn at double the region size with 15 px stretch margins. This size
			// also becomes the row size.
			node.setSize(missionAtlas.boardDetail.getRegionWidth()*2, missionAtlas.boardDetail.getRegionHeight()*2);
			// Clearing lets a group be refilled. Both callers pass a fresh Group.
			if (group!=null) {
				group.clearActions();
				group.clear();
			}
			group.setSize(node.getWidth(), node.getHeight());
			group.setOrigin(group.getWidth()/2, group.getHeight()/2);
			group.addActor(node);
			// The title wraps within the left half of the row and is centered vertically.
			Label lable = new Label(mission.getTitle(), G.uiFactory.labelstyleFont32);
			lable.setSize(group.getWidth()/2, group.getHeight());
			lable.setWrap(true);
			lable.setAlignment(Align.center);
			group.addActor(lable);
			// A completed mission skips the bar and counter, showing only the title and reward.
			if (!Helper.checkComleteMission(mission)) {
				ProcessBar bar = new ProcessBar(mission.getNumber(), missionAtlas.barMission[0], missionAtlas.barMission[1], missionAtlas.barMission[0]);
				// The bar is built with the target from mission.getNumber() and filled with the
				// progress value from Helper.getRequestMission. The same value appears in the
				// counter text.
				bar.updateHorizontal(Helper.getRequestMission(mission.getID(), mission.getIndex()));
				bar.setPosition(group.getWidth()-bar.getWidth()*1.1f, group.getHeight()/2);
				group.addActor(bar);
				Label laCount = new Label(Helper.getRequestMission(mission.getID(), mission.getIndex()) + "/"+mission.getNumber(), G.uiFactory.labelstyleFont32);
				// The counter is centered on the bar and shifted 8 px down. For example, 3 of 10
				// reads "3/10".
				laCount.setPosition(bar.getWidth()/2 - laCount.getPrefWidth()/2, bar.getHeight()/2-laCount.getPrefHeight()/2-8);
				bar.addActor(laCount);
				
			}
			Label lablePrice = new Label("Reward :", G.uiFactory.labelstyleFont32);
			lablePrice.setPosition(group.getWidth() - 300, 15);
			lablePrice.setColor(Color.YELLOW);
			group.addActor(lablePrice);
			Image imgPrice;
			// Unit 1 shows the diamond icon 5 px smaller. Any other unit shows the egg icon 20 px
			// smaller. Both follow the "Reward :" text by 10 px.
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
			// The amount goes 10 px to the right of the icon, on the same baseline as "Reward :".
			Label labelPrice = new Label("X "+mission.getReward(), G.uiFactory.labelstyleFont32);
			float x = imgPrice.getX();
			labelPrice.setPosition(imgPrice.getWidth() + x +10, lablePrice.getY());
			group.addActor(labelPrice);
			return group;
		}
		
		
		/**
		 * typeP 0 compares need with G.config.getGold() and 1 with G.config.getDiamon(). Any other
		 * type returns false. The test is >=, so exactly enough passes: a balance of 100 with need
		 * 100 returns true.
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
		 * Builds the unmet requirements for reaching level + 1 of an item. types 1 is magic, where
		 * ids 0–2, 3–5 and 6–8 read rows 0–2 of the lava, thunder and kame tables. types 3 is
		 * pets. An empty result means nothing is missing, and types 2 always returns empty.
		 */
		private String prequiteLevelMCNext(int types,int skill,int level) 
		{
			String str = "";
			// The entry checked is the one the next purchase needs. From locked (level −1) it is
			// entry 0, and from level 4 it is entry 5.
			int index = level + 1;
			// The index < 20 guard covers only the magic branch. Pets are passed levels below 8 by
			// their callers, so index stays at most 8.
			if (index<20 && types == 1) {
				switch (skill) {
				case 0:
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][index])+" ";
					}
					break;
				case 1:
					// For the second and third member of a family, both the player level and the
					// previous family member's level are tested. Each unmet one adds a phrase.
					if (G.config.getLevelMC()<G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][index])) {
						str += strLevelMC + G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][index])+" ";
					}
					// For example, if skill 1's entry asks for 5 and getLevelSpecialSkillPLayer(0)
					// returns 2, it appends strNameObject[1][0] + " Level 5".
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
				// Each pet has its own player-level table and no previous-item rule. For example,
				// a player level of 3 against a required 6 gives "Player Level 6".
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
			// trim drops the trailing space left after a player-level phrase. With nothing
			// appended, str is still the literal "" and trim returns that same object, so callers'
			// != "" checks treat it as empty.
			return str.trim();
		}
		
		/**
		 * Scales the active tab up and the others down, then lays all of them out in the given
		 * order from x = 30. Each next x is the previous x plus its width.
		 */
		private void scalebutton(ButtonImage active, ButtonImage ...deactive)
		{
			// active is also in deactive, so the loop still positions it; the != test only skips
			// shrinking it.
			active.setScale(maxScale);
			int xOld = xDefault;
			// getWidth is not affected by setScale in scene2d, so the spacing uses unscaled widths
			// and stays the same whichever tab is active.
			for (int i = 0; i < deactive.length; i++) {
				if (active!=deactive[i]) {
					deactive[i].setScale(minScale);
				}
				// For example, with widths 150 each the buttons land at x = 30, 180, 330, 480,
				// 630.
				deactive[i].setX(xOld);
				xOld += deactive[i].getWidth();
			}
		}
		
		/**
		 * numbShip is the tab slot (0 skill, 1 magic, 2 character, 3 pet), numbType the currency
		 * (0 egg, 1 diamond), and numbCose the cost. The cost goes on the matching board and the
		 * other currency shows 0. For example, (1, 1, 50) shows 50 diamonds and 0 eggs on the
		 * magic board.
		 */
		private void setMoneyInfo(int numbShip,int numbType,int numbCose)
		{
			// Also refreshes the header balance for the currency shown, so it matches any purchase
			// made just before. A type other than 0 or 1 changes nothing.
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
				// Only the egg balance is refreshed here. The diamond header label is left as is.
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

    // type: 0 gun, 1 skill, 2 mc, 3 pet; mode: 0 first level, 1 current and next level, 2 max level
    private void setTextInfo(int item, int type, int mode, int level) {
        // Titles come from strNameObject[type][item], so item must be within that row. A gun item
        // of 8, for example, would go past the 8-name row.
        strTitleObject[type].setText(strNameObject[type][item]);
        // Mode 0 is for a locked item: current value 0, next value from entry 0, cost from entry
        // 0. Mode 1 reads entry level for the current value and level + 1 for the next value and
        // cost. Mode 2 shows "Max" and zero cost.
        if (mode == 0) {
            if (type == 0) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[0]));

                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[0]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[0]));
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[0]));
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[0]));
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[0]));
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[0]));
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[0]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[0]));
                        break;
                }
            } else if (type == 1) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][0]));
                        // Magic passes the currency as a literal: 0 (egg) for the first member of
                        // each family (ids 0, 3, 6) and 1 (diamond) for the rest. This matches the
                        // hasMoney calls in SkillSpecialGroup.
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][0]));
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][0]));
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
                        break;
                    case 8:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][0]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
                        break;
                }
            } else if (type == 2) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[0][0]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[0][0]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[0][0]));
                        // For characters, strPrequete shows the next HP and strNextObject the next
                        // mana, and the currency comes from the KI_MC_UNIT table.
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[0][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][0]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[1][0]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[1][0]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[1][0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[1][0]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[2][0]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[2][0]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[2][0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][0]), G.levelVaules.i(U.KI_MC_MONEY_UP[2][0]));
                        break;
                }
                // A locked character has no stats yet, so both bar labels show 0.
                hp_mc.setText("0");
                mana_mc.setText("0");
            } else if (type == 3) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_RUPY_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_RUPY_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]), G.levelVaules.i(U.KI_PET_RUPY_PRICE[0]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]), G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[0]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_LOKI_DESCRIPTION[0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_LOKI_DAMGE[0]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]), G.levelVaules.i(U.KI_PET_LOKI_PRICE[0]));
                        break;
                }
            }
        } else if (mode == 1) {
            // For example, level 3 shows damage from entry 3, next damage from entry 4, and the
            // cost from entry 4. Callers switch to mode 2 before level + 1 would pass the table's
            // last upgrade.
            if (type == 0) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level + 1]));
                        // Gun skills read the currency from the UNIT_PRICE table for each level,
                        // unlike magic, which uses literals.
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FIREBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_FIREBALL_PRICE[level + 1]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_COMETBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_COMETBALL_PRICE[level + 1]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_ELECTRICBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_ELECTRICBALL_PRICE[level + 1]));
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_ICEBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_ICEBALL_PRICE[level + 1]));
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FIREWORKBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_FIREWORKBALL_PRICE[level + 1]));
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_FOLLOWBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_FOLLOWBALL_PRICE[level + 1]));
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_TWISTEDBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_TWISTEDBALL_PRICE[level + 1]));
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_GUN_SWEEPBALL_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_GUN_SWEEPBALL_PRICE[level + 1]));
                        break;
                }
            } else if (type == 1) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level + 1]));
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][level + 1]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][level + 1]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][level + 1]));
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level + 1]));
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][level + 1]));
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][level + 1]));
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][level + 1]));
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level + 1]));
                        setMoneyInfo(type, 0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][level + 1]));
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][level + 1]));
                        break;
                    case 8:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level + 1]));
                        setMoneyInfo(type, 1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][level + 1]));
                        break;
                }
            } else if (type == 2) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[0][level + 1]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[0][level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][level + 1]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][level + 1]));
                        // The bar labels show the character's current level, while the text labels
                        // show the values it would get at level + 1.
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[1][level + 1]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[1][level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][level + 1]), G.levelVaules.i(U.KI_MC_MONEY_UP[1][level + 1]));
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[2][level + 1]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[2][level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][level + 1]), G.levelVaules.i(U.KI_MC_MONEY_UP[2][level + 1]));
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                }
            } else if (type == 3) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_RUPY_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_PET_RUPY_PRICE[level + 1]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[level + 1]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_LOKI_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level + 1]));
                        setMoneyInfo(type, G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[level + 1]), G.levelVaules.i(U.KI_PET_LOKI_PRICE[level + 1]));
                        break;
                }
            }
        } else if (mode == 2) {
            // At the maximum level only current values are read. setMoneyInfo(type, 0, 0) shows 0
            // eggs and 0 diamonds on the board.
            if (type == 0) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        // The currency is 0, so the header egg balance is refreshed as well.
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_COMETBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_COMETBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ELECTRIC_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_ELECTRICBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_ICEBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_ICEBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREWORKBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREWORKBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FOLLOWBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FOLLOWBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_TWISTEDBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_TWISTEDBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_SWEEPBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_SWEEPBALL_DAMGE[level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                }
            } else if (type == 1) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[1][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[2][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 3:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[0][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 4:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[1][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 5:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_THUNDER_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_THUNDER_DANGE[2][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 6:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[0][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[0][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 7:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[1][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[1][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 8:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_KAME_DESCRIPTION[2][level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_SKILL_KAME_DANGE[2][level]));
                        strNextObject[type].setText("Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                }
            } else if (type == 2) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[item][level]));
                        // Both next-value lines read "Max", but the bar labels still show the
                        // current HP and mana.
                        strPrequete[type].setText("Next HP" + " : " + "Max");
                        strNextObject[type].setText("Next Mana" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[item][level]));
                        strPrequete[type].setText("Next HP" + " : " + "Max");
                        strNextObject[type].setText("Next Mana" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[item][level]));
                        strPrequete[type].setText("Next HP" + " : " + "Max");
                        strNextObject[type].setText("Next Mana" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        hp_mc.setText("" + G.levelVaules.i(U.KI_MC_HP[item][level]));
                        mana_mc.setText("" + G.levelVaules.i(U.KI_MC_MANA[item][level]));
                        break;
                }
            } else if (type == 3) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_RUPY_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_RUPY_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 1:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_DAKOTA_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_DAKOTA_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                    case 2:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_PET_LOKI_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_PET_LOKI_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + "Max");
                        setMoneyInfo(type, 0, 0);
                        break;
                }
            }
        }
    }
	/**
	 * index is the tab slot. isUpgrage is 0 for locked (Unlock only), 1 for upgradable (Upgrade
	 * and Equip) and 2 for maxed (Equip only). Afterwards Equip is greyed and made untouchable
	 * when the id is already equipped, or when it is a magic at levelPower 0.
	 */
	private void visiableUpgradeAndEqiup(int index,int isUpgrage,int levelPower,int id)
	{
		// Always hides this tab's warning label, whatever the state.
		alertRequite[index].setVisible(false);
		// Visibility and touchability are set together, because a hidden scene2d actor could
		// otherwise keep a touchable state from an earlier item.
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
		// A magic at level 0 (just unlocked) cannot be equipped. For example, magic 4 right after
		// unlock gets a grey, disabled Equip.
		if(levelPower==0&&index==1)
		{
			buttonEquip[index].setTouchable(Touchable.disabled);
			buttonEquip[index].setColor(Color.DARK_GRAY);
		}
		else
			buttonEquip[index].setColor(Color.WHITE);
		
		// The colour is reset to white just before, so only these equipped checks grey the button
		// again. The touchable state was re-enabled by the earlier branch.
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
			// For magic, a match with any of the three family selections counts as equipped, since
			// each family keeps its own selected id.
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
	 * One page of the character carousel. It builds the character's sprite and lock, marks it if
	 * equipped, and refreshes the shared character panel when the sprite is tapped.
	 */
	public class GroupMC extends Group
	{
		/**
		 * Only this sprite gets the click listener, so taps elsewhere on the page do nothing.
		 */
		private AnimatedSprite anim;
		private int id=0;
		/**
		 * The second argument is not read. Size comes from table_character, so that table must
		 * exist before a GroupMC is built.
		 */
		public GroupMC(int id,float scaleX)
		{
			super();
			// Full page size lets createContent center the sprite and lets the carousel place
			// pages at id·w.
			setSize(table_character.getWidth(), table_character.getHeight());
			this.id = id;	
			// create content
			createContent();
			// check used.
			checkUsed();
			// The refresh runs before super.clicked, so the shared buttons are rebound before any
			// other handling of this tap.
			anim.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y) {	
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
		}
		/**
		 * Shows the marker when this id is the stored selection. A negative stored id matches no
		 * character.
		 */
		private void checkUsed()
		{
			if(G.config.isSelectedMCID()>= 0&& G.config.isSelectedMCID()==id)
				createUsedMc(this,false);
		}
		/**
		 * Removes and clears this character's lock image and plays the unlock sound. Entries for
		 * characters that started unlocked are null, so nothing happens for them.
		 */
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
		 * Refreshes the shared character panel for this id and binds its buttons. A negative level
		 * is locked, 0–29 can be upgraded, and 30 or more shows only Equip.
		 */
		private void checkSkillUpgrade()
		{
			// level is final and captured by the Runnables below. Each successful purchase calls
			// this method again so the buttons are rebound with the new level. Without that, a
			// second tap would charge for the same level again.
			final int level = G.config.getLevelPowerMC(id);
			// if = -1, level locked.
			if(level <0)
			{
				// These calls go in order. The buttons are shown first, then the texts and costs
				// are filled, then the buttons get their actions.
				visiableUpgradeAndEqiup(2,0,level,id);
				setTextInfo(id, 2, 0,level);
				// Unlocking has no player-level rule. It costs entry 0 of this character's
				// KI_MC_UNIT and KI_MC_MONEY_UP. A shortfall opens the cash shop.
				buttonUnlock[2].setRunable(new Runnable() {		
					@Override
					public void run() {
						// action unlock.
						boolean bsus = false;
						boolean hasMoney = true;
						switch (id) {
						case 0: 
							G.flatformNative.analytic("UpgradeScreen", "Character_Char_"+(id+1), "Unlock");
							// hasMoney takes the currency from KI_MC_UNIT, and the same currency
							// and amount are then passed to Helper.decreaseMoney.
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
						// Unlock raises the stored level from −1 to 0, restores the sprite colour,
						// rebinds the panel in upgrade mode, drops the lock and saves the
						// balances.
						if(bsus)
						{
							// The level is raised before checkSkillUpgrade runs, so the refresh
							// reads the new level and switches to the Upgrade and Equip buttons.
							G.config.increaseLevelPowerMC(id, 1);
							anim.setColor(1,1,1,1);
							anim.animate(0.2f);
							checkSkillUpgrade();
							deleteLock();
							setTextMoneyUpgrade();
						} else {
							// bsus is false only when money was short here, so hasMoney is false
							// too and the cash shop opens.
							if(!hasMoney)
								G.sceneManager.pushScene(new JGUICashShopScene());
						}
						}		
					});
			}
			else if(level >=0&&level<30)
			{
				// The Upgrade price is read at nextLevel = level + 1. At level 29 that is entry
				// 30, after which the next refresh reaches the max branch.
				visiableUpgradeAndEqiup(2,1,level,id);
				setTextInfo(id, 2, 1,level);
				// The Runnable reads the KI_MC tables at the next level. For example, from level 5
				// it charges entry 6.
				buttonUprage[2].setRunable(new Runnable() {	
					@Override
					public void run() {
						boolean hasMoney = true;
						boolean bsus = false;
						// Computed from the captured level, which the rebind after each success
						// keeps in step with G.config.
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
						// A successful upgrade rebinds, saves and plays the success sound. Unlike
						// unlock, it does not touch the lock or the sprite.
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
				// Equip stores this id as the selected character, moves the marker, and refreshes
				// so Equip turns grey and disabled.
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
				// At 30 and above only Equip is shown, with no cost. Upgrade stays hidden and
				// unbound.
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
		/**
		 * Stores the selection, passes the equip event to G.flatformNative.analytic, and animates
		 * the shared marker onto this page. Ids are 0–2, so the id >= 0 check always passes here.
		 */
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
		 * With true it refreshes only when this is the selected character. With false it refreshes
		 * whatever is selected. Both carousel callbacks and create() pass false.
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
		 * Builds the animation frame lists from the EntityFactory.framePlayer index tables, plays
		 * the first list, and adds a lock image if the character is locked.
		 */
		public void createContent()
		{
			TextureRegion frameAnim[][];
		    // Each row of framePlayer[id] lists region indexes into atlasPlayer.player[id].
		    int b1 = EntityFactory.framePlayer[id].length;
		    frameAnim = new TextureRegion[b1][];
		  	for(int m=0;m<frameAnim.length;m++)
		   	{
		  		// the last entry of each frame list is not used as a frame
		  		int b2 = EntityFactory.framePlayer[id][m].length-1;
		  		frameAnim[m] = new TextureRegion[b2];
		  		// Stops one short of the row length. For example, a row of four numbers yields
		  		// three frames taken from its first three indexes.
		  		for(int n=0;n<EntityFactory.framePlayer[id][m].length-1;n++)
		  		{
		  			frameAnim[m][n] =atlasPlayer.player[id][EntityFactory.framePlayer[id][m][n]];
		  		}
		   	}
		  	// Only the first frame list is played. The others are built but not used by this
		  	// sprite.
		  	anim =new AnimatedSprite(frameAnim[0]);
			// Centered on the full-page group, which the constructor has already sized.
			anim.setPosition(getWidth()/2 - anim.getWidth()/2, getHeight()/2 - anim.getHeight()/2);
		    addActor(anim);
		    
			// check locked character.
			if(G.config.getLevelPowerMC(id)<0)
			{
				// A locked character still animates. Its lock image sits centered at y = 5, at the
				// page bottom.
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
	/**
	 * Asks for the three atlases, the two menu background textures and the common atlas. create()
	 * reads these back from bag, so they have to be loaded before create() runs.
	 */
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
	 * Refreshes both header balances, then calls G.configSaver.save(). Each purchase handler calls
	 * this after a success, so every unlock or upgrade is saved right away.
	 */
	public void setTextMoneyUpgrade()
	{
		money_diamon.setText(""+G.config.getDiamon());
		money_egg.setText(""+G.config.getGold());
		// Saving happens after the balances are read, so the shown values match what was just
		// spent.
		G.configSaver.save();
	}
	
	/**
	 * Runs runBack if one was given, otherwise goes to JGUIMenuScene. It returns true in both
	 * cases.
	 */
	@Override
	public boolean back() {
		if (runBack != null) {
			runBack.run();
		} else {
			G.sceneManager.gotoScene(new JGUIMenuScene());
		}
		return true;
	}
	/**
	 * Reads the atlases, then builds the stage, backgrounds, board group, content and buttons,
	 * selects the skill tab, and fills each tab's panel from its selected or first item, so the
	 * shared buttons have actions before any tap.
	 */
	@Override
	public void create() {
		buttonAtlas = bag.getUserData(G.r.buttonAtlas);
		atlasPlayer = bag.getUserData(G.r.playerAtlas);
		missionAtlas = bag.getUserData(G.r.missionAtlas);
		commonAtlas = bag.getUserData(G.r.commonAtlas);
		// A fixed 960×640 stage. Every hard-coded position in this class uses these coordinates.
		stage = new Stage(960,640);
		// Centers the camera at (480, 320), so stage coordinates start at the bottom-left corner.
		stage.getCamera().position.set(480  , 320, 1);
		addInputProcessorFirst(stage);
		
		Image bgImage0 = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(bgImage0);
		Image bgImage1 = new Image(bag.get(G.r.bgMenu1,Texture.class));
		stage.addActor(bgImage1);
		
		// The board's nine-patch size becomes the group size, and every tab group and position
		// inside the group is derived from it.
		Image imBgUpgrade = new Image(G.uiFactory.createNinePatch(buttonAtlas.boardUpgrade));
		group = new Group();
		group.setSize(imBgUpgrade.getWidth(),imBgUpgrade.getHeight());
		// The board is centered sideways and rests on the bottom edge.
		group.setPosition(480 - group.getWidth()/2,0);
		
		// The fog strip is added before the board image, so the board draws over it.
		imFogBoard = new Image(commonAtlas.black);
		imFogBoard.setColor(1,1,1,0.6f);
		// Untouchable, so taps pass through to the actors beneath.
		imFogBoard.setTouchable(Touchable.disabled);
		imFogBoard.setSize((group.getWidth()*0.92f), 140);
		// The strip is 92% of the board width, centered, and starts 8% up from the board bottom,
		// behind the tabs' cost area.
		imFogBoard.setPosition(group.getWidth()/2 - imFogBoard.getWidth()/2,group.getHeight()*0.08f);
		group.addActor(imFogBoard);
		// The board image is added after the fog strip, so createContent's groups added later draw
		// above both.
		group.addActor(imBgUpgrade);	
		stage.addActor(group);
		
		// This order is required: createButton places widgets relative to the tab groups and
		// tables that createContent makes.
		createContent();
		createButton();
		// Shows the skill tab first.
		checkButtonChangeFrame(buttonSkill);
		
		// Magic fills its panel from the stored lava selection, or id 0 if none is stored. Each
		// checkSelectObjt(false) also moves the tab's highlight and rebinds its shared buttons.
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
		
		// Prepares G.effManager, and render and update then draw and advance it after the stage.
		G.effManager.setCamera(G.camera);
		G.effManager.removeParticleAll();
		// Lays out the tab row with the skill tab enlarged, matching the tab just shown.
		scalebutton(buttonSkill, buttonSkill, buttonMagic, buttonCharacter, buttonPet, buttonReward);
		// Picks which tutorial to add from the two finished flags, passing -1 when both are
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

	/**
	 * Disposes only the stage that create() made.
	 */
	@Override
	public void dispose() {
		stage.dispose();
	}

	/**
	 * Re-reads both balances first, since a pushed scene such as the cash shop or a claim scene
	 * may have changed them.
	 */
	@Override
	public void focus() {
		money_diamon.setText(""+G.config.getDiamon());
		money_egg.setText(""+G.config.getGold());
		
		// start mission container.
		if(missionClaim){
			// After a claim scene, the list is rebuilt from scratch so a mission that is now
			// finished drops out. The padding here is 10 and 15, smaller than the 20 and 25 used
			// in createContent.
			tableMission.clearActions();
			tableMission.clearChildren();
			for(int i=0;i<G.config.getDataMission().length;i++)
			{
				if(G.config.getDataMission()[i]!=null&&!G.config.getDataMission()[i].isFinish()){
					Group group = groupMission(new Group(),G.config.getDataMission()[i]);
					// The padding again depends on the array position, the same as in
					// createContent.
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
		// Cleared on every focus, so a rebuild happens only once per claim.
		missionClaim = false;
		// Pushes a claim scene for the first mission that is complete but not yet finished, then
		// returns. isShowReward then stays true for this instance, so later focus calls only
		// refresh.
		if (!isShowReward) {
			for(int i=0;i<G.config.getDataMission().length;i++) {
				DataMission mission = G.config.getDataMission()[i];
				// Helper.checkComleteMission is called before the null check used elsewhere, so
				// every array entry reaching this loop is dereferenced.
				if (Helper.checkComleteMission(mission) && !mission.isFinish()) {
					G.sceneManager.pushScene(new JGUIClaimMissionScene(mission));
					isShowReward = true;
					missionClaim = true;
					return;
				}
			}
		}
	}
	/**
	 * Draws the stage, then the tutorial, then the effects, so the later two appear on top of the
	 * UI.
	 */
	@Override
	public void render() {
		stage.draw();
		Helper.drawTutorial();
		G.effManager.render();
	}
	/**
	 * Advances the stage actions (slides, fades, pop-ins), the tutorial and the effects by the
	 * same delta.
	 */
	@Override
	public void update(float delta) {	
		stage.act(delta);
		Helper.updateTutorial(delta);
		G.effManager.update(delta);
	}
    //=============================================== DRAW PET =========================================
    public class GroupPet extends Group {
        /**
         * One page of the pet carousel, sized to its first frame. Tapping the sprite refreshes the
         * shared pet panel, and the lock image sits 70 px below the pet.
         */
        private AnimatedSprite anim;
        private int id = 0;
        /**
         * Unlike GroupMC, the size is not set here. createContent sets it from the pet's first
         * region, and checkUsed then uses that size to place the marker.
         */
        public GroupPet(int id) {
            this.id = id;
            createContent();
            checkUsed();
            // The refresh runs before super.clicked, so the pet panel and buttons are rebound for
            // this pet before anything else handles the tap.
            anim.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }
        /**
         * A negative level is locked, 0–7 can be upgraded, and 8 or more shows only Equip. The
         * level is captured by the Runnables, and each success calls this method again to rebind
         * them with the new level.
         */
        private void checkUpgrade() {
            // The captured level is also passed to prequiteLevelMCNext, so both check the same
            // table entry.
            final int level = G.config.getLevelPowerPets(id);
            // Unlocking needs the player level to reach entry 0 of the pet's required-level table
            // and enough money of the pet's currency.
            if(level < 0) {
                visiableUpgradeAndEqiup(3, 0, level, id);
                setTextInfo(id, 3, 0, level);
                buttonUnlock[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        // flag: the purchase went through; haveMobey: false only when the money was short
                        boolean flag = false;
                        boolean haveMobey = true;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Unlock");
                                // When the player level is too low, haveMobey stays true and flag
                                // stays false. No purchase is made, the cash shop is not opened,
                                // and the warning text below explains why.
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[0]) ) {
                                    haveMobey = hasMoney(
                                            G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]),
                                            G.levelVaules.i(U.KI_PET_RUPY_PRICE[0]));
                                    if(haveMobey) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[0]),
                                                G.levelVaules.i(U.KI_PET_RUPY_PRICE[0]));
                                        flag = true;
                                    }
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Unlock");
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[0]) ) {
                                    haveMobey =  hasMoney(
                                            G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]),
                                            G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[0]));
                                    if(haveMobey) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[0]),
                                                G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[0]));
                                        flag = true;
                                    }
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Unlock");
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[0]) ) {
                                    haveMobey = hasMoney(
                                            G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]),
                                            G.levelVaules.i(U.KI_PET_LOKI_PRICE[0]));
                                    if(haveMobey) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[0]),
                                                G.levelVaules.i(U.KI_PET_LOKI_PRICE[0]));
                                        flag = true;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        // On success the level goes from −1 to 0, the panel is rebound in upgrade
                        // mode, the pet is marked unlocked, its lock is removed and the balances
                        // are saved.
                        if(flag) {
                            G.config.increaseLevelPowerPets(id, 1);
                            checkUpgrade();
                            // This runs after checkUpgrade, but checkUpgrade reads only the level,
                            // so the unlocked flag is not needed for the refresh.
                            G.config.setUnlockPet(id, true);
                            deleteLock();
                            setTextMoneyUpgrade();
                        }  else {
                            if(!haveMobey) {
                                G.sceneManager.pushScene(new JGUICashShopScene());
                            }
                        }
                        // Uses the captured level, so it checks entry level + 1, the same entry
                        // tested above. The text comes back non-empty only when that player-level
                        // check failed, and then a red warning and the fail sound follow.
                        String value = prequiteLevelMCNext(3, id, level);
                        // Compared by reference. The empty result is the same "" literal object,
                        // as explained in prequiteLevelMCNext.
                        if(value != "") {
                            addTextRequite(value);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
            } else if( level >= 0 && level < 8 ){
                // Levels 0–7 price the next level. From level 7, levelNext is 8, the last entry
                // used before the max branch.
                visiableUpgradeAndEqiup(3, 1, level, id);
                setTextInfo(id, 3, 1, level);
                buttonUprage[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        // flag: the purchase went through; haveMoeny: false only when the money was short
                        boolean flag = false;
                        boolean haveMoeny = true;
                        // levelNext indexes the required-level, price and currency tables
                        // together. For example, from level 2 all three use entry 3.
                        int levelNext = level + 1;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Upgrade");
                                // The same gate as unlock, at the next level: player level first,
                                // then money. Only a shortfall in money opens the cash shop.
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_RUPY_PRIQUIRED_LEVEL_MC[levelNext]) ) {
                                    haveMoeny = hasMoney(
                                            G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[levelNext]),
                                            G.levelVaules.i(U.KI_PET_RUPY_PRICE[levelNext]));
                                    if(haveMoeny) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_RUPY_UNIT_PRICE[levelNext]),
                                                G.levelVaules.i(U.KI_PET_RUPY_PRICE[levelNext]));
                                        flag = true;
                                    }
                                }
                                break;
                            case 1:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Upgrade");
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_DAKOTA_PRIQUIRED_LEVEL_MC[levelNext]) ) {
                                    haveMoeny =  hasMoney(
                                            G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[levelNext]),
                                            G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[levelNext]));
                                    if(haveMoeny) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_DAKOTA_UNIT_PRICE[levelNext]),
                                                G.levelVaules.i(U.KI_PET_DAKOTA_PRICE[levelNext]));
                                        flag = true;
                                    }
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Upgrade");
                                if( G.config.getLevelMC() >=
                                        G.levelVaules.i(U.KI_PET_LOKI_PRIQUIRED_LEVEL_MC[levelNext]) ) {
                                    haveMoeny = hasMoney(
                                            G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[levelNext]),
                                            G.levelVaules.i(U.KI_PET_LOKI_PRICE[levelNext]));
                                    if(haveMoeny) {
                                        Helper.decreaseMoney(
                                                G.levelVaules.i(U.KI_PET_LOKI_UNIT_PRICE[levelNext]),
                                                G.levelVaules.i(U.KI_PET_LOKI_PRICE[levelNext]));
                                        flag = true;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        if(flag) {
                            G.config.increaseLevelPowerPets(id, 1);
                            checkUpgrade();
                            setTextMoneyUpgrade();
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        } else {
                            if(!haveMoeny) {
                                G.sceneManager.pushScene(new JGUICashShopScene());
                            }
                        }
                        // This warning uses the same entry as the gate above, so it shows exactly
                        // when the player level blocked the upgrade.
                        String value = prequiteLevelMCNext(3, id, level);
                        if(value != "") {
                            addTextRequite(value);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
                // Equip stores the pet, moves the marker and refreshes so Equip greys out.
                buttonEquip[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Equip");
                        checkUpgrade();
                    }
                });
            } else if( level >= 8 ) {
                // At level 8 and above only Equip is shown, and the texts read "Max" with zero
                // cost.
                visiableUpgradeAndEqiup(3, 2, level, id);
                setTextInfo(id, 3, 2, level);
                buttonEquip[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Equip");
                        setSelectID();
                        checkUpgrade();
                    }
                });
            }
        }
        /**
         * Shows the marker if this pet is the stored selection. A negative stored id matches none.
         */
        private void  checkUsed() {
            if(G.config.isSelectedPetID() >= 0) {
                if(G.config.isSelectedPetID() == id) {
                    createUsedPet(this, false);
                }
            }
        }

        /**
         * Removes and clears this pet's lock and plays the unlock sound. It does nothing for pets
         * that started unlocked, whose entry is null.
         */
        private void deleteLock() {
            if(lockPet[id] != null){
                lockPet[id].clearActions();
                lockPet[id].clear();
                lockPet[id].remove();
                AudioManager.playSound(G.r.soundUnlock);
            }
        }
        /**
         * Stores this pet as selected and animates the shared marker onto it. Ids are 0–2, so the
         * check always passes.
         */
        private void setSelectID() {
            if(id >= 0) {
                G.config.setSelectedPetID(id);
                createUsedPet(this, true);
            }
        }
        /**
         * With true it refreshes only if this pet is selected. With false it always refreshes. The
         * carousels and create() pass false.
         */
        public void checkSelectObjt(boolean revoke) {
            if(revoke) {
                if( G.config.isSelectedPetID() == this.id) {
                    checkUpgrade();
                }
            } else
                checkUpgrade();
        }
        /**
         * The group size and sprite come from atlasPlayer.charactor_pet[id], so the first region
         * sets the page footprint the carousel centers.
         */
        public void createContent(){
            // The size must be set before the lock and marker are placed, because both use
            // getWidth.
            setSize(atlasPlayer.charactor_pet[id][0].getRegionWidth(), atlasPlayer.charactor_pet[id][0].getRegionHeight());
            anim = new AnimatedSprite(atlasPlayer.charactor_pet[id]);
            addActor(anim);
            addActor(anim);
            if(G.config.getLevelPowerPets(id) < 0) {
                anim.animate(0.2f);
                lockPet[id] = new Image(buttonAtlas.lock);
                // The lock is centered under the pet at y = −70, outside the group's own box.
                lockPet[id].setPosition(getWidth()/2 - lockPet[id].getWidth()/2, -70);
                addActor(lockPet[id]);
            }else {
                anim.setColor(Color.WHITE);
                anim.animate(0.2f);
            }
        }
    }

	/**
	 * A tile in the 2×4 gun-skill grid. Child 0 is the icon and child 1 the lock or level label. A
	 * tap moves the shared border to index 2 and refreshes the skill panel.
	 */
	public class SkillGroup extends  Group{
		private Label levelLable;
		private TextureRegion border;
			
		/**
		 * Gun-skill ids run 0–7. The same id indexes strNameObject[0], the hash map and every
		 * KI_GUN table used below.
		 */
		private int id = 0 ;
		/**
		 * Set only when the skill starts locked. The unlock handler removes it.
		 */
		private Image lock;
		
		/**
		 * content is the icon region. border is kept so each later tap passes the same region to
		 * createBorder.
		 */
		public SkillGroup(TextureRegion content , TextureRegion border, int id) {
			this.id = id;
			this.border = border;
			createContent(content);
			checkUsed();
			
			// The border is moved before the refresh, so the highlight follows the tap even when
			// the refresh changes nothing else.
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					createBorder(SkillGroup.this, SkillGroup.this.border);
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
			
		}	
		
		/**
		 * Stored levels: negative is locked, 0–18 can be upgraded, and 19 or more shows only
		 * Equip. The level label shows the stored level plus one.
		 */
		private void checkSkillUpgrade(){
			// level is final and captured by the handlers below. Each success calls this method
			// again so the handlers are rebound with the new level.
			final int level = G.config.getlevelSkill(id);
			// Gun skills have no player-level prerequisite. Unlock and upgrade test only money, so
			// a failed handler always means money was short.
			if(level < 0){				
				//don't has Skill , show firstUnlock
				visiableUpgradeAndEqiup(0, 0, level, id);
				setTextInfo(id, 0, 0, level);
				// Unlock costs entry 0 of the skill's price table, in the currency from its
				// UNIT_PRICE entry 0.
				buttonUnlock[0].setRunable(new Runnable() {
					
					public void run() {
						// unLock becomes true only after payment. enoughMoney false opens the cash
						// shop.
						boolean enoughMoney = true, unLock = false;
						switch (id) {
						case 0:							
							G.flatformNative.analytic("UpgradeScreen", "Skill_FireBall", "Unlock");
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

						// The lock image is removed before the level is raised. lock is non-null
						// here because this branch runs only for skills that started locked.
						if(unLock){
							lock.remove();
							G.config.increaseSkill(id);
							// The label is created now with the stored level 0 + 1, so a newly
							// unlocked skill reads "1".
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
				// In upgrade mode the handler charges the entry at level + 1. From level 18 that
				// is entry 19, after which the refresh enters the max branch.
				visiableUpgradeAndEqiup(0, 1, level, id);
				setTextInfo(id, 0, 1, level);
				// The handler reads every price at nextLevel. For example, from level 4 it charges
				// entry 5 of the skill's price and currency tables.
				buttonUprage[0].setRunable(new Runnable() {//max 19
					
					public void run() {
						boolean enoughMoney = true, upgrade = false;
						// Computed from the captured level, which the rebind after each success
						// keeps in step with G.config.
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

						// The label is updated to the new stored level + 1, the handlers are
						// rebound, and the displayed level is passed on before saving.
						if(upgrade){
							G.config.increaseSkill(id);
							createTextLevelSkill((G.config.getlevelSkill(id)+1)+"");
							checkSkillUpgrade();
							// Receives the same level + 1 value the label shows, read after
							// increaseSkill.
							G.config.setUpgradeSkill(G.config.getlevelSkill(id) + 1);
							setTextMoneyUpgrade();
							AudioManager.playSound(G.r.soundUpgradeSucess);
						}else if(!enoughMoney){						
							G.sceneManager.pushScene(new JGUICashShopScene());
						}
					}
				});		
				
				// Equip stores this skill as selected, moves the gun marker, and refreshes so
				// Equip turns grey.
				buttonEquip[0].setRunable(new Runnable() {
					
					public void run() {						
						setSelectID();
						checkSkillUpgrade();
					}
				});
				
			}else if(level > 0 && level >= 19) {				//full upgrade skill
				// Level 19 and above shows only Equip. The level > 0 part is implied by level >=
				// 19.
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
		 * Returns true if the label already existed and only its text changed, false if it was
		 * created. No caller reads the result.
		 */
		private boolean createTextLevelSkill(String text){
			// Starts true and is cleared only when a new label is made.
			boolean duplicated = true;
			
			if(levelLable != null){
				levelLable.setText(text);
			}else{
				duplicated = false;
				levelLable = new Label(text, G.uiFactory.labelstyleFont32);
				levelLable.setWidth(50);
				levelLable.setAlignment(Align.center);
				// The label is 50 px wide, right-aligned to the tile with a 2 px margin, 10 px up
				// from the bottom.
				levelLable.setPosition(getWidth() - levelLable.getWidth() -2, 10);
				addActor(levelLable);
			}
			
			return duplicated;
			
		}

		/**
		 * Shows the gun marker on this tile if it is the stored selection.
		 */
		private void checkUsed(){			
			if(G.config.isSelectedGunID() >= 0){
				if(G.config.isSelectedGunID() == id){					
					createUsedGun(this, false);
				}	
			}		
			
		}
		
		/**
		 * Locked tiles get the icon plus a full-size lock overlay. Unlocked tiles get the icon
		 * plus a level label. Either way the group has two children, which createBorder's index 2
		 * relies on.
		 */
		private void createContent(TextureRegion content){
			if(G.config.getlevelSkill(id) < 0){
				Image img_content = new Image(content);
				setSize(img_content.getWidth(), img_content.getHeight());
				addActor(img_content);
				//skill still locked => cover it with the lock image
				lock = new Image(buttonAtlas.lockSkill);
				lock.setSize(img_content.getWidth(), img_content.getHeight());
				addActor(lock);
			}else{				//already have skill
				Image img_content = new Image(content);
				setSize(img_content.getWidth(), img_content.getHeight());
				addActor(img_content);	
				
				// Shows stored level + 1, the same offset the handlers use.
				createTextLevelSkill(G.config.getlevelSkill(id)+1 +"");
				
			}
			
		}
		
		/**
		 * Stores this id as the selected gun skill and animates the marker onto this tile. Each id
		 * passes its own event name to G.flatformNative.analytic.
		 */
		private void setSelectID(){
			if(id >=0){
				G.config.setSelectedGunID(id);
				createUsedGun(this, true);

				// The names follow the same order as strNameObject[0].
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
		 * With true it refreshes only if this skill is the selected gun. With false it always
		 * moves the border and refreshes. create() passes false for the selected skill or for
		 * skill 0.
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
	 * A tile in the 3×3 magic grid. Like SkillGroup, it has an icon, a lock or level label, and
	 * the shared border at index 2. Magic belongs to families of three ids, and later members
	 * depend on the earlier member's level.
	 */
	public class SkillSpecialGroup extends  Group{
		private Label levelLable;
		private TextureRegion border;
			
		/**
		 * Magic ids run 0–8. Ids 0–2, 3–5 and 6–8 form the three families, and id − 1 is the
		 * prerequisite for the second and third member.
		 */
		private int id = 0 ;
		/**
		 * Set only when the magic starts locked. The unlock handler removes it.
		 */
		private Image lock;
		
		/**
		 * Builds the tile, then places the family marker if this id is equipped in its family.
		 */
		public SkillSpecialGroup(TextureRegion content , TextureRegion border, int id) {
			this.id = id;
			this.border = border;
			createContent(content);
			checkCreateUsed();
			// The border is moved before the refresh, the same as for gun skills.
			this.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					createSpecialBorder(SkillSpecialGroup.this, SkillSpecialGroup.this.border);
					checkSkillUpgrade();
					super.clicked(event, x, y);
				}
			});
			
		}

		/**
		 * Places the badge for the first family whose stored index is non-negative and whose
		 * selected id equals this id. Lava uses badge 0, thunder 1 and kame 2.
		 */
		private void checkCreateUsed() {
			if (G.config.indexSelectLava >= 0 && G.config.isSelectedMagicLavaID() == id) {
				createUsedMagic(0, this, false);
			} else if(G.config.indexSelectThunder >= 0 && G.config.isSelectedMagicThunderID() == id) {
				createUsedMagic(1, this, false);
			} else if(G.config.indexSelectKame >= 0 && G.config.isSelectedMagicKameID() == id){
				createUsedMagic(2, this, false);
			}
		}

        /*
         * Sets up the unlock, upgrade or equip button for this special skill by its level:
         * a negative level means locked, 0 to 19 can be upgraded, 20 and above is the maximum.
         * The first argument of hasMoney and decreaseMoney is the currency type.
         */
        private void checkSkillUpgrade() {
            // level is captured by the handlers below. Each successful purchase calls
            // checkSkillUpgrade again to rebind them with the new level.
            int level = G.config.getLevelSpecialSkillPLayer(id);
            // Unlocking requires the player level from the family table. Members 1 and 2 also need
            // the previous id's level. Failing either condition makes no purchase and leaves
            // hasMoney true, so a warning shows instead of the cash shop.
            if (level < 0) {
                visiableUpgradeAndEqiup(1, 0, level, id);
                setTextInfo(id, 1, 0, level);

                // Each case passes the currency literally: 0 for ids 0, 3 and 6 and 1 for the
                // rest, matching setTextInfo's cost display.
                buttonUnlock[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasMoney = true;
                        boolean unlockComplete = false;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Unlock");
                                // Entry [0][0] is the requirement for the first lava member's
                                // first level.
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][0])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
                                        unlockComplete = true;
                                        // The first member of each family becomes that family's
                                        // selection at unlock. This selection is stored but no
                                        // badge is placed at this point.
                                        G.config.setSelectedMagicLavaID(id);
                                    }
                                }
                                break;

                            case 1:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Unlock");
                                // For example, magic 1 needs getLevelSpecialSkillPLayer(0) to
                                // reach entry [1][0] of the lava after-table as well as the player
                                // level.
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][0])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][0]));
                                        unlockComplete = true;
                                        G.config.setSelectedMagicThunderID(id);
                                    }
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][0])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][0]));
                                        unlockComplete = true;
                                        G.config.setSelectedMagicKameID(id);
                                    }
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            case 8:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][0])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][0])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][0]));
                                        unlockComplete = true;
                                    }
                                }
                                break;
                            // An id outside 0–8 leaves both flags at their defaults, so the tap
                            // does nothing.
                            default:
                                hasMoney = true;
                                break;

                        }
                        // lock is non-null here because unlock is bound only for magics that
                        // started locked.
                        if (unlockComplete) {
                            SkillSpecialGroup.this.lock.remove();
                            G.config.increaseLevelSpecialSkillPLayer(id);
                            // The label shows the raw stored level, so a newly unlocked magic
                            // reads "0". Gun skills add one instead.
                            createTextLevelSkill(G.config.getLevelSpecialSkillPLayer(id) + "");
                            checkSkillUpgrade();
                            setTextMoneyUpgrade();
                            // Sets G.config.mission_unlock_magic after any magic unlock.
                            G.config.mission_unlock_magic = true;
                            AudioManager.playSound(G.r.soundUnlock);
                        } else if (!hasMoney) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                        // Checks the same entry as the gate above, since index = level + 1 and the
                        // unlock gate reads entry 0 when level is −1. The red warning shows only
                        // when a requirement blocked the purchase.
                        String info = prequiteLevelMCNext(1, id, level);
                        if (info != "") {
                            addTextRequite(info);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
            } else if (level >= 0 && level < 20) {
                // Levels 0–19 can be upgraded. From 19 the handler reads entry 20, and the refresh
                // that follows reaches the max branch.
                visiableUpgradeAndEqiup(1, 1, level, id);
                setTextInfo(id, 1, 1, level);

                buttonUprage[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasMoney = true;
                        boolean upto = false;
                        // l indexes the requirement, after-table and price tables together. For
                        // example, from level 6 they all read entry 7.
                        int l = level + 1;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][l])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][l]));
                                        upto = true;
                                    }
                                }
                                break;

                            case 1:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[1][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[1][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 2:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[2][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[2][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 3:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[0][l])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[0][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 4:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[1][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[1][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 5:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lighting_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_MC[2][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_THUNDER_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_THUNDER_PRICE[2][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 6:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[0][l])) {
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[0][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 7:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[1][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[1][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[1][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            case 8:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Kame_"+(id+1),"Upgrade");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_MC[2][l])
                                        && G.config.getLevelSpecialSkillPLayer(id - 1) >= G.levelVaules.i(U.KI_SKILL_KAME_PREQUIRE_LEVEL_SKILL_NORMAL_AFFTER[2][l])) {
                                    hasMoney = hasMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][l]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(1, G.levelVaules.i(U.KI_SKILL_KAME_PRICE[2][l]));
                                        upto = true;
                                    }
                                }
                                break;
                            default:
                                hasMoney = true;
                                break;

                        }
                        // After raising the level, the handlers are rebound, the family badge is
                        // repositioned if this id is selected, the new level is passed to
                        // setUpgradeMagic, and the balances are saved.
                        if (upto) {
                            G.config.increaseLevelSpecialSkillPLayer(id);
                            createTextLevelSkill(G.config.getLevelSpecialSkillPLayer(id) + "");
                            checkSkillUpgrade();
                            // checkCreateUsed puts the badge back above the children again, for
                            // the case where this id is the selected one.
                            checkCreateUsed();
                            setTextMoneyUpgrade();
                            // Receives the raw stored level read after the increase.
                            G.config.setUpgradeMagic(G.config.getLevelSpecialSkillPLayer(id));
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        } else if (!hasMoney) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                        // As in unlock, the warning uses the same entry as the gate, so it appears
                        // only when a requirement failed.
                        String info = prequiteLevelMCNext(1, id, level);
                        if (info != "") {
                            addTextRequite(info);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });

                // Equip sets this id as its family's selection and refreshes. The refresh keeps
                // Equip grey while any family's selection matches.
                buttonEquip[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }

                });
            } else if (level > 0 && level >= 20) {
                // Level 20 and above shows only Equip. The level > 0 part is implied by level >=
                // 20.
                visiableUpgradeAndEqiup(1, 2, level, id);
                setTextInfo(id, 1, 2, level);
                buttonEquip[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        // In the max branch Equip also shows a "Maximun" message through
                        // Utils.showMessage before selecting.
                        Utils.showMessage("Maximun");
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            }
        }

        /**
         * Locked magic gets the icon and a full-size lock overlay. Unlocked magic gets the icon
         * and a label with the raw stored level. Either way the tile has two children, so the
         * border lands at index 2.
         */
        private void createContent(TextureRegion atlasRegion) {

            // The lock overlay uses lockSpecialSkill, which is not the region gun-skill tiles use.
            if (G.config.getLevelSpecialSkillPLayer(id) < 0) {
                Image icon = new Image(atlasRegion);
                setSize(icon.getWidth(), icon.getHeight());

                addActor(icon);

                lock = new Image(buttonAtlas.lockSpecialSkill);
                lock.setSize(icon.getWidth(), icon.getHeight());

                addActor(lock);

            } else {
                Image icon = new Image(atlasRegion);
                setSize(icon.getWidth(), icon.getHeight());

                addActor(icon);

                // The raw level is shown, so an unlocked level 0 reads "0". This matches the
                // unlock and upgrade handlers.
                String lvSt = "" + (G.config.getLevelSpecialSkillPLayer(id));

                createTextLevelSkill(lvSt);
            }
        }

        // Returns true if the level label already existed and was only updated.
        private boolean createTextLevelSkill(String message) {
            // Starts true and becomes false only when the label is created. No caller reads the
            // result.
            boolean created = true;
            if (levelLable != null) {
                levelLable.setText(message);

            } else {
                levelLable = new Label(message, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                // Placed at a fixed (38, 4) inside the tile, unlike gun tiles, which place it from
                // the tile width.
                levelLable.setPosition(38, 4);
                addActor(levelLable);
                created = false;
            }

            return created;
        }

        /**
         * The id range picks the family. Ids 0–2 store the lava selection and use badge 0, ids 3–5
         * thunder and badge 1, and ids 6–8 kame and badge 2. Each family keeps one selection of
         * its own.
         */
        private void setSelectID() {
            // For lava the selection is stored before the badge moves. For the other two families
            // the badge moves first, and the order does not affect the result.
            if (id >= 0 && id < 3) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Equip");
                G.config.setSelectedMagicLavaID(id);
                createUsedMagic(0, this, true);

            } else if (id >= 3 && id < 6) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Equip");
                // createUsedMagic with index 1 reuses the thunder badge, moving it off the
                // previously equipped thunder tile.
                createUsedMagic(1, this, true);
                G.config.setSelectedMagicThunderID(id);

            } else if (id >= 6 && id < 9) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Equip");
                createUsedMagic(2, this, true);
                G.config.setSelectedMagicKameID(id);
            }

        }

        /**
         * With true it refreshes only if this id is the selected magic of any family. With false
         * it always moves the border and refreshes. create() uses false.
         */
        public void checkSelectObjt(boolean checkMax) {
            if (checkMax) {
                if (G.config.isSelectedMagicLavaID() == id) {
                    createSpecialBorder(this, border);
                    checkSkillUpgrade();
                } else if (G.config.isSelectedMagicThunderID() == id) {
                    createSpecialBorder(this, border);
                    checkSkillUpgrade();
                } else if (G.config.isSelectedMagicKameID() == id) {
                    createSpecialBorder(this, border);
                    checkSkillUpgrade();
                }

            } else {
                createSpecialBorder(this, border);
                checkSkillUpgrade();
            }
        }
		
	}
		
}
