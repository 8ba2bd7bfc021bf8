package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.s.m.future.scenes.JScene;

public class JGUIUpgradeScene extends JScene {
    /**
     * These arrays are shared across groups. This file only uses index 1, so whichever group set
     * them up last owns those runnables.
     */
    private CreateButton[] buttonUprage;
    private CreateButton[] buttonUnlock;
    private CreateButton[] buttonEquip;


    /**
     * A group for one special skill, identified by id. Its buttons are the index 1 entries of the
     * scene's button arrays.
     */
    public class SkillSpecialGroup extends Group {
        private Image lock;
        /**
         * Ids 0 to 8 are handled: three families of three tiers, in id order.
         */
        private int id = 0;

        /*
         * Sets up the unlock, upgrade or equip button for this special skill by its level:
         * a negative level means locked, 0 to 19 can be upgraded, 20 and above is the maximum.
         * The first argument of hasMoney and decreaseMoney is the currency type.
         */
        private void checkSkillUpgrade() {
            // The level is read fresh on every call, so calling this again after a change always
            // reflects the stored state.
            int level = G.config.getLevelSpecialSkillPLayer(id);
            if (level < 0) {
                // When locked, the unlock button is bound and the upgrade and equip buttons are
                // not.
                visiableUpgradeAndEqiup(1, 0, level, id);
                setTextInfo(id, 1, 0, level);

                buttonUnlock[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasMoney = true;
                        boolean unlockComplete = false;
                        switch (id) {
                            case 0:
                                // The analytics event is sent before any check, so every press is
                                // logged, including rejected ones.
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Unlock");
                                if (G.config.getLevelMC() >= G.levelVaules.i(U.KI_SKILL_LAVA_PREQUIRE_LEVEL_MC[0][0])) {
                                    // The first tier of each family is paid in currency 0, and all
                                    // later purchases in this method use currency 1.
                                    hasMoney = hasMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
                                    if (hasMoney) {
                                        Helper.decreaseMoney(0, G.levelVaules.i(U.KI_SKILL_LAVA_PRICE[0][0]));
                                        unlockComplete = true;
                                        // Only the first tier of a family becomes that family's
                                        // selected magic when it is unlocked. Later tiers are not
                                        // selected here.
                                        G.config.setSelectedMagicLavaID(id);
                                    }
                                }
                                break;

                            case 1:
                                G.flatformNative.analytic("UpgradeScreen","Magic_Lava_"+(id+1),"Unlock");
                                // Ids 1, 2, 4, 5, 7 and 8 are later tiers of a family. They also
                                // require the skill with id - 1 to reach a set level, and they
                                // charge currency 1. Ids 0, 3 and 6 start their family, have no
                                // skill prerequisite and charge currency 0. The table row is id %
                                // 3, so id 5 reads THUNDER row 2.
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
                            // An id outside 0 to 8 leaves hasMoney true and unlockComplete false,
                            // so the press changes nothing and opens no shop.
                            default:
                                hasMoney = true;
                                break;

                        }
                        if (unlockComplete) {
                            // The lock image is removed only on a successful unlock. Money is
                            // already deducted before this point, so the level increase below must
                            // not be skipped.
                            SkillSpecialGroup.this.lock.remove();
                            // The level is raised after the money is taken. The new value is then
                            // shown and used to rebind the buttons.
                            G.config.increaseLevelSpecialSkillPLayer(id);
                            createTextLevelSkill(G.config.getLevelSpecialSkillPLayer(id) + "");
                            // Both runnables capture the level read when the buttons were set up.
                            // After a purchase, checkSkillUpgrade must run again to rebind the
                            // buttons with the new level. Otherwise the next press would charge
                            // and check the same tier again.
                            checkSkillUpgrade();
                            setTextMoneyUpgrade();
                            G.config.mission_unlock_magic = true;
                            AudioManager.playSound(G.r.soundUnlock);
                        } else if (!hasMoney) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                        // This uses the captured level from before the purchase, and it runs
                        // whether or not the unlock succeeded.
                        String info = prequiteLevelMCNext(1, id, level);
                        if (info != "") {
                            addTextRequite(info);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
            } else if (level >= 0 && level < 20) {
                // The second argument picks the button state used in this method: 0 locked, 1
                // upgradable, 2 maximum. The first argument 1 matches the button index used on the
                // arrays.
                visiableUpgradeAndEqiup(1, 1, level, id);
                setTextInfo(id, 1, 1, level);

                buttonUprage[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasMoney = true;
                        boolean upto = false;
                        // Price and requirement tables are read at column level + 1, the tier
                        // being bought, while unlocking reads column 0. With level 0 to 19 this
                        // gives columns 1 to 20, so every row needs at least 21 entries. For
                        // example, at level 4 the upgrade charges PRICE[row][5].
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
                            // An unknown id leaves upto false and hasMoney true, so nothing is
                            // charged and no shop is opened.
                            default:
                                hasMoney = true;
                                break;

                        }
                        // The level is raised, the button is rebound and the equipped display is
                        // refreshed only after the currency was deducted in the switch.
                        if (upto) {
                            G.config.increaseLevelSpecialSkillPLayer(id);
                            createTextLevelSkill(G.config.getLevelSpecialSkillPLayer(id) + "");
                            checkSkillUpgrade();
                            checkCreateUsed();
                            setTextMoneyUpgrade();
                            // The new level, not the id, is passed on after the increase.
                            G.config.setUpgradeMagic(G.config.getLevelSpecialSkillPLayer(id));
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        } else if (!hasMoney) {
                            G.sceneManager.pushScene(new JGUICashShopScene());
                        }
                        // As with unlocking, this uses the level captured before the upgrade, even
                        // when the upgrade succeeded.
                        String info = prequiteLevelMCNext(1, id, level);
                        if (info != "") {
                            addTextRequite(info);
                            AudioManager.playSound(G.r.soundUpgradeSucess);
                        }
                    }
                });

                // The equip button is bound only while the skill is unlocked. Pressing it selects
                // this skill, then rebuilds the buttons for the current level.
                buttonEquip[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        checkSkillUpgrade();
                    }

                });
            } else if (level > 0 && level >= 20) {
                visiableUpgradeAndEqiup(1, 2, level, id);
                setTextInfo(id, 1, 2, level);
                buttonEquip[1].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        // At the maximum level, equipping still selects the skill after showing
                        // the message.
                        Utils.showMessage("Maximun");
                        setSelectID();
                        checkSkillUpgrade();
                    }
                });
            }
        }


    }
}
