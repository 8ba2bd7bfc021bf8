/*
 * Draws a 960x640 tutorial overlay that dims everything except one rectangular hole, points at the
 * hole with a bobbing hand, shows a message bar, and can lay a pulsing copy of the target button
 * over the hole. Callers pick a flow and a step with addTutorial, which fills the shared Tutorial
 * and Massage holders and then calls setPostTion to lay out the actors from them. The stage works
 * as an input processor on the given scene: touchDown decides whether a press reaches the scene
 * below. A press and a release that both land inside the hole advance the step by calling
 * addTutorial again with the next index. Closing steps remove the stage from the scene's input
 * processors.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUITutorial extends Stage {

	/**
	 * Geometry and flags of the current step: the hole rectangle, the hand position and whether to
	 * dim. Each addTutorial call rewrites it, and setPostTion and the touch handlers read it.
	 */
	private Tutorial tutorial;
	/**
	 * Message bar state for the current step; setPostTion reads isShow, x, y and strLable from it.
	 */
	private Massage InfoTutorial;

	private Image imageTop;
	private Image imageBottom;
	private Image imageLeft;
	private Image imageRight;
	private Image hand;

	private Group groupTutorial;
	private Label smsText;
	private AnimatedSprite anim;
	private JScene scene;
	/**
	 * Cleared whenever an in-game step starts, and set only when the delayed skill or potion step
	 * appears.
	 */
	public boolean isEnableLava = false;
	private R.ButtonAtlas buttonAtlas;
	private R.MenuAtlas menuAtlas;
	private R.CommonAtlas comonAtlas;

	class Massage {
		boolean isShow = false;
		public float x = 0;
		public float y = 0;
		private String strTitile = "";
		private String strLable = "";

		public Massage() {
		}

		public Massage(boolean isShow, float x, float y, String strTitile, String strLable) {
			setInfo(isShow, x, y, strTitile, strLable);
		};

		public void setInfo(boolean isShow, float x, float y, String strTitile, String strLable) {
			this.x = x;
			this.y = y;
			this.strTitile = strTitile;
			this.strLable = strLable;
			this.isShow = isShow;
		}
	}

	class Tutorial {
		public boolean isActionMPC = false;
		public boolean isFlipX = false;
		public boolean isFlipY = false;
		public boolean isShowBgBlack = true;
		public boolean isActionHandY = true;
		public int xHand = 0;
		public int yHand = 0;
		public int x = 0;
		public int y = 0;
		public int w = 0;
		public int h = 0;
		private boolean isDisableTouchDown = false;
		public boolean isShowHand = false;

		public Tutorial() {
		}

		public Tutorial(boolean isDisableTouchDown, int x, int y, int w, int h) {
			setTutorial(true, isDisableTouchDown, false, x, y, w, h);
		}

		public Tutorial setPositionHand(boolean isShowHand, int xHand, int yHand) {
			this.xHand = xHand;
			this.yHand = yHand;
			this.isShowHand = isShowHand;
			return this;
		}

		/**
		 * Sets the hole and its flags; the hand defaults to the hole's lower-left corner until
		 * setPositionHand overrides it. Also writes the enclosing stage's isTouchDown: a 0x0 hole
		 * lets touches outside it fall through to the scene, and any other size blocks them.
		 * Returns this so callers can chain one more field write.
		 */
		public Tutorial setTutorial(boolean isShowBgBlack, boolean isDisableTouchDown, boolean isShowHand, int x,
				int y, int w, int h) {
			this.isDisableTouchDown = isDisableTouchDown;
			this.isShowBgBlack = isShowBgBlack;
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			setPositionHand(isShowHand, x, y);
			if (w == 0 && h == 0) {
				isTouchDown = false;
			} else
				isTouchDown = true;

			return this;
		}
	}

	/**
	 * Opacity of the four dimming images.
	 */
	float alpha = 0.6f;
	boolean isTouchDisable = true;
	boolean isTouchDownArea = false;
	/**
	 * Returned by touchDown for presses outside the hole; setTutorial sets it from the hole size.
	 */
	boolean isTouchDown = true;

	public JGUITutorial(R.CommonAtlas comonAtlas, R.ButtonAtlas buttonAtlas, R.MenuAtlas menuAtlas) {
		// Fixed 960x640 virtual stage with the camera centred on it, so every coordinate below is
		// in that space, with y pointing up.
		super(960, 640, false);
		this.getCamera().position.set(960 / 2, 640 / 2, 1);
		this.buttonAtlas = buttonAtlas;
		this.menuAtlas = menuAtlas;
		this.comonAtlas = comonAtlas;
		tutorial = new Tutorial();
		InfoTutorial = new Massage();
		createContent();
	}

	/**
	 * Turns the hand sideways and bobs it forever between 50 px right and 40 px left of the x it
	 * has at call time. The hand must therefore be positioned before this runs.
	 */
	private void actionHandX(Image image) {
		image.setRotation(90);
		image.clearActions();
		image.addAction(Actions.forever(Actions.sequence(JActions.moveXTo(image.getX() + 50, 0.4f),
				JActions.moveXTo(image.getX() - 40, 0.4f))));
	}

	/**
	 * Bobs the hand 40 px above and below the y it has at call time, resetting any rotation to 0.
	 */
	private void actionHandY(Image image) {
		image.clearActions();
		image.setRotation(0);
		image.addAction(Actions.forever(Actions.sequence(JActions.moveYTo(image.getY() + 40, 0.4f),
				JActions.moveYTo(image.getY() - 40, 0.4f))));
	}

	private Image buttonTemp;

	/**
	 * Replaces the pulsing copy of a button: any previous copy is stopped and removed first, and a
	 * null region only removes it. The copy scales between 1 and 1.05 about its centre every 0.5 s
	 * and is not a touch target.
	 */
	private void createButtonTemp(TextureRegion t, float x, float y) {

		if (buttonTemp != null) {
			buttonTemp.clearActions();
			buttonTemp.clear();
			buttonTemp.remove();
		}
		if (t != null) {
			buttonTemp = new Image(t);
			buttonTemp.setPosition(x, y);
			buttonTemp.setOrigin(buttonTemp.getWidth() / 2, buttonTemp.getHeight() / 2);
			buttonTemp.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, 0.5f),
					Actions.scaleTo(1.05f, 1.05f, 0.5f))));
			buttonTemp.setTouchable(Touchable.disabled);
			addActor(buttonTemp);
		}

	}

	/**
	 * Builds the actors once; setPostTion sizes the four dimming images later. The message group
	 * holds a 960x150 near-opaque strip, a wrapped label across 70% of its width and the looping
	 * sprite at its right edge.
	 */
	private void createContent() {
		imageTop = new Image(comonAtlas.black);
		imageTop.setColor(1f, 1f, 1f, alpha);
		addActor(imageTop);

		imageBottom = new Image(comonAtlas.black);
		imageBottom.setColor(1f, 1f, 1f, alpha);
		addActor(imageBottom);

		imageLeft = new Image(comonAtlas.black);
		imageLeft.setColor(1f, 1f, 1f, alpha);
		addActor(imageLeft);

		imageRight = new Image(comonAtlas.black);
		imageRight.setColor(1f, 1f, 1f, alpha);
		addActor(imageRight);

		hand = new Image(comonAtlas.hand);
		hand.setVisible(false);
		addActor(hand);
		// Starts the bob at the origin; setPostTion restarts it from the real position.
		actionHandY(hand);

		groupTutorial = new Group();
		groupTutorial.setVisible(false);
		groupTutorial.setSize(960, 120);
		addActor(groupTutorial);

		Image image = new Image(comonAtlas.black);
		image.setColor(1f, 1f, 1f, 0.9f);
		image.setSize(960, 150);
		groupTutorial.addActor(image);

		smsText = new Label("Tutorial Here!", G.uiFactory.labelstyleFontButton);
		smsText.setSize(groupTutorial.getWidth() * 0.7f, image.getHeight());
		// centered
		smsText.setAlignment(Align.center);
		smsText.setWrap(true);
		smsText.setX(10);
		groupTutorial.addActor(smsText);

		anim = new AnimatedSprite(comonAtlas.mpc);
		anim.animate(0.3f);
		anim.setPosition(960 - anim.getWidth(), 0);
		anim.setVisible(true);
		groupTutorial.addActor(anim);

	}

	/**
	 * A negative scale mirrors the hand about its origin, which setPostTion puts on the
	 * right-middle edge.
	 */
	private void flipX(boolean isFlipX, boolean isFlipY) {
		hand.setScale(isFlipX ? -1 : 1, isFlipY ? -1 : 1);
	}

	/**
	 * Flow ids for addTutorial; any value not handled below falls into the closing branch.
	 */
	public static final int T_CLOSE = -1;
	public static final int T_MENU = 0;
	public static final int T_MAP = 1;
	public static final int T_INGAME = 2;
	public static final int T_UPGRADE_1 = 3;
	public static final int T_UPGRADE_2 = 4;

	/**
	 * Current flow and step, kept so touchUp can ask for the next step of the same flow.
	 */
	private int command = -1;
	private int index = -1;

	/**
	 * Selects flow command at step index and lays out the overlay. Each flow ends with an index
	 * past its last step, whose branch hides the overlay and removes this stage from the scene's
	 * input. Calling clearActions on anim first cancels any delayed in-game step still pending
	 * from an earlier call.
	 */
	public void addTutorial(JScene scene, final int command, int index) {
		this.scene = scene;
		this.anim.clearActions();
		if (command == T_MENU) {
			this.command = T_MENU;
			this.index = index;
			if (index == 0) {
				// Menu step 0 dims around the STORY button at (650,385), 210x40, with the hand
				// above it at (670,490). Presses in the hole pass through, so the real button
				// still works.
				tutorial.setTutorial(true, false, true, 650, 385, 210, 40).isActionHandY = true;
				tutorial.setPositionHand(true, 670, 490).isDisableTouchDown = false;
				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on STORY to play the game");
				createButtonTemp(menuAtlas.buttonStory[0], 620, 372);
			} else {
				tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				scene.removeInputProcessor(this);
				createButtonTemp(null, 0, 0);
			}
			setPostTion();

		} else if (command == T_MAP) {
			this.command = T_MAP;
			this.index = index;
			if (index == 0) {
				// Map step 0 uses a full-screen, undimmed hole, so any tap reaches the map and its
				// release advances straight to the closing step.
				tutorial.setTutorial(false, false, true, 0, 0, 960, 640).isActionHandY = true;
				tutorial.setPositionHand(true, 420, 370).isDisableTouchDown = false;

				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on here to choose the Stage");

			} else {
				tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				G.config.setFinishMapTutorial(true);
				scene.removeInputProcessor(this);
			}
			setPostTion();
		} else if (command == T_INGAME) {
			this.command = T_INGAME;
			this.index = index;
			// Every in-game step first sets these shared G flags; steps 1 and 2 flip them back so
			// play resumes during their delay.
			G.stopupdatebg = true;
			G.update = false;
			isEnableLava = false;
			if (index == 0) {
				// In-game step 0 uses a full-screen hole with presses consumed, so the first tap
				// only advances the tutorial and never reaches the game.
				tutorial.setTutorial(false, true, true, 0, 0, 960, 640).isActionHandY = true;
				tutorial.setPositionHand(false, 200, 460);
				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap and drag on screen to move and fire");
			} else if (index == 1) {
				// After 4 s the callback sets the flags again, puts this stage back in front of
				// the scene's input and shows the hole over the skill button at (880,35), 50x50.
				anim.addAction(Actions.delay(4, Actions.run(new Runnable() {
					@Override
					public void run() {

						G.stopupdatebg = true;
						G.update = false;
						JGUITutorial.this.scene.addInputProcessorFirst(JGUITutorial.this);
						tutorial.setTutorial(true, false, true, 880, 35, 50, 50).isActionHandY = true;
						tutorial.setPositionHand(true, 860, 130).isDisableTouchDown = false;
						InfoTutorial.setInfo(true, 0, 640 / 2, "Tutorial", "Tap on skill button to use utilmate fireball");
						isEnableLava = true;
						setPostTion();
					}
				})));

				// Until the delay ends, a hidden 0x0 hole lets every touch outside it fall
				// through, so the player can play normally.
				tutorial.setTutorial(false, false, false, 0, 0, 0, 0).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				G.stopupdatebg = false;
				G.update = true;

			} else if (index == 2) {

				anim.addAction(Actions.delay(4, Actions.run(new Runnable() {
					@Override
					public void run() {

						G.stopupdatebg = true;
						G.update = false;
						JGUITutorial.this.scene.addInputProcessorFirst(JGUITutorial.this);
						tutorial.setTutorial(true, false, true, 40, 565, 50, 50).isActionHandY = true;
						tutorial.setPositionHand(true, -40, 400).isDisableTouchDown = false;
						InfoTutorial.setInfo(true, 0, 320 * 3.0f / 5.0f, "Tutorial", "Touch here to buy a mana potion.");
						isEnableLava = true;
						setPostTion();
						// Must follow setPostTion, because actionHandY there resets the rotation
						// to 0.
						hand.setRotation(180);

					}
				})));
				tutorial.setTutorial(false, false, false, 0, 0, 0, 0).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				G.stopupdatebg = false;
				G.update = true;
			} else {
				tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				scene.removeInputProcessor(this);
				G.stopupdatebg = false;
				G.update = true;
			}
			setPostTion();
		} else if (command == T_UPGRADE_1) {
			this.command = T_UPGRADE_1;
			this.index = index;
			if (index == 0) {
				tutorial.setTutorial(true, false, true, 730, 120, 150, 40).isActionHandY = true;
				tutorial.setPositionHand(true, 750, 200);
				InfoTutorial.setInfo(true, 0, 370, "Tutorial", "Tap on skill and choose Upgrade to increase damage ");
				createButtonTemp(buttonAtlas.buttonUseUpgrade[0], 705, 112);

			} else if (index == 1) {
				// The hand sits left of START and bobs horizontally, since isActionHandY is false.
				tutorial.setTutorial(true, false, true, 780, 530, 130, 100).isActionHandY = false;
				tutorial.setPositionHand(true, 570, 550);
				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on START to begin mission .");
				createButtonTemp(buttonAtlas.buttonStart[0], 780, 520);
				G.config.setFinishUpgrade1Tutorial(true);
			} else {
				tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isDisableTouchDown = false;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				scene.removeInputProcessor(this);
				createButtonTemp(null, 0, 0);
				G.config.setFinishUpgrade1Tutorial(true);
			}
			setPostTion();
		} else if (command == T_UPGRADE_2) {
			this.command = T_UPGRADE_2;
			this.index = index;
			if (index == 0) {
				tutorial.setTutorial(true, false, true, 345, 320, 95, 95).isActionHandY = true;
				tutorial.setPositionHand(true, 350, 480);
				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap to choose the skill");
				// A null region only removes the previous copy, so no button copy is shown for
				// this step.
				createButtonTemp(null, 335, 305);

			} else if (index == 1) {

				tutorial.setTutorial(true, false, true, 730, 100, 150, 40).isActionHandY = true;
				tutorial.setPositionHand(true, 750, 200);
				InfoTutorial.setInfo(true, 0, 370, "Tutorial", "Tap on unlock button to unlock the skill");
				createButtonTemp(buttonAtlas.buttonUnLock[0], 705, 95);

			} else if (index == 2) {
				tutorial.setTutorial(true, false, true, 730, 60, 150, 40).isActionHandY = true;
				tutorial.setPositionHand(true, 750, 150);
				InfoTutorial.setInfo(true, 0, 370, "Tutorial", "Tap on Equip button to equip skill");
				createButtonTemp(buttonAtlas.buttonEquip[0], 705, 55);
				G.config.setFinishUpgrade2Tutorial(true);
			} else if (index == 3) {
				tutorial.setTutorial(true, false, true, 780, 530, 130, 100).isActionHandY = false;
				tutorial.setPositionHand(true, 570, 550);
				InfoTutorial.setInfo(true, 0, 0, "Tutorial", "Tap on START to begin mission .");
				createButtonTemp(buttonAtlas.buttonStart[0], 780, 520);
				G.config.setFinishUpgrade2Tutorial(true);
			} else {
				tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
				InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
				G.config.setFinishMapTutorial(true);
				scene.removeInputProcessor(this);
				G.config.setFinishUpgrade2Tutorial(true);
				createButtonTemp(null, 705, 112);
			}
			setPostTion();
		} else {
			tutorial.setTutorial(false, false, false, 0, 0, 960, 640).isActionHandY = true;
			tutorial.setPositionHand(false, 150, 220);
			InfoTutorial.setInfo(false, 0, 0, "Tutorial", "");
			scene.removeInputProcessor(this);
			createButtonTemp(null, 730, 120);
			setPostTion();
		}
	}

	public void checkShowTutorial(int name, int index, boolean isMenu, int x, int y, int w, int h) {
	}

	/**
	 * Lays out four dimming images around the hole. Worked for the hole (650,385,210,40): left
	 * covers x 0 to 650, right starts at x 860 with width 100, bottom is 210x385 at (650,0), and
	 * top starts at y 425 with height 640, reaching past the screen top.
	 */
	public void setPostTion() {
		imageLeft.setSize(tutorial.x, 640);
		imageLeft.setPosition(0, 0);
		imageLeft.setVisible(tutorial.isShowBgBlack);
		imageTop.setSize(tutorial.w, 640);
		imageTop.setPosition(tutorial.x, tutorial.y + tutorial.h);
		imageTop.setVisible(tutorial.isShowBgBlack);
		imageRight.setSize(960 - (tutorial.x + tutorial.w), 640);
		imageRight.setPosition(tutorial.x + tutorial.w, 0);
		imageRight.setVisible(tutorial.isShowBgBlack);

		imageBottom.setSize(tutorial.w, tutorial.y);
		imageBottom.setPosition(tutorial.x, 0);
		imageBottom.setVisible(tutorial.isShowBgBlack);

		flipX(tutorial.isFlipX, tutorial.isFlipY);

		hand.setPosition(tutorial.xHand, tutorial.yHand);
		// Rotation and flipping pivot on the hand's right-middle edge.
		hand.setOrigin(hand.getWidth(), hand.getHeight() / 2);
		hand.setVisible(tutorial.isShowHand);
		// Restarting the bob here anchors it to the hand position just set.
		if (tutorial.isActionHandY) {

			actionHandY(hand);
		} else {
			actionHandX(hand);
		}

		groupTutorial.setVisible(InfoTutorial.isShow);
		smsText.setText(InfoTutorial.strLable);
		groupTutorial.setPosition(InfoTutorial.x, InfoTutorial.y);
	}

	Vector3 pos = new Vector3();

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Converts screen pixels to stage coordinates, with y up, before the hole test.
		pos.set(screenX, screenY, 0);
		getCamera().unproject(pos);
		int x = (int) pos.x;
		int y = (int) pos.y;

		// The test is inclusive on every edge. Returning isDisableTouchDown decides whether the
		// scene below also gets the press, and the press is remembered for touchUp.
		if (x >= tutorial.x && x <= tutorial.x + tutorial.w && y >= tutorial.y && y <= tutorial.y + tutorial.h) {
			isTouchDisable = tutorial.isDisableTouchDown;
			isTouchDownArea = true;
			return isTouchDisable;
		}

		// Outside the hole the press is consumed unless the hole is 0x0.
		return isTouchDown;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return super.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		pos.set(screenX, screenY, 0);
		getCamera().unproject(pos);
		int x = (int) pos.x;
		int y = (int) pos.y;
		// Advances only when both the press and the release fall inside the hole; releasing
		// outside it leaves the step unchanged.
		if (isTouchDownArea && x >= tutorial.x && x <= tutorial.x + tutorial.w && y >= tutorial.y
				&& y <= tutorial.y + tutorial.h) {
			isTouchDisable = true;
			// The pre-increment both stores the next step and passes it on.
			addTutorial(scene, command, ++index);
		}
		isTouchDownArea = false;
		// Always false, so the scene below also sees the release and can finish its own button
		// tap.
		return false;
	}
}
