package com.altero.group.angrydragon.scene;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.G;
import com.altero.group.common.ui.MultiColorLable;
import com.s.m.future.scenes.JScene;

/**
 * Upgrade screen with one panel per type: gun, skill, mc and pet. Each panel owns slot type in the
 * label arrays, so a call for one type never writes another panel's labels. hp_mc and mana_mc are
 * written only for type 2.
 */
public class JGUIUpgradeScene extends JScene {
    /**
     * Indexed by type from 0 to 3, so this array must have at least four entries before
     * setTextInfo runs; the same holds for the other three label arrays.
     */
    private MultiColorLable[] strTitleObject;
    private MultiColorLable[] strNextObject;
    private MultiColorLable[] strInfoCurrentObject;
    /**
     * For types 0, 1 and 3 this label shows the current damage. For type 2 it shows the next HP.
     */
    private MultiColorLable[] strPrequete;
    /**
     * Written only when type is 2: it gets "0" in mode 0 and the HP at column level in modes 1 and
     * 2. mana_mc follows the same rule with the mana table.
     */
    private Label hp_mc;
    private Label mana_mc;
    /**
     * Indexed [type][item]. To cover every case below, row 0 needs eight names, row 1 needs nine,
     * and rows 2 and 3 need three each.
     */
    private final String[][] strNameObject;

    // type: 0 gun, 1 skill, 2 mc, 3 pet; mode: 0 first level, 1 current and next level, 2 max level
    private void setTextInfo(int item, int type, int mode, int level) {
        // The title lookup runs before any switch, so an item outside strNameObject[type] throws
        // here even where the switch below would just fall through.
        strTitleObject[type].setText(strNameObject[type][item]);
        // Only modes 0, 1 and 2 are handled. Any other mode changes the title and leaves the
        // description, damage, next and price labels with whatever the previous call wrote. The
        // same goes for an item with no case in its type's switch.
        if (mode == 0) {
            if (type == 0) {
                // Each of gun items 0 to 7 has its own set of one-dimensional tables indexed by
                // level. The title comes from strNameObject[0][item], so name n has to belong to
                // the same gun as case n for the panel to agree with itself.
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[0]));
                        // Mode 0 shows a current damage of 0 and reports entry 0 as the "Next"
                        // value. Mode 1 with level 0 later shows that same entry as the current
                        // damage. The level argument is not read in mode 0.
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[0]));
                        // Mode 0 takes both price arguments from entry 0, the same entry it shows
                        // as "Next".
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
                // Skill items come in three groups of three: 0 to 2 read the lava tables, 3 to 5
                // the thunder tables and 6 to 8 the kame tables. The first index is item % 3, so
                // item 5 reads row 2 of the thunder tables.
                switch (item) {
                    case 0:
                        // In mode 0, a skill reads column 0 of its row, the same column mode 1
                        // treats as current at level 0.
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_SKILL_LAVA_DESCRIPTION[0][0]));
                        strPrequete[type].setText("Damage" + " :  " + "0");
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_SKILL_LAVA_DANGE[0][0]));
                        // For skills, the second argument to setMoneyInfo is a constant rather
                        // than a table value. It is 0 for the first row of each skill and 1 for
                        // the other two rows, while guns, pets and mc pass a looked-up value in
                        // that position.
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
                // The mc tables are two-dimensional, indexed [item][level], for items 0 to 2. Some
                // lines index with item and others with the case literal, which is the same index
                // because item equals the case label.
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[0][0]));
                        // For mc, the strPrequete label carries the next HP rather than a current
                        // damage, and strNextObject carries the next mana. The current HP and mana
                        // go to hp_mc and mana_mc instead.
                        strPrequete[type].setText("Next HP" + " : " + G.levelVaules.i(U.KI_MC_HP[0][0]));
                        strNextObject[type].setText("Next Mana" + " : " + G.levelVaules.i(U.KI_MC_MANA[0][0]));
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
                // These resets sit after the switch, so they run for any item, including one with
                // no case. They happen only in mode 0; modes 1 and 2 write the current values
                // inside each case.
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
            // Mode 1 reads every table at both level and level + 1, so level must be below the
            // last index. At the last entry the caller has to pass mode 2 instead, or the level +
            // 1 lookup throws ArrayIndexOutOfBoundsException. With ten-entry tables, mode 1
            // accepts levels 0 to 8 and mode 2 handles level 9.
            if (type == 0) {
                switch (item) {
                    case 0:
                        // The description and "Damage" come from entry level, while "Next" and
                        // both price arguments come from entry level + 1, so the prices shown are
                        // the cost of the next step. With level 2, this case reads description and
                        // damage from entry 2 and the next damage and prices from entry 3.
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level]));
                        strNextObject[type].setText("Next" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level + 1]));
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
                // In mode 1 the skill row stays fixed by item and level moves along the second
                // index, so each row used needs at least level + 2 entries.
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
                        // Mode 1 for mc shows the next level's HP and mana in the two text labels
                        // and takes the prices from column level + 1, while hp_mc and mana_mc get
                        // column level. At level 1, the text labels read column 2 and hp_mc and
                        // mana_mc read column 1.
                        setMoneyInfo(type, G.levelVaules.i(U.KI_MC_UNIT[item][level + 1]), G.levelVaules.i(U.KI_MC_MONEY_UP[0][level + 1]));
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
                        // This uses the same level and level + 1 split as the guns, so each pet
                        // table needs at least level + 2 entries in mode 1.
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
            // Mode 2 reads only entry level, never level + 1, so it is the mode that works at the
            // last table entry. Both price arguments are 0 for every type.
            if (type == 0) {
                switch (item) {
                    case 0:
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_GUN_FIREBALL_DESCRIPTION[level]));
                        strPrequete[type].setText("Damage" + " : " + G.levelVaules.i(U.KI_GUN_FIREBALL_DAMGE[level]));
                        // The wording at the cap differs per type. Guns and skills replace the
                        // whole "Next" label with "Max", pets keep the "Next : " prefix, and mc
                        // writes "Max" after both "Next HP" and "Next Mana".
                        strNextObject[type].setText("Max");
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
                // Mode 2 skills use the same item-to-row mapping as modes 0 and 1 and read only
                // column level of that row.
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
                        // Mode 2 for mc still fills hp_mc and mana_mc from column level, so at the
                        // cap they show the final values rather than the zeros that mode 0 writes.
                        strInfoCurrentObject[type].setText(G.levelVaules.dtr(U.KTR_MC_DESCRIPTION[item][level]));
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

}
