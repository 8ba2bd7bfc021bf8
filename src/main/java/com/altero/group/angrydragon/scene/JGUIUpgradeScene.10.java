package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;

public class JGUIUpgradeScene extends JScene {
    private R.ButtonAtlas buttonAtlas;

    /*
     * Actor for one magic skill slot: shows its level or lock state, and handles
     * selecting and checking the equipped magic.
     */
    public class SkillSpecialGroup extends Group {

        private Label levelLable;
        private Image lock;
        /**
         * The default 0 falls in the lava range.
         */
        private int id = 0;

        private TextureRegion border;

        private void createContent(TextureRegion atlasRegion) {

            // A negative level marks the skill as locked: the lock image is laid over the icon at
            // the same size, and no level label is made.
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

                String lvSt = "" + (G.config.getLevelSpecialSkillPLayer(id));

                createTextLevelSkill(lvSt);
            }
        }

        // Returns true if the level label already existed and was only updated.
        private boolean createTextLevelSkill(String message) {
            boolean created = true;
            if (levelLable != null) {
                levelLable.setText(message);

            } else {
                // The label is made once and reused on later calls, so repeated updates never
                // stack labels.
                levelLable = new Label(message, G.uiFactory.labelstyleFont32);
                levelLable.setWidth(50);
                levelLable.setAlignment(Align.center);
                levelLable.setPosition(38, 4);
                addActor(levelLable);
                created = false;
            }

            return created;
        }

        private void setSelectID() {
            // Ids 0–2 are lava, 3–5 lightning and 6–8 kame. Ids outside 0–8 change nothing. The
            // analytics label uses the overall id plus one, so id 4 sends "Magic_Lighting_5".
            if (id >= 0 && id < 3) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Lava_" + (id + 1), "Equip");
                G.config.setSelectedMagicLavaID(id);
                createUsedMagic(0, this, true);

            } else if (id >= 3 && id < 6) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Lighting_" + (id + 1), "Equip");
                createUsedMagic(1, this, true);
                G.config.setSelectedMagicThunderID(id);

            } else if (id >= 6 && id < 9) {
                G.flatformNative.analytic("UpgradeScreen", "Magic_Kame_" + (id + 1), "Equip");
                createUsedMagic(2, this, true);
                G.config.setSelectedMagicKameID(id);
            }

        }

        /**
         * With checkMax set, the border is drawn only if this id equals one of the three selected
         * magic ids. Without it, the border is always drawn.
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
