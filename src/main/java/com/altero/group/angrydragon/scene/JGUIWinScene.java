/*
 * Shows the result screen after a won level on a 960x640 stage: a dimmed backdrop, a centred board
 * with star rating, player experience bar, egg bonus counter and three navigation buttons. The
 * constructor stores the level results and updates saved config. create() reads the atlases from
 * the resource bag before building anything, then runs star rating, content, buttons and
 * experience drain in that order. Star animations pass through the shared fields index, start_win
 * and indexAction across chained scene2d actions. Experience drains into the saved player level a
 * step at a time; each button calls checkUpMC so any undrained experience is still credited.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIWinScene extends JScene {
	private Stage stage;
	private JGUIGameScene.STYLE_MAP styleMap = JGUIGameScene.STYLE_MAP.CHAMPION;
	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.MapAtlas mapAtlas = null;
	private int level = 0;
	private Label levelLabel;
	private ProcessBar processbarExp;
	private Label expLabel;
	private int exp = 0;
	private int egg_collition = 0;
	private int diamon_collition = 0;
	private Label eggLabel;
	/**
	 * Set once focus() pushes a mission claim scene, so only one claim scene is pushed per win
	 * screen.
	 */
	boolean isShowReward = false;
	/**
	 * Experience moved per animation tick by checkUpLevelMC; the constructor recomputes it from
	 * exp.
	 */
	int increase = 10;
	private Group groupAweard;
	private Image diamond_egg;
	private Label label;
	private LevelShare levelShare;

	public JGUIWinScene(JGUIGameScene.STYLE_MAP style, int level, int exp, int egg_collition,
			int diamon_collition, LevelShare levelShare) {
		AudioManager.toogleMusic(false);
		G.effManager.removeParticleAll();
		G.sceneManager.setUseFastPushScene(false);
		this.levelShare = levelShare;
		this.styleMap = style;
		this.level = level;
		this.exp = exp;
		this.egg_collition = egg_collition;
		this.diamon_collition = diamon_collition;
		// Drains in about 30 ticks, at least 1 per tick: exp 95 gives 3, exp 20 gives 0, which is
		// raised to 1.
		this.increase = this.exp / 30;
		if (this.increase <= 0) {
			this.increase = 1;
		}
		if (G.config.isFirstPlayGame()) {
			G.config.setFirstGame(false);
		}
		if (this.styleMap == JGUIGameScene.STYLE_MAP.ENLESS) {
			G.config.setTimeEndless((long) this.levelShare.getTimeEndLess());
			// The stored endless time is multiplied by 1000 before it is submitted as the score.
			G.flatformNative.submitScore(G.config.getTimeEndless() * 1000);
		}

	}

	private void checkUnllockLevel() {
		if (styleMap == JGUIGameScene.STYLE_MAP.ENLESS) {
			return;
		}

		// integer percentage of enemies killed
		float rung = levelShare.getNumberKillEnemyInWave() * 100 / levelShare.getNumberEnemyLevel();
		// Stars earned: with G.isSaveMe at most 2 (below 80% gives 1, otherwise 2); without it
		// below 80% gives 1, 80–89% gives 2 and 90% or more gives 3. The percentage is integer
		// division done before the float store: 7 of 9 kills gives 700/9 = 77, so 1 star; 17 of 20
		// gives 85, so 2 stars.
		int sao = 0;
		if (G.isSaveMe) {
			if (rung < 80) {
				sao = 1;
			} else if (rung >= 80) {
				sao = 2;
			}
		} else {
			if (rung < 80) {
				sao = 1;
			} else if (rung >= 80 && rung < 90) {
				sao = 2;
			} else if (rung >= 90) {
				sao = 3;
			}
		}
		// Only champion mode saves the best star count, unlocks the next level, counts chapter
		// completion, sets the all-enemies mission flag and saves config.
		if (styleMap == JGUIGameScene.STYLE_MAP.CHAMPION) {
			if (G.config.getStartLevelMap(level) < sao) {
				if (sao > 0) {
					G.config.setStartLevelMap(level, sao);
				}
			}

			// The next level unlocks only when the highest unlocked level was played, capped so
			// the value never goes past 25.
			if (level >= G.config.getLevelMap() && level < 25) {
				G.config.setLevelMap(level + 1);
			}

			int index = Utils.getChapterCurrentUnlock(level + 1);
			if (index >= 2) {
				G.config.increateTimesConpleteChapter(index - 2, 1);
			}
			if (levelShare.getNumberKillEnemyInWave() == levelShare.getNumberEnemyLevel()) {
				G.config.mission_skill_all_enemy_in_stage_1 = true;
			}
			G.configSaver.save();
		}

		// Vertical offsets per star; with scale (0.8, 1, 0.8) the middle star sits higher and
		// larger. The three stars are laid side by side starting 1.5 star widths left of the board
		// centre.
		int[] ki_star = new int[] { 5, 20, 5 };
		float w = 0, h = 0;
		for (int i = 0; i < 3; i++) {
			Image star = new Image(mapAtlas.starBlack);
			star.setOrigin(star.getWidth() / 2, star.getHeight() / 2);
			w = star.getWidth();
			h = star.getHeight();
			star.setScale(scale[i]);
			star.setPosition(group.getWidth() / 2 - 1.5f * star.getWidth() + i * star.getWidth(), group.getHeight()
					+ ki_star[i]);
			// Star centres are kept so the animated sprites below can be centred on the black
			// stars.
			center[i][0] = star.getX() + star.getWidth() / 2;
			center[i][1] = star.getY() + star.getHeight() / 2;
			group.addActor(star);
		}
		// The burst sprite (images1) is drawn 50 px larger than a star; the resting sprite
		// (images2) keeps the star size.
		h = h + 50;
		w = w + 50;

		// start_win bounds every star animation loop; only the first start_win entries of images1
		// and images2 are filled.
		start_win = sao;
		for (int i = 0; i < sao; i++) {
			images2[i] = new AnimatedSprite(new TextureRegion[] { mapAtlas.starYellow[4], mapAtlas.starYellow[5],
					mapAtlas.starYellow[6], mapAtlas.starYellow[7] });
			images2[i].setSize(w - 50, h - 50);
			images2[i].setScale(scale[i]);
			images2[i].setPosition(center[i][0] - images2[i].getWidth() / 2, center[i][1] - images2[i].getHeight() / 2);
			images2[i].setOrigin(images2[i].getWidth() / 2, images2[i].getHeight() / 2);
			// Resting stars start hidden at scale 0 so createScale can pop them in one by one.
			images2[i].setScale(0);
			images2[i].setVisible(false);
			group.addActor(images2[i]);

			images1[i] = new AnimatedSprite(new TextureRegion[] { mapAtlas.starYellow[0], mapAtlas.starYellow[1],
					mapAtlas.starYellow[2], mapAtlas.starYellow[3] });
			images1[i].setSize(w, h);
			images1[i].setScale(scale[i]);
			images1[i].setVisible(false);
			images1[i].setPosition(center[i][0] - images1[i].getWidth() / 2, center[i][1] - images1[i].getHeight() / 2);
			images1[i].setOrigin(images1[i].getWidth() / 2, images1[i].getHeight() / 2);
			group.addActor(images1[i]);
		}

		// index is still 0 here, so the entrance chain starts with the first star.
		createScale();
	}

	int start_win = 0;
	float[][] center = new float[][] { { 0, 0 }, { 0, 0 }, { 0, 0 } };
	private Group group;
	float[] scale = new float[] { .8f, 1, .8f };

	/**
	 * Pops images2[index] from scale 0 to its target scale over 0.5 s, then plays the particle
	 * effect and hands off to animStart. When index has reached start_win it does nothing, which
	 * ends the chain.
	 */
	private void createScale() {
		if (index < start_win) {
			images2[index].setVisible(true);
			images2[index].setScale(0);
			images2[index].addAction(Actions.sequence(Actions.scaleTo(scale[index], scale[index], .5f), Actions.run(new Runnable() {

				@Override
				public void run() {
					G.effManager.playEffect("e_start_complete_level", 480, 100 + images2[index].getY());
					animStart(images1[index]);
				}
			})));
		}

	}

	AnimatedSprite[] images1 = new AnimatedSprite[3];
	AnimatedSprite[] images2 = new AnimatedSprite[3];

	/**
	 * Shows the burst frames for 0.3 s (0.1 + 0.2) in place of the resting star, then swaps back
	 * and advances index. After the last star it starts the idle loop; the following createScale
	 * call pops the next star or returns.
	 */
	private void animStart(final AnimatedSprite image) {
		if (image != null) {
			image.animate(.1f, 0);
			image.setVisible(true);
			images2[index].setVisible(false);
			image.addAction(Actions.sequence(Actions.delay(0.1f + (0.1f * 2)), Actions.run(new Runnable() {

				@Override
				public void run() {
					image.setVisible(false);
					images2[index].setVisible(true);
					index++;
					if (index == start_win) {
						animDelay();
					}
					createScale();

				}
			})));

		}
	}

	/**
	 * index is the cursor of the entrance sequence; indexAction is the cursor of the repeating
	 * shimmer sequence.
	 */
	int index = 0;
	int indexAction = 0;

	/**
	 * Idle loop with no exit: waits a random 0–4 s plus 0.1 s per star (start_win 3 and nextInt 2
	 * give 2.3 s), runs one shimmer pass, then schedules itself again. The actions hang on
	 * images2[0] so they advance with stage.act.
	 */
	private void animDelay() {
		if (start_win > 0) {
			float deta = G.rand.nextInt(5) + 0.1f * start_win;
			images2[0].addAction(Actions.sequence(Actions.delay(deta), Actions.run(new Runnable() {
				@Override
				public void run() {
					indexAction = 0;
					animAction(0.1f);
					animDelay();
				}
			})));
		}
	}

	/**
	 * Plays the frames of one resting star with frame time detaRun, waits detaRun, then moves to
	 * the next star until indexAction reaches start_win.
	 */
	private void animAction(final float detaRun) {
		if (indexAction < start_win) {
			images2[indexAction].addAction(Actions.sequence(Actions.run(new Runnable() {
				@Override
				public void run() {
					images2[indexAction].animate(detaRun, 0);
				}
			}), Actions.delay(detaRun, Actions.run(new Runnable() {
				@Override
				public void run() {
					indexAction++;
					animAction(detaRun);
				}
			}))));
		}

	}

	/**
	 * Every 0.1 s moves up to increase experience from exp into the saved level experience and
	 * updates the bar. The loop also continues while exp is 0 but saved experience still reaches
	 * the level threshold, so a pending level-up is not lost. For exp 95 and increase 3 it takes
	 * 31 steps of 3, then one step of 2.
	 */
	private void checkUpLevelMC() {
		group.addAction(Actions.sequence(Actions.delay(.1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				if (exp > 0 || G.config.getLevelExp() >= G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()])) {
					if (exp > increase) {
						exp -= increase;
					} else {
						increase = exp;
						exp = 0;
					}
					int maxExp = G.config.getLevelExp();
					int exp_ = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
					// Level-up: the threshold is subtracted so the surplus carries over. The bar
					// is rescaled to the new level's threshold, that level's diamond reward is
					// added and shown, and config is saved.
					if (maxExp >= exp_) {
						G.config.setIncreaseLevelMC(1);
						G.config.setLevelExp(maxExp - exp_);
						exp_ = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
						processbarExp.setMaxValue(exp_);
						int diamon = G.levelVaules.i(U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
						diamon_collition = diamon_collition + diamon;
						G.config.increaseDiamon(diamon);
						G.configSaver.save();
						createGroupEffect(1, diamon_collition, 380, group.getHeight() / 2);
						AudioManager.playSound(G.r.soundLevelUp);

					}
					// The returned total is used for the label and the bar fill.
					int vang = G.config.setIncreaseLevelExp(increase);
					expLabel.setText(vang + "/" + exp_);
					processbarExp.updateHorizontal(vang);
					checkUpLevelMC();
				}
			}

		})));
	}

	/**
	 * Applies all remaining exp at once without animation. The shortfall to the threshold is
	 * consumed, the level goes up, saved experience resets to 0 and the call recurses. Example:
	 * saved 40, threshold 100, exp 75 levels up with exp 15 left; if the next threshold is above
	 * 15, saved experience becomes 15.
	 */
	private void checkUpMC() {
		if (exp > 0) {
			int maxExp = G.config.getLevelExp();
			int exp_ = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
			if ((exp + maxExp) >= exp_) {
				exp = exp - (exp_ - maxExp);
				G.config.setIncreaseLevelMC(1);
				G.config.setLevelExp(0);
				exp_ = G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]);
				int diamon = G.levelVaules.i(U.KI_EXP_DIAMON_REWARD[G.config.getLevelMC()]);
				diamon_collition = diamon_collition + diamon;
				G.config.increaseDiamon(diamon);
				G.configSaver.save();
				checkUpMC();
			} else {
				int vang = G.config.setIncreaseLevelExp(exp);
				exp = 0;
				expLabel.setText(vang + "/" + exp_);
				processbarExp.updateHorizontal(vang);
			}
		}

	}

	/**
	 * Builds the level label, the experience bar sized to the current level's threshold, its
	 * numeric label, and the bonus row whose egg counter counts up from 0 after a 1 s delay.
	 */
	private void createContent() {
		Image title = new Image(buttonAtlas.titleGameWin);
		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, 40 + group.getHeight());
		group.addActor(title);

		float x = title.getX() + 30;

		levelLabel = new Label("Level " + (G.config.getLevelMC() + 1), G.uiFactory.labelstyleFontButton);
		levelLabel.setPosition(x, 225);
		group.addActor(levelLabel);

		processbarExp = new ProcessBar(G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]),
				null, buttonAtlas.barExp[1], buttonAtlas.barExp[0]);
		processbarExp.setPosition(levelLabel.getX() + 150, levelLabel.getY() + 5);
		group.addActor(processbarExp);

		expLabel = new Label(G.config.getLevelExp() + "/"
				+ G.levelVaules.i(U.KI_EXP_LEVEL_MC[G.config.getLevelMC()]), G.uiFactory
				.labelstyleFont32);
		expLabel.setSize(buttonAtlas.barExp[1].getRegionWidth(), buttonAtlas.barExp[1].getRegionHeight());
		// centered
		expLabel.setAlignment(Align.center);
		expLabel.setPosition(processbarExp.getX(), processbarExp.getY() - 8);
		group.addActor(expLabel);

		Label bonus = new Label("Bonus", G.uiFactory.labelstyleFontButton);
		bonus.setPosition(x, 155);
		group.addActor(bonus);

		Group groupVang_gem = new Group();
		groupVang_gem.setPosition(x + 200, 165);
		groupVang_gem.setSize(buttonAtlas.barInDialog.getRegionWidth(), buttonAtlas.barInDialog.getRegionHeight());
		group.addActor(groupVang_gem);

		Image barVangGem = new Image(buttonAtlas.barInDialog);
		groupVang_gem.addActor(barVangGem);

		Image iconVang = new Image(commonAtlas.egg);
		iconVang.setSize(iconVang.getWidth() - 15, iconVang.getHeight() - 15);
		iconVang.setY(-10);
		// The shrunken egg icon sits just left of the bonus bar, partly below it.
		iconVang.setX(-iconVang.getWidth() - 10);
		groupVang_gem.addActor(iconVang);

		final Group groupLable = new Group();
		groupLable.setSize(groupVang_gem.getWidth(), groupVang_gem.getHeight());
		// createEffectChangeText scales the label's parent, so this origin sets the point the
		// counter pulses around.
		groupLable.setOrigin(50, groupLable.getHeight() / 2);
		groupVang_gem.addActor(groupLable);

		eggLabel = new Label("0", G.uiFactory.labelstyleFont32);
		eggLabel.setPosition(40, groupVang_gem.getHeight() / 2 - eggLabel.getPrefHeight() / 2 - 10);
		groupLable.addActor(eggLabel);
		if (egg_collition > 0) {
			eggLabel.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
				@Override
				public void run() {
					// Counts up in about 20 steps: 130 eggs gives 6 per step; the 22nd step would
					// reach 132 and is clamped to 130.
					int stepup = egg_collition / 20;
					if (stepup == 0) {
						stepup = 1;
					}
					createEffectChangeText(eggLabel, stepup, egg_collition);
				}
			}), Actions.scaleTo(1.1f, 1.1f, .2f, Interpolation.bounceOut), Actions.scaleTo(1f, 1f, .2f,
					Interpolation.bounceOut)));
		}

	}

	/**
	 * Running value of the count-up; it starts at 0 and is shared, so only one count-up per scene
	 * works as intended.
	 */
	int amout = 0;

	/**
	 * Each step adds amoutUp, clamps to maxAmout, shows the value, then pulses the parent to 0.9
	 * and back over about 0.13 s before recursing. The final call writes maxAmout.
	 */
	private void createEffectChangeText(final Label label, final int amoutUp, final int maxAmout) {
		if (amout < maxAmout) {
			amout += amoutUp;
			if (amout > maxAmout) {
				amout = maxAmout;
			}
			label.setText("" + amout);
			label.getParent()
					.addAction(
							Actions.sequence(Actions.delay(0.03f), Actions.scaleTo(.9f, .9f, .05f),
									Actions.scaleTo(1f, 1f, .05f), Actions.run(new Runnable() {
										@Override
										public void run() {
											createEffectChangeText(label, amoutUp, maxAmout);
										}
									})));

		} else {
			label.setText("" + maxAmout);
		}

	}

	/**
	 * Places three buttons of equal width in a row at y 40 with 40 px gaps, centred on the board.
	 * Each button changes scene and then credits any undrained experience through checkUpMC.
	 */
	private void createButton() {
		float x = group.getWidth() / 2;
		Button home = G.uiFactory.createButton(buttonAtlas.buttonHome[0], buttonAtlas.buttonHome[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIMenuScene());
						checkUpMC();

					}
				});
		x = x - 1.5f * home.getWidth() - 40;
		home.setPosition(x, 40);
		x = x + home.getWidth() + 40;
		group.addActor(home);

		Button replay = G.uiFactory.createButton(buttonAtlas.buttonRelay[0], buttonAtlas.buttonRelay[1],
				new Runnable() {
					@Override
					public void run() {
						G.sceneManager.gotoScene(new JGUIGameScene(level, styleMap));
						checkUpMC();
					}
				});
		replay.setPosition(x, 40);
		group.addActor(replay);
		x = replay.getX() + replay.getWidth() + 40;

		Button next_level = G.uiFactory.createButton(buttonAtlas.buttonNextStage[0], buttonAtlas.buttonNextStage[1],
				new Runnable() {
					@Override
					public void run() {
						// Outside champion mode the button opens the maps scene. In champion mode
						// level + 1 of 25 or more opens the congratulation scene; otherwise it
						// opens the upgrade scene for the next level.
						if (styleMap != JGUIGameScene.STYLE_MAP.CHAMPION) {
							G.sceneManager.gotoScene(new JGUIMapsScene());
						} else {
							int lvNext = level + 1;
							if (lvNext >= 25) {
								G.sceneManager.gotoScene(new JGUICongralutationScene());
							} else {
								G.sceneManager.gotoScene(new JGUIUpgradeScene(lvNext, styleMap, null));
							}
						}
						checkUpMC();
					}
				});
		next_level.setPosition(x, 40);
		group.addActor(next_level);
		x = +next_level.getWidth() + 40;

	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer pointerContainer = new JResourcePointerContainer();
		pointerContainer.add(G.r.buttonAtlas);
		pointerContainer.add(G.r.commonAtlas);
		pointerContainer.add(G.r.mapAtlas);
		pointerContainer.add(G.r.eff_e_start_win);
		return G.resourceManager.add(pointerContainer);
	}

	@Override
	public float transitionIn() {
		// Slides the board in from y 640 and returns the slide duration.
		group.addAction(JActions.moveYFrom(640, .2f, Interpolation.exp5Out));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		// Slides the board back out and clears particles; the returned time is the slide duration.
		group.addAction(JActions.moveYTo(640, .18f, Interpolation.exp5In));
		G.effManager.removeParticleAll();
		return 0.18f;
	}

	@Override
	public boolean back() {
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		mapAtlas = (R.MapAtlas) bag.getUserData(G.r.mapAtlas);
		stage = new Stage(960, 640);
		// Centres the camera on the 960x640 virtual area so actor coordinates match the screen
		// layout.
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image blue_alpha = new Image(commonAtlas.black);
		// The black image at 80% alpha dims the scene behind this one.
		blue_alpha.setColor(1, 1, 1, 0.8f);
		blue_alpha.setSize(960, 640);
		stage.addActor(blue_alpha);

		Image boardWin = new Image(buttonAtlas.boardGameOver);
		group = new Group();
		group.setSize(boardWin.getWidth(), boardWin.getHeight());
		// Board centred horizontally, 80 px below the vertical centre.
		group.setPosition(480 - boardWin.getWidth() / 2, 320
				- boardWin.getHeight() / 2 - 80);
		stage.addActor(group);
		group.addActor(boardWin);

		// Must run after group and the atlases are set; checkUnllockLevel sets start_win and
		// starts the star chain.
		checkUnllockLevel();
		createContent();
		createButton();
		checkUpLevelMC();
		AudioManager.playSound(G.r.soundWin);
		// The particle is registered here, before any star animation callback can play it.
		G.effManager.addParticle("e_start_complete_level", (ParticleEffect) bag.get(G.r.eff_e_start_win));
		// First win only: sets the tutorial flag, plays the effect, grants and shows +2000, then
		// saves.
		if (!G.config.isFinishInGameTutorial()) {
			G.config.setFinishInGameTutorial(true);
			G.effManager.playEffect("e_start_complete_level", 480, 320);
			Helper.increaseMoney(0, 2000);
			Helper.showTextEffect(stage.getRoot(), Color.YELLOW, "+2000", 480,
					320);
			G.configSaver.save();
		}
		// Once at least 4 completions are counted and rating is still enabled, the rating dialog
		// is shown and the counter resets; either dialog callback disables future prompts.
		// Otherwise the counter grows and a fullscreen ad is requested.
		if (G.config.isVoteInGame() && G.config.getTimesCompleteLevel() >= 4) {
			G.flatformNative.showDialogYesNo("Rate",
					"It's seem that you love our game. Could you please rate this game?", "Rate it now!",
					"No,Thanks!", "Not this time!", new Runnable() {
						@Override
						public void run() {
							G.flatformNative.openWeb("market://details?id=game.dragon");
							G.config.setVoteInGame(false);
						}
					}, new Runnable() {
						@Override
						public void run() {
							G.config.setVoteInGame(false);
						}
					});
			G.config.resetTimesCompleteLevel();
		} else {
			G.config.increaseTimesCompleteLevel();
			G.flatformNative.showFullScreen();
		}
		G.flatformNative.hideBanner();

	}

	@Override
	public void update(float dt) {
		stage.act(dt);
		G.effManager.update(dt);
		// Refreshed every frame because checkUpLevelMC can raise the level while the screen is
		// shown.
		levelLabel.setText("Level " + (G.config.getLevelMC() + 1));

	}

	@Override
	public void render() {
		stage.draw();
		G.effManager.render();
	}

	@Override
	public void focus() {
		// Pushes a claim scene for the first mission that is complete but not finished, at most
		// once per win screen.
		if (!isShowReward) {
			for (int i = 0; i < G.config.getDataMission().length; i++) {
				DataMission dataMission = G.config.getDataMission()[i];
				if (Helper.checkComleteMission(dataMission)) {
					if (!dataMission.isFinish()) {
						G.sceneManager.pushScene(new JGUIClaimMissionScene(dataMission));
						isShowReward = true;
						break;
					}
				}
			}
		}

	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	/**
	 * Builds the award badge on its first call with a positive amount; later calls only update the
	 * text, so the icon from the first call stays. The badge pulses between 0.8 and 1 scale
	 * forever.
	 */
	public void createGroupEffect(int type, int amout, float x, float y) {
		if (amout > 0) {
			if (groupAweard == null) {
				groupAweard = new Group();
				if (type == 1) {
					diamond_egg = new Image(commonAtlas.diamond);
				} else {
					diamond_egg = new Image(commonAtlas.egg);
				}
				label = new Label("+" + amout, G.uiFactory.labelstyleFont32);
				groupAweard.addActor(label);
				diamond_egg.setPosition(label.getX() + label.getPrefWidth() + 10, 0);
				groupAweard.addActor(diamond_egg);
				groupAweard.setPosition(x, y);
				groupAweard.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(.8f, .8f, .5f),
						Actions.scaleTo(1f, 1f, .5f))));
				group.addActor(groupAweard);
			} else {
				label.setText("+" + amout);
			}

		}

	}
}
