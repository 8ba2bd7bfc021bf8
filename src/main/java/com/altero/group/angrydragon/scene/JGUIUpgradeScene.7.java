package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

public class JGUIUpgradeScene extends JScene {
    private R.PlayerAtlas atlasPlayer;
    private R.ButtonAtlas buttonAtlas;
    private CreateButton[] buttonUprage;
    private CreateButton[] buttonUnlock;
    private CreateButton[] buttonEquip;
    private Image[] lockPet;
    //=============================================== DRAW PET =========================================
    public class GroupPet extends Group {
        private AnimatedSprite anim;
        private int id = 0;
        public GroupPet(int id) {
            this.id = id;
            createContent();
            checkUsed();
            // The slot 3 buttons are shared by all pets, so clicking a pet's sprite is what points
            // them at that pet. The listener is added after createContent because anim only exists
            // from there.
            anim.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    checkUpgrade();
                    super.clicked(event, x, y);
                }
            });
        }
        /**
         * Maps the stored pet level to a button mode for slot 3: a negative level shows Unlock
         * (mode 0), 0 to 7 shows Upgrade and Equip (mode 1), and 8 or more shows Equip only (mode
         * 2). Each call rebinds the runnables of the slot 3 buttons, so the last call decides
         * which pet they act on.
         */
        private void checkUpgrade() {
            final int level = G.config.getLevelPowerPets(id);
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
                                // The event label is 1-based, for example id 0 logs "Pets_Pet_1".
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Unlock");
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
                            // An unknown id leaves flag false and the money flag true, so nothing
                            // is charged and no shop opens.
                            default:
                                break;
                        }
                        if(flag) {
                            // Raises the level before checkUpgrade so the rebind sees the pet as
                            // unlocked. A stored -1 becomes 0, the first upgradable level, and the
                            // buttons switch to Upgrade/Equip.
                            G.config.increaseLevelPowerPets(id, 1);
                            checkUpgrade();
                            G.config.setUnlockPet(id, true);
                            // Removing the lock plays the unlock sound, so this branch plays no
                            // upgrade sound of its own.
                            deleteLock();
                            setTextMoneyUpgrade();
                        }  else {
                            // The cash shop opens only when the money check failed. A pet still
                            // blocked by the MC level leaves haveMobey true, so only the
                            // requirement text below is shown.
                            if(!haveMobey) {
                                G.sceneManager.pushScene(new JGUICashShopScene());
                            }
                        }
                        // Uses the level captured when this runnable was bound, not the level
                        // after a purchase.
                        String value = prequiteLevelMCNext(3, id, level);
                        if(value != "") {
                            addTextRequite(value);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
            } else if( level >= 0 && level < 8 ){
                visiableUpgradeAndEqiup(3, 1, level, id);
                setTextInfo(id, 3, 1, level);
                buttonUprage[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        // flag: the purchase went through; haveMoeny: false only when the money was short
                        boolean flag = false;
                        boolean haveMoeny = true;
                        // Prices and the required MC level for the next step are read at level +
                        // 1. Level 7 reads index 8, so each table needs at least 9 entries.
                        int levelNext = level + 1;
                        switch (id) {
                            case 0:
                                G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Upgrade");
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
                        String value = prequiteLevelMCNext(3, id, level);
                        if(value != "") {
                            addTextRequite(value);
                            AudioManager.playSound(G.r.soundNotUpgrade);
                        }
                    }
                });
                buttonEquip[3].setRunable(new Runnable() {
                    @Override
                    public void run() {
                        setSelectID();
                        G.flatformNative.analytic("UpgradeScreen", "Pets_Pet_" + (id + 1), "Equip");
                        // Rebinds the buttons after equipping so the slot reflects the newly
                        // selected pet.
                        checkUpgrade();
                    }
                });
            } else if( level >= 8 ) {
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
        private void  checkUsed() {
            // A negative selected id means no pet is equipped, so no marker is drawn.
            if(G.config.isSelectedPetID() >= 0) {
                if(G.config.isSelectedPetID() == id) {
                    createUsedPet(this, false);
                }
            }
        }

        private void deleteLock() {
            // The lock image exists only for pets that were locked when createContent ran, so pets
            // unlocked earlier have none to remove.
            if(lockPet[id] != null){
                // Clears pending actions and listeners before detaching, so no fade or effect
                // keeps running on the removed image.
                lockPet[id].clearActions();
                lockPet[id].clear();
                lockPet[id].remove();
                AudioManager.playSound(G.r.soundUnlock);
            }
        }
        private void setSelectID() {
            // The guard keeps a negative id from being saved as the selection, which checkUsed
            // would read as no pet equipped.
            if(id >= 0) {
                G.config.setSelectedPetID(id);
                createUsedPet(this, true);
            }
        }
        public void checkSelectObjt(boolean revoke) {
            if(revoke) {
                // With revoke set, only the pet that is currently selected refreshes. Otherwise
                // every pet refreshes.
                if( G.config.isSelectedPetID() == this.id) {
                    checkUpgrade();
                }
            } else
                checkUpgrade();
        }
        public void createContent(){
            // The group takes the size of the pet's first frame. The lock image is centred against
            // that width.
            setSize(atlasPlayer.charactor_pet[id][0].getRegionWidth(), atlasPlayer.charactor_pet[id][0].getRegionHeight());
            anim = new AnimatedSprite(atlasPlayer.charactor_pet[id]);
            addActor(anim);
            addActor(anim);
            if(G.config.getLevelPowerPets(id) < 0) {
                anim.animate(0.2f);
                // Stored by pet id so deleteLock can find and remove it after a purchase.
                lockPet[id] = new Image(buttonAtlas.lock);
                // Centred horizontally and placed 70 units below the group's origin.
                lockPet[id].setPosition(getWidth()/2 - lockPet[id].getWidth()/2, -70);
                addActor(lockPet[id]);
            }else {
                anim.setColor(Color.WHITE);
                anim.animate(0.2f);
            }
        }
    }
}
