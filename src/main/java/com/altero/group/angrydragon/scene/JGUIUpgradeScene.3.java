package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

import java.util.HashMap;

public class JGUIUpgradeScene extends JScene {

	private Stage stage;
	private Group group;
	private Group group_sklill;
	private Group group_pets;
	private Group group_magic;
	private Group group_Character;
	private Group group_reward;

	private Table table_skill;
	private Table table_pets;
	private Table table_magic;
	private Table table_character;
	private Table table_anim_pet;
	private Table table_anim_mc;
	private Table tableMission;

	private Label money_egg;
	private Label money_diamon;
	private Label hp_mc;
	private Label mana_mc;

	private Label moneyEggSkill;
	private Label moneyDiamonSkill;

	private Label moneyEggPets;
	private Label moneyDiamonPets;

	private Label moneyEggMagic;
	private Label moneyDiamonMagic;

	private Label moneyEggCharacter;
	private Label moneyDiamonCharacter;

	private Group groupSkillMoney;
	private Group groupPetsMoney;
	private Group groupMagicMoney;
	private Group groupCharacterMoney;

	private Label[] alertRequite ;

	private R.ButtonAtlas buttonAtlas;

	private Image usedGun;

	float xGun;
	float scaleGun;

	private Image borderSkill;
	private Image borderSpecialSkill;

	private HashMap<Integer, SkillSpecialGroup> hashSpecialList;
	private HashMap<Integer, SkillGroup> hashSkillList;
	private HashMap<Integer, GroupMC> hashMCList;
	private HashMap<Integer, GroupPet> hashPetsList;

	private JGUIGameScene.STYLE_MAP styleMap;
	private int levelMap;

	/**
	 * Builds every tab of the upgrade screen in one pass. Before calling, stage, group,
	 * buttonAtlas, the four hash maps and alertRequite (at least four slots) must already exist,
	 * and styleMap and levelMap must be set.
	 */
	private void createContent() {
		// create money bar
		Image imgBarMoney = new Image(buttonAtlas.infoBarUpgrade);
		imgBarMoney.setSize(790, 100);
		// With the 100-high bar, y = 640 - 100 - 10 = 530, so its top edge sits 10 below y = 640.
		imgBarMoney.setPosition(-20, 640 - imgBarMoney.getHeight() - 10);
		group.addActor(imgBarMoney);
		String egg = "" + G.config.getGold();
		money_egg = new Label(egg, G.uiFactory.labelstyleFont32);
		money_egg.setPosition(350, 578);

		// icon egg

		Image icon = new Image(buttonAtlas.infoBarEgg);
		// Each currency icon sits 45 to the left of its amount label, on the same baseline.
		icon.setPosition(money_egg.getX() - 45, money_egg.getY());

		// Added to the stage, not to group, so moving or hiding group leaves the money and level
		// readouts in place.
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

		// Endless mode shows a word, not a stage number, because levelMap has no stage meaning
		// there.
		Label lbState = new Label("Stage : " + (styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : levelMap + 1), G.uiFactory.labelstyleFont44);
		lbState.setWidth(230);
		lbState.setAlignment(Align.center, Align.center);
		lbState.setPosition(530, 585);

		stage.addActor(lbState);

		Label lbChapter = new Label("Chapter : "
				+ (styleMap == JGUIGameScene.STYLE_MAP.ENLESS ? "Endless" : "" + Utils.getChapterCurrentUnlock(levelMap)),
				G.uiFactory.labelstyleFont44);
		lbChapter.setWidth(230);
		lbChapter.setAlignment(Align.center, Align.center);
		lbChapter.setPosition(530, 550);

		stage.addActor(lbChapter);

		group_sklill = new Group();
		group_sklill.setSize(group.getWidth(), group.getHeight() - 50);
		group.addActor(group_sklill);

		table_skill = new Table();

		ScrollPane scroll = new ScrollPane(table_skill);
		scroll.setScrollingDisabled(false, true);
		scroll.setSize(group_sklill.getWidth() - 100, group_sklill.getHeight() - 100);
		// With child height H, the pane is H - 100 high at y = 50 + 100 = 150, so its top reaches
		// H + 50, the full height of group.
		scroll.setPosition(group_sklill.getWidth() / 2f - scroll.getWidth() / 2f,
				50 + (group_sklill.getHeight() - scroll.getHeight()));

		group_sklill.addActor(scroll);

		Image imgBoardDiamon = new Image(buttonAtlas.boardDiamon);
		Image imgBoardEgg = new Image(buttonAtlas.boardEgg);
		// The egg board stacks above the diamond board with a 20 gap. The group height of 2.8
		// board heights leaves room for both.
		imgBoardEgg.setY(imgBoardDiamon.getHeight() + 20);

		groupSkillMoney = new Group();
		groupSkillMoney.setSize(imgBoardEgg.getWidth(), imgBoardEgg.getHeight() * 2.8f);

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


		// Slot use in alertRequite: 0 skill, 1 magic, 2 character, 3 pets.
		alertRequite[0] = new Label("Mc level 10", G.uiFactory.labelstyleFont32);
		alertRequite[0].setColor(Color.RED);
		alertRequite[0].setSize(150, groupSkillMoney.getHeight());
		alertRequite[0].setWrap(true);
		alertRequite[0].setAlignment(Align.center);
		// Placed 40 right of the money boards and just as tall, so the wrapped text centres beside
		// them.
		alertRequite[0].setPosition(40 + (groupSkillMoney.getX() + groupSkillMoney.getWidth()), groupSkillMoney.getY());
		group_sklill.addActor(alertRequite[0]);


		// Group pet
		group_pets = new Group();
		group_pets.setSize(group.getWidth(), group.getHeight() - 0);
		group.addActor(group_pets);

		table_pets = new Table();

		Window.WindowStyle wstyle = new Window.WindowStyle();
		wstyle.titleFont = G.uiFactory.labelstyleFont32.font;
		Window wd = new Window("", wstyle);
		wd.setSize(group_pets.getWidth() - 100, group_pets.getHeight() - 190);
		wd.setPosition(group_pets.getWidth() / 2f - wd.getWidth() / 2f, group_pets.getHeight() - wd.getHeight());

		group_pets.addActor(wd);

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
				imgArrow.setPosition(m * 260 + 320, i * 80 + 225);
				group_magic.addActor(imgArrow);
			}
		}

		table_magic = new Table();

		ScrollPane scrold_magic = new ScrollPane(table_magic);
		scrold_magic.setScrollingDisabled(false, true);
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

		// Slots 9 and 10 of iconSpecialSkill serve as the HP and mana icons. Slots 0-8 are the
		// special skills, so the array needs at least 11 entries.
		Image imgHPBar = new Image(buttonAtlas.iconSpecialSkill[9]);
		imgHPBar.setPosition(45, 20 + (group_Character.getHeight() / 2f - imgHPBar.getHeight()));
		group_Character.addActor(imgHPBar);

		hp_mc = new Label("0", G.uiFactory.labelstyleFont32);
		hp_mc.setPosition(imgHPBar.getX() + 60, imgHPBar.getY() + 15);

		hp_mc.setWidth(100);
		hp_mc.setAlignment(Align.center);
		group_Character.addActor(hp_mc);

		Image manaBa = new Image(buttonAtlas.iconSpecialSkill[10]);
		// Mirrors the HP icon: 45 in from the right edge instead of the left.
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
		scrollMission.setScrollingDisabled(true, false);
		scrollMission.setPosition(group.getWidth() / 2f - scrollMission.getWidth() / 2f,
				20 + (group.getHeight() / 2f - scrollMission.getHeight() / 2f));

		group_reward.addActor(scrollMission);

		// list the missions that are not finished yet
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			// Null entries and finished missions get no row.
			if (G.config.getDataMission()[i] != null && !G.config.getDataMission()[i].isFinish()) {
				// This local shadows the field group inside the loop body. So do the locals named
				// group in the loops below.
				Group group = groupMission(new Group(), G.config.getDataMission()[i]);

				// Padding follows the array index, not the shown row. If entry 0 is skipped, no
				// row gets the top padding.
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
		// Two rows of four give skill ids 0-7. Each id is both the iconSkill index and the
		// hashSkillList key.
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
		// Three by three gives special ids 0-8, used as the iconSpecialSkill index and the
		// hashSpecialList key.
		for (int idy = 0; idy < 3; idy++) {
			for (int idx = 0; idx < 3; idx++) {
				SkillSpecialGroup group = new SkillSpecialGroup(buttonAtlas.iconSpecialSkill[i], buttonAtlas.borderSkill[0], i);
				table_magic.add(group).spaceLeft(10).spaceRight(30);
				hashSpecialList.put(i, group);
				i++;
			}
			table_magic.row();

		}

		table_anim_mc = new Table();
		float w = table_character.getWidth();
		// The strip is three slots of width w side by side. Each character is centred in its own
		// slot, e.g. id 1 at x = 1.5w, so at strip x = 0 only slot 0 lies inside table_character.
		table_anim_mc.setSize(3 * w, table_character.getHeight());
		table_character.addActor(table_anim_mc);

		for (int id = 0; id < 3; id++) {
			GroupMC group = new GroupMC(id, table_character.getHeight());
			group.setPosition(id * w + w / 2f - group.getWidth() / 2f, table_anim_mc.getHeight() / 2f - group.getHeight() / 2f);
			table_anim_mc.addActor(group);
			hashMCList.put(id, group);
		}

		table_anim_pet = new Table();
		float wp = table_pets.getWidth();
		table_anim_pet.setSize(3 * wp, table_pets.getHeight());
		table_pets.addActor(table_anim_pet);
		for (int id = 0; id < 3; id++) {
			GroupPet gr = new GroupPet(id);
			gr.setPosition(id * wp + wp / 2f - gr.getWidth() / 2f, table_anim_pet.getHeight() / 2f - gr.getHeight() / 2f);
			table_anim_pet.addActor(gr);
			hashPetsList.put(id, gr);
		}

	}

	/**
	 * Only one special border Image ever exists. Later calls move it to the new group, and region
	 * is used only on the first call.
	 */
	private void createSpecialBorder(Group group, TextureRegion region) {
		if (borderSpecialSkill != null) {
			// Detaches it from its previous parent before it is inserted again.
			borderSpecialSkill.remove();

			// Child index 2 puts the border above the first two children of the skill group and
			// under the rest.
			group.addActorAt(2, borderSpecialSkill);

		} else {
			borderSpecialSkill = new Image(region);

			group.addActorAt(2, borderSpecialSkill);
		}
	}

	/**
	 * Only one equipped badge Image exists. Each call moves it into group and can replay the
	 * pop-in.
	 */
	private void createUsedGun(Group group, boolean isanim) {
		if (usedGun != null) {
			usedGun.remove();

			// Offset from the top-right corner by xGun badge sizes. For example, xGun = 1 sits it
			// flush in the corner.
			usedGun.setPosition(group.getWidth() - usedGun.getWidth() * xGun, group.getHeight() - usedGun.getHeight() * xGun);
			group.addActor(usedGun);
			// Child index 3 keeps the badge above the lower layers of the target group, or last if
			// it has fewer children.
			usedGun.setZIndex(3);
			usedGun.setZIndex(3);
		} else {
			usedGun = new Image(buttonAtlas.equipted);
			usedGun.setZIndex(3);

			// scaleGun is applied once, when the badge is made. Later moves keep that size.
			usedGun.setSize(usedGun.getWidth() * scaleGun, usedGun.getHeight() * scaleGun);
			usedGun.setPosition(group.getWidth() - usedGun.getWidth() * xGun, group.getHeight() - usedGun.getHeight() * xGun);
			group.addActor(usedGun);
		}

		if (isanim && usedGun != null) {
			// Origin at the centre, so the scale from 5 down to 1 shrinks in place rather than
			// toward a corner.
			usedGun.setOrigin(usedGun.getWidth() / 2f, usedGun.getHeight() / 2f);
			usedGun.setScale(5);
			usedGun.setZIndex(3);
			usedGun.addAction(Actions.scaleTo(1, 1, 0.5f, Interpolation.bounceOut));
		}

	}
}
