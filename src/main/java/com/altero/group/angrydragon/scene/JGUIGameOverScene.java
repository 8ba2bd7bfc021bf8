/*
 * Game-over screen that dims the game, slides in a board showing the player level, an exp bar, the
 * run's egg count and three navigation buttons. After create, checkUpLevel queues a 0.1 s
 * self-repeating action on the board group that moves the run's exp into the saved exp step by
 * step. When the bar fills, that action raises the saved level, adds the level's diamond reward to
 * config and saves. A button press calls checkUp, which applies whatever exp the animation has not
 * yet added. On focus, the first completed but unfinished mission opens a claim scene once per
 * instance of this scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIGameOverScene extends JScene {
	private Stage stage;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private JGUIGameScene.STYLE_MAP styleGame = JGUIGameScene.STYLE_MAP.CHAMPION;

	private Label levelLabel, expLabel, eggLabel;
	private Group group;
	Group groupAweard;
	private int level = 0;
	private int exp = 0;
	private int egg_collition = 0;
	/**
	 * Starts at the diamonds passed in and grows by each level-up reward; this running total is
	 * what the award group displays.
	 */
	private int diamon_collition = 0;
	private ProcessBar processbarExp;
	Image diamond_egg;

	/**
	 * Set once a mission claim scene has been pushed, so later focus calls push no more.
	 */
	boolean isShowReward = false;

	public JGUIGameOverScene(LevelShare levelShare, JGUIGameScene.STYLE_MAP styleGame,
			int level, int exp, int egg_collition, int diamon) {
		AudioManager.toogleMusic(false);
		this.styleGame = styleGame;
		G.sceneManager.setUseFastPushScene(false);
		this.level = level;
		this.exp = exp;
		this.egg_collition = egg_collition;
		this.diamon_collition = diamon;

		// Only endless runs record their time; the submitted score is the stored time, cast to
		// int, times 1000.
		if (styleGame == JGUIGameScene.STYLE_MAP.ENLESS) {
			G.config.setTimeEndless((long) levelShare.getTimeEndLess());
			G.flatformNative
					.submitScore((int) G.config.getTimeEndless() * 1000);
		}
		// Step size for the exp animation, about one fiftieth of the total, so a run takes roughly
		// 50 steps at 0.1 s each. For example, exp 230 gives 4 per step, and exp 30 gives 0,
		// raised to 1, so 30 steps.
		increase = this.exp / 50;
		if (increase < 1) {
			increase = 1;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void create() {
		// Both atlases are the ones listed in requireResources, looked up from the loaded bag.
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// Fixed 960x640 virtual stage with the camera at its centre, so every position below is in
		// that space.
		stage = new Stage(960, 640);
		stage.getCamera().position.x = 480;
		stage.getCamera().position.y = 320;
		stage.getCamera().position.z = 1;
		// Put first so the stage's buttons see input before other processors.
		addInputProcessorFirst(stage);

		Image imgBlack = new Image(commonAtlas.black);
		imgBlack.setColor(1, 1, 1, 0.8f);
		imgBlack.setSize(960, 640);
		stage.addActor(imgBlack);

		Image imgBoard = new Image(buttonAtlas.boardGameOver);
		imgBoard.setSize(imgBoard.getWidth() * 1.1f, imgBoard.getHeight() * 1.1f);
		group = new Group();
		group.setSize(imgBoard.getWidth(), imgBoard.getHeight());
		// Board group is centred horizontally and sits 60 px below the screen centre.
		group.setPosition(480 - imgBoard.getWidth() / 2,
				320 - imgBoard.getHeight() / 2 - 60);
		stage.addActor(group);
		group.addActor(imgBoard);

		// createContent must run before checkUpLevel, because the animation writes to expLabel and
		// processbarExp, which only exist afterwards.
		createContent();
		createButton();
		checkUpLevel();

		G.effManager.removeParticleAll();

		AudioManager.playSound(G.r.soundGameOver);

		G.flatformNative.showFullScreen();

		G.flatformNative.hideBanner();
	}

	private void createButton() {
		Button btnHome = G.uiFactory.createButton(
				buttonAtlas.buttonHome[0], buttonAtlas.buttonHome[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIMenuScene());
						// Flushes the exp not yet animated into config, so leaving early still
						// keeps the whole run's exp; the upgrade and replay buttons do the same.
						checkUp();
					}
				});
		// Home sits two button widths left of centre, upgrade is centred and replay sits one width
		// right of centre, all 40 px above the board bottom.
		btnHome.setPosition(group.getWidth() / 2 - btnHome.getWidth() * 2, 40);
		group.addActor(btnHome);

		Button btnUpgrade = G.uiFactory.createButton(
				buttonAtlas.buttonUpGrade[0], buttonAtlas.buttonUpGrade[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager
								.gotoScene(new JGUIUpgradeScene(level,
										styleGame, null));
						checkUp();
					}
				});
		btnUpgrade.setPosition(group.getWidth() / 2 - btnUpgrade.getWidth() / 2,
				40);
		group.addActor(btnUpgrade);

		Button btnRelay = G.uiFactory.createButton(
				buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIGameScene(
								level, styleGame));
						checkUp();
					}
				});
		btnRelay.setPosition(group.getWidth() / 2 + btnRelay.getWidth(), 40);
		group.addActor(btnRelay);
	}

	/**
	 * Exp already moved into config, and the size of the next step; shared by the constructor,
	 * checkUpLevel and checkUp.
	 */
	int current = 0;
	int increase = 10;

	/**
	 * Applies the remaining exp (exp - current) in one go and returns at once if current has
	 * already passed exp.
	 */
	private void checkUp() {
		if (current <= exp) {
			increase = exp - current;

			int t_level_exp = G.config.getLevelExp();
			int t_level_modify_current = G.levelVaules
					.i(U.KI_EXP_LEVEL_MC[G.config
							.getLevelMC()]);

			// If the remainder overflows the current level, it levels up and carries the excess.
			// For example, stored 80, threshold 100, remainder 50: current grows by 20 and
			// increase becomes 50 + 80 - 100 = 30.
			if (increase + t_level_exp > t_level_modify_current) {
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				G.configSaver.save();

				int t_current = t_level_modify_current - t_level_exp;
				current = current + t_current;

				increase = increase + t_level_exp - t_level_modify_current;

				t_level_modify_current = G.levelVaules
						.i(U.KI_EXP_LEVEL_MC[G.config
								.getLevelMC()]);

				int diamon_reward = G.levelVaules
						.i(U.KI_EXP_DIAMON_REWARD[G.config
								.getLevelMC()]);
				diamon_collition += diamon_reward;
				G.config.increaseDiamon(diamon_reward);
				G.configSaver.save();
			}

			// Compares the stored exp read before the first level-up with the new threshold, and
			// levels up again when that stored value already meets it.
			if (t_level_exp >= t_level_modify_current) {
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				t_level_modify_current = G.levelVaules
						.i(U.KI_EXP_LEVEL_MC[G.config
								.getLevelMC()]);
				processbarExp.setMaxValue(t_level_modify_current);

				int diamon_reward = G.levelVaules
						.i(U.KI_EXP_DIAMON_REWARD[G.config
								.getLevelMC()]);
				diamon_collition += diamon_reward;
				G.config.increaseDiamon(diamon_reward);
				G.configSaver.save();

			}
			// The value returned by the config call is shown as the numerator over the threshold
			// and drives the bar.
			int percent = G.config.setIncreaseLevelExp(increase);
			current += (increase);

			expLabel.setText(percent + "/" + t_level_modify_current);
			processbarExp.updateHorizontal(percent);

			// Queues one more animation step, which does nothing when current has reached exp.
			checkUpLevel();

		}
	}

	/**
	 * Self-rescheduling loop: every 0.1 s it adds one step of exp until current reaches exp, the
	 * last step cut to what is left. Each call queues exactly one follow-up.
	 */
	private void checkUpLevel() {
		group.addAction(Actions.sequence(Actions.delay(0.1f),
				Actions.run(new Runnable() {

					@Override
					public void run() {
						if (current < exp) {
							// Clamps the last step. With exp 230 and step 4, the 58th step adds
							// only 2.
							increase = Math.min(increase, exp - current);

							int t_level_exp = G.config.getLevelExp();
							int t_level_modify_current = G.levelVaules
									.i(U.KI_EXP_LEVEL_MC[G.config
											.getLevelMC()]);

							// On reaching the threshold, the stored exp keeps only what passed it,
							// the bar takes the next level's maximum and the level's diamond
							// reward is saved at once.
							if (t_level_exp >= t_level_modify_current) {
								G.config.setIncreaseLevelMC(1);
								G.config.setLevelExp(t_level_exp - t_level_modify_current);
								t_level_modify_current = G.levelVaules
										.i(U.KI_EXP_LEVEL_MC[G.config
												.getLevelMC()]);
								processbarExp
										.setMaxValue(t_level_modify_current);

								int diamon_reward = G.levelVaules
										.i(U.KI_EXP_DIAMON_REWARD[G.config
												.getLevelMC()]);

								diamon_collition += diamon_reward;

								G.config.increaseDiamon(diamon_reward);
								G.configSaver.save();

								// Shows or refreshes the pulsing "+N" diamond badge with the
								// running diamond total.
								createGroupEffect(1, diamon_collition, 400f,
										group.getHeight() / 2 - 15);

								AudioManager
										.playSound(G.r.soundLevelUp);
							}
							int percent = G.config
									.setIncreaseLevelExp(increase);
							current += (increase);

							expLabel.setText(percent + "/"
									+ t_level_modify_current);
							processbarExp.updateHorizontal(percent);

							checkUpLevel();

						}
					}
				})));
	}

	@SuppressWarnings("deprecation")
	private void createContent() {
		Image num = new Image(buttonAtlas.titleGameOver);
		// The title is placed 30 px above the board's top edge, outside its height.
		num.setPosition(group.getWidth() / 2 - num.getWidth() / 2,
				group.getHeight() + 30);
		group.addActor(num);

		float x = num.getX() - 70;
		levelLabel = new Label("Level " + (G.config.getLevelMC() + 1),
				G.uiFactory.labelstyleFontButton);
		levelLabel.setPosition(x, 230);
		group.addActor(levelLabel);

		// The bar's maximum starts at the exp needed for the current saved level; level-ups reset
		// it through setMaxValue.
		processbarExp = new ProcessBar(
				G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config
						.getLevelMC()]), null, buttonAtlas.barExp[1],
				buttonAtlas.barExp[0]);
		processbarExp.setPosition(
				levelLabel.getX() + 160,
				levelLabel.getY() + levelLabel.getPrefHeight() / 3
						- processbarExp.getHeight() / 2);
		group.addActor(processbarExp);

		expLabel = new Label(G.config.getLevelExp()
				+ "/"
				+ G.levelVaules
						.i(U.KI_EXP_LEVEL_MC[G.config
								.getLevelMC()]), G.uiFactory.labelstyleFont32);
		expLabel.setSize(buttonAtlas.barExp[1].getRegionWidth(),
				buttonAtlas.barExp[1].getRegionHeight());
		// centered alignment
		expLabel.setAlignment(Align.center);
		expLabel.setPosition(processbarExp.getX(),
				processbarExp.getY() - 9);
		group.addActor(expLabel);

		Label labelBounus = new Label("Bonus",
				G.uiFactory.labelstyleFontButton);
		labelBounus.setPosition(x, 155);
		group.addActor(labelBounus);

		Group groupBar = new Group();
		groupBar.setPosition(x + 200, 160);
		groupBar.setSize(buttonAtlas.barInDialog.getRegionWidth(),
				buttonAtlas.barInDialog.getRegionHeight());
		group.addActor(groupBar);

		Image imgBar = new Image(buttonAtlas.barInDialog);
		groupBar.addActor(imgBar);

		Image imgEgg = new Image(commonAtlas.egg);
		imgEgg.setSize(imgEgg.getWidth() - 15, imgEgg.getHeight() - 15);
		imgEgg.setPosition(-imgEgg.getWidth() - 10, -5);
		groupBar.addActor(imgEgg);

		Group groupEgg = new Group();
		groupEgg.setSize(groupBar.getWidth(), groupBar.getHeight());
		// Scale origin for the pop effect that createEffectChangeText runs on this group.
		groupEgg.setOrigin(50, groupEgg.getHeight() / 2);
		groupBar.addActor(groupEgg);

		eggLabel = new Label("0", G.uiFactory.labelstyleFont32);
		eggLabel.setPosition(40, groupBar.getHeight() / 2
				- eggLabel.getPrefHeight() / 2 - 10);
		groupEgg.addActor(eggLabel);

		// The egg count starts counting up after 1 s, and the label gives one bounce while the
		// counting runs on its own chain.
		if (egg_collition > 0) {
			eggLabel.addAction(Actions.sequence(Actions.delay(1f),
					Actions.run(new Runnable() {
						@Override
						public void run() {
							// Counts in about 20 steps. For example, 45 eggs gives a step of 2, so
							// 23 updates with the last one clamped from 46 to 45; fewer than 20
							// eggs count by 1.
							int offset = egg_collition / 20;
							if (offset == 0) {
								offset = 1;
							}
							createEffectChangeText(eggLabel, offset,
									egg_collition);
						}
					}), Actions.scaleTo(1.1f, 1.1f, 0.2f, Interpolation.bounceOut),
					Actions.scaleTo(1f, 1f, 0.2f, Interpolation.bounceOut)));
		}
	}

	/**
	 * Current value shown by the counting effect; it is never reset, so a second count would
	 * resume from here.
	 */
	int amout = 0;

	/**
	 * Each call raises amout by amoutUp, clamped to maxAmout, then schedules itself on the label's
	 * parent after a 0.03 s delay and a 0.1 s shrink-and-restore. It stops once amout reaches
	 * maxAmout, and the else branch writes the final value.
	 */
	private void createEffectChangeText(final Label label, final int amoutUp,
			final int maxAmout) {
		if (amout < maxAmout) {
			amout += amoutUp;
			if (amout > maxAmout) {
				amout = maxAmout;
			}
			label.setText(amout + "");
			label.getParent().addAction(
					Actions.sequence(Actions.delay(0.03f),
							Actions.scaleTo(0.9f, 0.9f, 0.05f),
							Actions.scaleTo(1f, 1f, 0.05f),
							Actions.run(new Runnable() {
								public void run() {
									createEffectChangeText(label, amoutUp,
											maxAmout);
								}
							})));

		} else {
			label.setText(maxAmout + "");

		}

	}

	@Override
	public void update(float delta) {
		stage.act(delta);
		// Re-read every frame, so level-ups made by the exp animation or checkUp appear without
		// extra wiring.
		levelLabel.setText("Level " + (G.config.getLevelMC() + 1));
		G.effManager.update(delta);
	}

	@Override
	public void render() {
		stage.draw();
		G.effManager.render();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer c = new JResourcePointerContainer();

		c.add(G.r.commonAtlas);
		c.add(G.r.buttonAtlas);

		return G.resourceManager.add(c);
	}

	@Override
	public boolean back() {
		return true;
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public float transitionIn() {
		// The returned duration equals the slide queued on the board group; transitionOut follows
		// the same rule.
		group.addAction(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	Label label;

	/**
	 * Does nothing when size is 0 or below. The first call builds a forever-pulsing label and icon
	 * group; later calls only change the label text, so the icon type stays as the first call
	 * chose it.
	 */
	public void createGroupEffect(int type, int size, float x, float y) {
		if (size > 0) {

			if (groupAweard == null) {

				groupAweard = new Group();

				if (type == 1) {

					diamond_egg = new Image(commonAtlas.diamond);
				} else {
					diamond_egg = new Image(commonAtlas.egg);
				}
				label = new Label("+" + size, G.uiFactory.labelstyleFont32);
				groupAweard.addActor(label);
				diamond_egg.setPosition(label.getX() + label.getPrefWidth()
						+ 10, 0);
				groupAweard.addActor(diamond_egg);

				groupAweard.setPosition(x, y);
				groupAweard.addAction(Actions.forever(Actions.sequence(
						Actions.scaleTo(0.8f, 0.8f, 0.5f),
						Actions.scaleTo(1f, 1f, 0.5f))));
				group.addActor(groupAweard);
			} else {
				label.setText("+" + size);
			}
		}
	}

	@Override
	public void focus() {
		if (!isShowReward) {
			// Scans missions in order and stops at the first one that is complete but not yet
			// marked finished.
			for (int i = 0; i < G.config.getDataMission().length; i++) {
				DataMission mission = G.config.getDataMission()[i];
				if (Helper.checkComleteMission(mission) && !mission.isFinish()) {
					G.sceneManager
							.pushScene(new JGUIClaimMissionScene(mission));
					isShowReward = true;
					break;
				}
			}
		}
	}

}
