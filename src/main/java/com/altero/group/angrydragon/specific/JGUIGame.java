/*
 * Builds and drives the in-game heads-up display on a fixed 960 by 640 stage: health, mana,
 * distance and boss bars, diamond and egg counters, a pause button, a mana-purchase button and up
 * to three skill buttons. The constructor lays out the content and then the pause button. After
 * that, act runs every frame: it reads the shared LevelShare state to resize and refill the bars,
 * ticks the egg-multiplier, shot-lock and magnet timers, advances skill cooldowns, and decides
 * when to push the save-me or game-over scene. Skill clicks and mana purchases write back into the
 * same LevelShare and re-evaluate which skill buttons are affordable. The public helpers schedule
 * delayed or repeating work through scene2d actions, either on the stage itself or on blank labels
 * added only to carry those actions.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.angrydragon.components.AddChild;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.scene.JGUICornfirmScene;
import com.altero.group.angrydragon.scene.JGUIGameOverScene;
import com.altero.group.angrydragon.scene.JGUIGameScene;
import com.altero.group.angrydragon.scene.JGUIPauseScene;
import com.altero.group.angrydragon.scene.JGUISaveMeScene;
import com.altero.group.angrydragon.system.HealthSystem;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.SkillProgress;

public class JGUIGame extends Stage {

    /**
     * Delay, in the same units as the delta passed to act, between the level being flagged as over
     * and the game-over scene appearing; it seeds timedelayCurrent when the object is built.
     */
    private float MAX_TIME_DELAY = 3.0f;
    private LevelShare levelShared;
    private SkillProgress buttonkame;

    private R.GameAtlas gameAtlast;

    private Label diamonLabel;
    private Label eggLabel;

    private ProcessBar healthPlayer = null;
    private ProcessBar manaPlayer = null;
    private ProcessBar distanceBar = null;
    private ProcessBar hpBoss = null;

    /**
     * Accumulates frame time while no boss is active and background updates are running; it is
     * what the distance bar shows as its fill.
     */
    private float timeDistanceCurrent = 0;

    /**
     * Set once the game-over scene has been pushed, so act never pushes it a second time.
     */
    private boolean isOverGame = false;
    /**
     * Counted down by act after game over; the game-over scene is pushed on the first frame that
     * finds it at or below zero.
     */
    private float timedelayCurrent = MAX_TIME_DELAY;

    private SkillProgress buttonLava;
    private SkillProgress buttonThunder;

    private int level = 0;

    Vector3 vPos = new Vector3();

    private boolean isTouchLeft = false;
    private boolean isTouchRight = false;
    private int pointerLeft = -1;
    private int pointerRight = -1;

    /**
     * An empty image added before every other actor, so it sits underneath them; lagScreen hands
     * it to the screen-shake helper together with the background and main cameras.
     */
    private Image actionscamera;

    private EntityFactory entityFactory;

    private Label timeLabelEndless;
    /**
     * Elapsed share of the egg multiplier timer expressed in degrees, capped at 360 and reset to 0
     * when the multiplier ends.
     */
    private float angle = 0.f;

    /**
     * The stage uses a 960 by 640 virtual size, matching the hard-coded coordinates below.
     * createContent runs before createButton, so the pause button is added last and therefore
     * drawn on top and offered touches first.
     */
    public JGUIGame(R.GameAtlas gameAtlast, LevelShare levelShared, EntityFactory entityFactory, int level) {
        super(960, 640, false);
        this.gameAtlast = gameAtlast;
        this.levelShared = levelShared;
        this.entityFactory = entityFactory;
        this.level = level;
        createContent();
        createButton();
    }

    /**
     * Each skill button that exists is unlocked when its mana cost is at most the current mana,
     * and locked otherwise. For example, a cost of 30 with 29 mana locks the button, and the next
     * one-second regen tick brings mana to 30 and unlocks it. It is called from that regen tick
     * and after every skill use.
     */
    private void checkCanFireSkill() {
        if (buttonLava != null &&buttonLava.getUseMana() <= levelShared.getCurrentMana()) {
            buttonLava.setLockLick(false);
        } else if(buttonLava != null){
            buttonLava.setLockLick(true);
        }

        if (buttonkame != null && buttonkame.getUseMana() <= levelShared.getCurrentMana()) {
            buttonkame.setLockLick(false);
        } else if (buttonkame != null) {
            buttonkame.setLockLick(true);
        }

        if (buttonThunder != null && buttonThunder.getUseMana() <= levelShared.getCurrentMana()) {
            buttonThunder.setLockLick(false);
        } else if(buttonThunder != null){
            buttonThunder.setLockLick(true);
        }

    }

    /**
     * Maximum values are reapplied only when they differ, so the bars follow upgrades or a new
     * boss without rebuilding. If actionBoss and bossDie are both true, the bossDie check runs
     * second and wins, leaving the distance bar visible. The four fills are then pushed every
     * frame.
     */
    private void checkUpdateHealth() {
        if (manaPlayer.getMaxValues() != levelShared.MAX_MANA) {
            manaPlayer.setMaxValue(levelShared.MAX_MANA);
        }

        if (healthPlayer.getMaxValues() != levelShared.getMaxHealth()) {
            healthPlayer.setMaxValue(levelShared.getMaxHealth());
        }

        if (distanceBar.getMaxValues() != levelShared.getTimeLevel()) {
            distanceBar.setMaxValue(levelShared.getTimeLevel());
        }

        if(hpBoss.getMaxValues() != levelShared.getMaxHPBoss()){
            hpBoss.setMaxValue(levelShared.getMaxHPBoss());
        }

        if(levelShared.actionBoss){
           hpBoss.setVisible(true);
            distanceBar.setVisible(false);
        }
        if(levelShared.bossDie){
            hpBoss.setVisible(false);
            distanceBar.setVisible(true);
        }
        healthPlayer.updateHorizontal(levelShared.getCurrentHealth());
        manaPlayer.updateHorizontal(levelShared.getCurrentMana());
        distanceBar.updateHorizontal(timeDistanceCurrent);
        hpBoss.updateHorizontal(levelShared.getHPBossCurrent());
    }

    private void createButton() {
        // pause button
        Button button = G.uiFactory.createButton(gameAtlast.buttonPause[0],
                gameAtlast.buttonPause[1], new Runnable() {
                    @Override
                    public void run() {
                        // Pause is ignored once the level is over, so the pause scene cannot cover
                        // the game-over flow.
                        if (!levelShared.isGameOver) {
                            G.sceneManager.pushScene(new JGUIPauseScene(level, levelShared.getStyleMap()));
                        }
                    }
                });

        // Top-right corner with a 10-pixel margin: x = 960 - width - 10, y = 640 - height - 10.
        button.setPosition(960 - button.getWidth() - 10, 640 - (button.getHeight() + 10));
        addActor(button);
    }

    private void createContent() {
        // draw gem
        actionscamera = new Image();
        addActor(actionscamera);

        Image image = new Image(gameAtlast.diamon);
        // The diamond icon is placed at x 360, with its top 10 pixels below the stage's top edge.
        image.setPosition(360, 640 - (image.getHeight() + 10));
        addActor(image);

        diamonLabel = new Label(G.config.getDiamon() + "", G.uiFactory.labelstyleFont32);
        diamonLabel.setPosition(image.getX() + image.getWidth() + 3, image.getY());
        addActor(diamonLabel);

        Image image1 = new Image(gameAtlast.egg);
        // The egg icon is shrunk by 20 pixels on each axis before it is positioned, so the top
        // offset on the next line uses the reduced height.
        image1.setSize(image1.getWidth() - 20,image1.getHeight() - 20);
        image1.setPosition(470, 640 - (image1.getHeight() + 15));
        addActor(image1);

        eggLabel = new Label(G.config.getGold() + "", G.uiFactory.labelstyleFont32);
        eggLabel.setPosition(image1.getX() + image1.getWidth() + 8, image1.getY() + 5);
        addActor(eggLabel);

        // draw progress bar health

        healthPlayer = new ProcessBar(levelShared.getMaxHealth(), gameAtlast.bloodBar[0],
                gameAtlast.bloodBar[2], gameAtlast.bloodBar[1]);
        // Both player bars start 10 pixels before the right edge of the mana button's region, so
        // they tuck slightly under it. Health sits at half that region's height below the top, and
        // mana sits directly beneath health.
        healthPlayer.setPosition( gameAtlast.manaButton[0].getRegionWidth() - 10,  640 - gameAtlast.manaButton[0].getRegionHeight() / 2);
        healthPlayer.setTouchable(Touchable.disabled);
        addActor(healthPlayer);
        // A level that starts with no health shows an empty bar straight away, instead of waiting
        // for the first act.
        if (levelShared.getCurrentHealth() <= 0) {
            healthPlayer.updateHorizontal(0);
        }
        healthPlayer.setEffect(gameAtlast.bloodPoint, -5, 0);
        healthPlayer.setLeft(8);

        // draw progress bar mana with ui
        manaPlayer = new ProcessBar(levelShared.MAX_MANA, gameAtlast.manaBar[0], gameAtlast.manaBar[2], gameAtlast.manaBar[1]);
        manaPlayer.setPosition( gameAtlast.manaButton[0].getRegionWidth() - 10,  640 - gameAtlast.manaButton[0].getRegionHeight() / 2 - manaPlayer.getHeight());
        manaPlayer.setTouchable(Touchable.disabled);
        // Once per second, forever, one point of mana is added through setMana, the same call that
        // skills use with a negative cost. Affordability is then rechecked. The loop runs for as
        // long as the bar stays on the stage and the stage is acted.
        manaPlayer.addAction(Actions.forever(Actions.sequence(Actions.delay(1), Actions.run(
                new Runnable() {
                    @Override
                    public void run() {
                        levelShared.setMana(1);
                        checkCanFireSkill();
                    }
                }
        ))));
        addActor(manaPlayer);
        if (levelShared.getCurrentMana() <= 0) {
            manaPlayer.updateHorizontal(0);
        }
        manaPlayer.setEffect(gameAtlast.manaPoint, -3, 0);
        manaPlayer.setLeft(6);

        // draw time distance
        distanceBar = new ProcessBar(levelShared.getTimeLevel(),gameAtlast.distanceBar[1], gameAtlast.distanceBar[1], null);
        Image image2 = new Image(gameAtlast.distanceBar[0]);
        // Centres the marker horizontally and lets half of it stick out above the bar's top edge.
        image2.setPosition(distanceBar.getWidth() / 2 - image2.getWidth() / 2, distanceBar.getHeight() - image2.getHeight() / 2);
        distanceBar.addActor(image2);

        distanceBar.setPosition(643.2f, 640 - distanceBar.getHeight() * 2f);
        distanceBar.setTouchable(Touchable.disabled);
        distanceBar.setEffect(gameAtlast.archor, 20, (int) distanceBar.getHeight() / 2);
        addActor(distanceBar);
        if (levelShared.getTimeLevel() <= 0) {
            distanceBar.updateHorizontal(0);
        }
        // Endless mode has no level length, so the distance bar starts hidden there.
        if(levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS){
            distanceBar.setVisible(false);
        }

        // draw bar boss
        hpBoss = new ProcessBar(levelShared.getMaxHPBoss(),gameAtlast.healthBossBar[0], gameAtlast.healthBossBar[1], gameAtlast.healthBossBar[0]);

        // The boss bar is flush with the top edge at x 600 and stays hidden until
        // checkUpdateHealth sees actionBoss.
        hpBoss.setPosition(600, 640 - 1 * hpBoss.getHeight());
        hpBoss.setTouchable(Touchable.disabled);
        hpBoss.setVisible(false);
        addActor(hpBoss);
        // Insets the fill by 8% of the bar's width and 30% of its height, so it lines up inside
        // the frame texture.
        hpBoss.addPosistionFill(hpBoss.getWidth() * 0.08f, hpBoss.getHeight() * 0.3f);

        Image bosshpico = new Image(gameAtlast.iconHealthBossBar);
        bosshpico.setPosition(hpBoss.getWidth() - bosshpico.getWidth(), hpBoss.getHeight() / 2 - bosshpico.getHeight() / 2);
        hpBoss.addActor(bosshpico);

        Image bosshp = new Image(gameAtlast.healthBossBar[2]);
        bosshp.setPosition(3,hpBoss.getHeight() * 0.1f);
        hpBoss.addActor(bosshp);

        // buy mana
        Image mana = new Image(gameAtlast.manaButton[1]);
        mana.setPosition(10, 640 - mana.getHeight());
        addActor(mana);

        // A click only opens a confirmation scene. The diamond is spent in the "yes" runnable, and
        // the "no" runnable just records analytics.
        Button manabuy = G.uiFactory.createButton(gameAtlast.manaButton[0], gameAtlast.manaButton[1], new Runnable() {
            @Override
            public void run() {
                G.flatformNative.analytic("ActionPhase", "Manabuy", "Click");
                G.sceneManager.pushScene(new JGUICornfirmScene(new Runnable() {
                    @Override
                    public void run() {
                        G.flatformNative.analytic("ActionPhase", "Manabuy", "Yes");
                        // A purchase needs at least one diamond and mana below the maximum. If
                        // either condition fails, the red message is shown and nothing is charged.
                        if (G.config.getDiamon() >= 1 && levelShared.getCurrentMana() <  levelShared.MAX_MANA) {
                            G.config.decreaseDiamon(1);
                            Helper.showTextEffect(getRoot(), Color.YELLOW, "-1", 100, 581.8182f);
                            levelShared.setMana(levelShared.MAX_MANA);
                        } else {
                            Helper.showTextEffect(getRoot(), Color.RED, "mana fulled", 480, 492.3077f);
                        }

                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        G.flatformNative.analytic("ActionPhase", "Manabuy", "No");
                    }
                }));

            }
        });

        // The button is placed exactly over the mana image added just above, which stays visible
        // behind it.
        manabuy.setPosition(mana.getX(), mana.getY());
        addActor(manabuy);
        // Counts the skill buttons placed so far and selects the next slot in ipos. Slots run
        // right to left, spaced by the lava button's region width plus 10 pixels. With a width of
        // 100, for example, the slots are at x 850, 740 and 630.
        int i = 0;
        // give icon for use skill
        float [] ipos = {960 - gameAtlast.buttonSkillLava[0].getRegionWidth() - 10, 960 - gameAtlast.buttonSkillLava[0].getRegionWidth() * 2 - 20, 960 - gameAtlast.buttonSkillLava[0].getRegionWidth() * 3 - 30};
        // lava
        if(G.config.indexSelectLava>=0){
            // Like thunder and kame, a negative lava level is clamped to 0 before indexing.
            buttonLava = new SkillProgress(10, G.levelVaules.i(U.KI_SKILL_LAVA_MANA[G.config.indexSelectLava][(G.config.getLevelLava(G.config.indexSelectLava)<0)?0:G.config.getLevelLava(G.config.indexSelectLava)]), gameAtlast.buttonSkillLava);
            buttonLava.setPosition(ipos[i], 10);
            buttonLava.addLicklistener(new Runnable() {
                @Override
                public void run() {
                    G.flatformNative.analytic("ActionPhase","SkillLAVA", "Click");
                    Entity player = levelShared.getEntityPlayer();
                    // The click rechecks that the player entity is present and active before it
                    // applies the weapon and charges mana, so clicks after death do nothing.
                    if (player != null && player.isActive() && G.config.indexSelectLava>=0) {
                        player.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_LAVA)));
                        // changedInWorld is needed after addComponent so that Artemis systems
                        // re-evaluate the entity and pick up the new AddChild.
                        player.changedInWorld();
                        levelShared.setMana(- buttonLava.getUseMana());
                        checkCanFireSkill();
                    }

                }
            });
            // Lava stays hidden until it has a positive level and the in-game tutorial is
            // finished; tutorialSkillLava can reveal it earlier.
            if(G.config.getLevelLava(G.config.indexSelectLava)<=0 || !G.config.isFinishInGameTutorial() ){
                buttonLava.setVisible(false);
            }
            addActor(buttonLava);
            i++;
        }

        // thunder
        if (G.config.indexSelectThunder >= 0) {
            // Thunder takes the next free slot, which is slot 0 when no lava button was created.
            buttonThunder = new SkillProgress(10, G.levelVaules.i(U.KI_SKILL_THUNDER_MANA[G.config.indexSelectThunder][(G.config.getLevelThunder(G.config.indexSelectThunder)<0)?0:G.config.getLevelThunder(G.config.indexSelectThunder)]), gameAtlast.buttonSkillThunder);
            buttonThunder.setPosition(ipos[i], 10);
            i++;

            buttonThunder.addLicklistener(new Runnable() {
                @Override
                public void run() {
                    G.flatformNative.analytic("ActionPhase","SkillLightining", "Click");
                    Entity player = levelShared.getEntityPlayer();
                    if (player != null && player.isActive() && G.config.indexSelectThunder>=0) {
                        player.addComponent(new AddChild(new AddChild.Children(Armor.ArmorKind.WEAPON_THUNDER)));
                        player.changedInWorld();
                        levelShared.setMana(-  buttonThunder.getUseMana());
                        checkCanFireSkill();
                    }

                }
            });
            // Unlike lava, thunder's visibility does not depend on the tutorial, only on having a
            // positive level.
            if(G.config.getLevelThunder(G.config.indexSelectThunder)<=0){
                buttonThunder.setVisible(false);
            }
            addActor(buttonThunder);
        }

        //kame
        if (G.config.indexSelectKame >= 0) {
            buttonkame = new SkillProgress(10, G.levelVaules.i(U.KI_SKILL_KAME_MANA[G.config.indexSelectKame][(G.config.getLevelKame(G.config.indexSelectKame)<0)?0:G.config.getLevelKame(G.config.indexSelectKame)]), gameAtlast.buttonSkillKame);
            buttonkame.setPosition(ipos[i], 10);
            i++;
            buttonkame.addLicklistener(new Runnable() {
                @Override
                public void run() {
                    G.flatformNative.analytic("ActionPhase","SkillKame", "Click");
                    Entity player = levelShared.getEntityPlayer();
                    if (player != null &&player.isActive() && G.config.indexSelectKame>=0) {
                        // Kame spawns a child entity from the player, built from a Def carrying
                        // the current kame level and the bullet kind, instead of adding a
                        // component the way lava and thunder do.
                        entityFactory.createChildrent(player,
                                new Def(new Vector2(540,0), (float) 0,
                                        G.config.getLevelKame(G.config.indexSelectKame),
                                        U.PLAYER, Armor.ArmorKind.BULLET_KAME));
                        levelShared.setMana(-  buttonkame.getUseMana());
                        checkCanFireSkill();
                    }

                }
            });
            if(G.config.getLevelKame(G.config.indexSelectKame)<=0){
                buttonkame.setVisible(false);
            }
            addActor(buttonkame);
        }

        if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.CHAMPION) {
            // level is zero-based here, so level 0 is shown as "Stage : 1".
            Label stage = new Label("Stage : " + (level + 1), G.uiFactory.labelstyleFont32);
            stage.setPosition(100, manaPlayer.getY() - 30);
            addActor(stage);
        }

        if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS) {
            timeLabelEndless = new Label(levelShared.getTimeWaveCurrent() + "", G.uiFactory.labelstyleFontButton);
            timeLabelEndless.setPosition(672, 582.4f);
            addActor(timeLabelEndless);
        }
    }

    @Override
    public void act(float delta) {
        // Actions run first, so mana regen and any delayed runnables have already updated
        // LevelShare before this frame reads it.
        super.act(delta);
        if (!levelShared.actionBoss && !G.stopupdatebg) {
            timeDistanceCurrent += delta;
        }
        if(levelShared.isDoubleAndTripleEgg()){
            // For example, timeCurentXX 5 with timeXX 20 gives 5 * 360 / 20 = 90 degrees. Values
            // past the full duration are clamped to 360.
            angle = levelShared.timeCurentXX * 360f / levelShared.timeXX;
            if(angle >= 360){
                angle = 360;
            }
             levelShared.decreseTimeX2X3(delta);
        }else if(levelShared.getXEgg() != 1){
            angle = 0.f;
            levelShared.setXEgg(1);
        }

        // isLockShot is called before the flag is tested, so it receives delta on every frame,
        // even while lockShot is already false. The same holds for isEnableMagnet below.
        if (!levelShared.isLockShot(delta) && levelShared.lockShot) {
            levelShared.lockShot = false;
        }

        if (!levelShared.isEnableMagnet(delta) && levelShared.enableMagnet) {
            levelShared.enableMagnet = false;
        }
        checkUpdateHealth();

        diamonLabel.setText(G.config.getDiamon() + "");
        eggLabel.setText(G.config.getGold() + "");


        if (buttonLava != null) buttonLava.setProgress(delta);
        if (buttonkame != null) buttonkame.setProgress(delta);
        if (buttonThunder != null) buttonThunder.setProgress(delta);

        // While the lava tutorial is running, the lava button is forced visible with a full
        // cooldown on every frame.
        if (G.uiTutorial != null && G.uiTutorial.isEnableLava && !G.config.isFinishInGameTutorial()) {
            tutorialSkillLava();
        }


        // The save-me scene is pushed on the first frame that health reaches zero while a rescue
        // is still available. The flag is then cleared, so it is offered only once.
        if(levelShared.getCurrentHealth() <= 0 && levelShared.isSaveMe){

                G.sceneManager.pushScene(new JGUISaveMeScene(entityFactory,levelShared));
                levelShared.isSaveMe = false;


        }else if(!levelShared.isSaveMe && levelShared.isGameOver && timedelayCurrent > 0){
            timedelayCurrent -= delta;

        }else if (!levelShared.isSaveMe && levelShared.isGameOver && !isOverGame && timedelayCurrent <= 0) {
            G.sceneManager.pushScene(new JGUIGameOverScene(levelShared, levelShared.getStyleMap(), level, levelShared.getExp(), levelShared.getEggCollition(), 0));

            isOverGame = true;
        }
        if (levelShared.getStyleMap() == JGUIGameScene.STYLE_MAP.ENLESS && timeLabelEndless != null) {
            timeLabelEndless.setText(setTimeEndLess());
        }
    }

    /**
     * Uses a blank label as a one-shot timer: after time seconds it removes itself and runs run,
     * if run is given. Nothing about colour is changed here.
     */
    public void changeColorMC(float time, final Runnable run){
        final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
        addActor(lbTimesPLayEndless);
        lbTimesPLayEndless.addAction(Actions.delay(time, Actions.run(new Runnable() {
            @Override
            public void run() {
                lbTimesPLayEndless.clear();
                lbTimesPLayEndless.remove();
                if(run != null){
                    run.run();
                }
        }})));
    }
    /**
     * Every 120 seconds, forever, calls setPercentMoveHPAndDamage with 0.1. The timer label is
     * never removed, and each call to this method starts an additional independent timer.
     */
    public void createTimeAddMoreHPAndDamage(){
        final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
        addActor(lbTimesPLayEndless);
        lbTimesPLayEndless.addAction(Actions.forever(Actions.delay(120, Actions.run(new Runnable() {
            @Override
            public void run() {
                levelShared.setPercentMoveHPAndDamage(0.1f);

            }}))));
    }

    /**
     * Makes the player's Immortal component blink and sets the static HealthSystem flag for 3
     * seconds. Overlapping calls each schedule their own reset, so the flag goes false 3 seconds
     * after the earliest of them.
     */
    public void disableHelth(){
        Entity player = levelShared.getEntityPlayer();
        if(player!=null && player.isActive()){
            Immortal immortal = player.getComponent(Immortal.class);
            if(immortal != null){
                immortal.setTimeChangeColor(0.05f, 0.1f, 3);
                immortal.setType(1);
            }
        }
        final Label lbTimesPLayEndless = new Label("", G.uiFactory.labelstyleFont32);
        addActor(lbTimesPLayEndless);
        HealthSystem.isDisableHelth = true;
        lbTimesPLayEndless.addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
            lbTimesPLayEndless.clear();
            lbTimesPLayEndless.remove();
                HealthSystem.isDisableHelth = false;
        }})));
    }

    @Override
    public void draw() {
        super.draw();

    }

    public void increaseHP(final int amout){
        // Adds amout immediately, capped at the maximum, and mirrors the value into the player's
        // Health component. After 0.01 seconds it calls itself again while health is still below
        // the maximum. For example, with a maximum of 100, current 95 and amout 10, the first step
        // sets 100 and the chain stops. The player entity must exist whenever health is below the
        // maximum, because its component is written directly.
        addAction(Actions.sequence(Actions.delay(0, Actions.run(new Runnable() {
            @Override
            public void run() {
                if(levelShared.getCurrentHealth() < levelShared.getMaxHealth()){
                    int curnenHealth = levelShared.getCurrentHealth() +amout;
                    if(curnenHealth > levelShared.getMaxHealth()){
                        curnenHealth = levelShared.getMaxHealth();
                    }
                    levelShared.setCurrentHealth(curnenHealth);
                    levelShared.getEntityPlayer().getComponent(Health.class).setCurrentHealth(curnenHealth);
                }

            }
        })),Actions.delay(0.01f,Actions.run(new Runnable() {
            @Override
            public void run() {
                if(levelShared.getCurrentHealth() < levelShared.getMaxHealth()){
                    increaseHP(amout);
                }
            }
        }))));

    }


    public void increaseMana(final int amout){
        // Every 0.01 seconds, mana is increased by amout for as long as it was below MAX_MANA at
        // the moment of the check. Because the check comes before the addition, the last step is
        // applied in full.
        addAction(Actions.delay(0.01f, Actions.run(
                new Runnable() {
                    @Override
                    public void run() {
                        if (levelShared.getCurrentMana() < levelShared.MAX_MANA ) {
                            levelShared.setMana(amout);
                            increaseMana(amout);
                        }
                    }
                }
        )));
    }
    public boolean lagScreen(){
        return  Helper.lagSreenStage(actionscamera, levelShared.getUiGameScene().getCameraBackground(), G.camera);
    }

    /**
     * Disables clicks on every skill button that was created, without changing their mana-based
     * lock state.
     */
    public void lockLickSkill(){
        if (buttonkame != null) buttonkame.setDisableLick(true);
        if (buttonLava != null) buttonLava.setDisableLick(true);
        if (buttonThunder != null) buttonThunder.setDisableLick(true);
    }
    int I_MAX_SECOND = 60;
    int second = 0;
    /**
     * second holds the whole number of 60-unit groups and min holds the remainder, each padded to
     * two digits. For example, 125 becomes second 2 and min 5, giving "02:05", and 605 gives
     * "10:05".
     */
    public String setTimeEndLess() {
        second = (int) levelShared.getTimeEndLess() / 60;
        String s = "";
        if (second > 9) {
            s = s + second;
        } else {
            s = "0" + s + second;
        }

        int min = (int) levelShared.getTimeEndLess() - second * I_MAX_SECOND;

        if (min > 9) {
            s += ":" + min;
        } else {
            s += ":" + "0" + min;
        }
        return s;

    }
    /**
     * A 44-point yellow label rises 150 pixels over one second and then removes itself. It is not
     * touchable, so it never blocks the buttons beneath it.
     */
    public void showTextEffect(String text, float x, float y) {
        final Label lable = new Label(text, G.uiFactory.labelstyleFont44);
        lable.setColor(Color.YELLOW);
        lable.setPosition(x, y);
        lable.setTouchable(Touchable.disabled);

        lable.addAction(Actions.sequence(Actions.moveTo(lable.getX(), lable.getY() + 150, 1f), Actions.run(new Runnable() {
            @Override
            public void run() {
                lable.clearActions();
                lable.clear();
                lable.remove();
            }
        })));

        addActor(lable);
    }

    /**
     * Setting the progress to the maximum time marks the lava cooldown as complete, so the button
     * can be used at once during the tutorial.
     */
    public void tutorialSkillLava(){
        if(buttonLava != null){
            buttonLava.setVisible(true);
            buttonLava.setProgress(buttonLava.getMaxTime());
        }
    }
}
