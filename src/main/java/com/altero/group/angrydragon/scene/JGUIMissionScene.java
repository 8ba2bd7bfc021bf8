/*
 * Builds the mission list screen: a board holding a vertical scroll list with one row per
 * unfinished mission from G.config.getDataMission(), plus a back button. create() reads the three
 * atlases from the resource bag, then createContent() builds the rows through groupMission() and
 * createButton() adds the back button; the atlas fields must be set before either runs. Each row
 * shows either a progress bar or a claim button. Claiming pays the reward and then shrinks the row
 * away or rebuilds it in place. The board group slides in and out in transitionIn() and
 * transitionOut(), and update() drives those actions and the row animations.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.angrydragon.DataMission;
import com.altero.group.common.AudioManager;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ProcessBar;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIMissionScene extends JScene {

	/**
	 * Public mission type codes numbered 1 to 17; nothing shown in this class reads them.
	 */
	public final static int MISSION_KILL_ENEMY = 1;
	public final static int MISSION_UPGRADE_MAGIC = 2;
	public final static int MISSION_UPGRADE_SKILL = 3;
	public final static int MISSION_COMPLETE_CHAPTER = 4;
	public final static int MISSION_GRAGON_LEVEL = 5;
	public final static int MISSION_TIMES_PLAY_ENLESS_MODE = 6;

	public final static int MISSION_KILL_BOSS_CHAPTER_I = 7;
	public final static int MISSION_KILL_BOSS_CHAPTER_II = 8;
	public final static int MISSION_KILL_BOSS_CHAPTER_III = 9;
	public final static int MISSION_KILL_BOSS_CHAPTER_IV = 10;
	public final static int MISSION_KILL_BOSS_CHAPTER_V = 11;
	public final static int MISSION_TIMES_PURCHARSE = 12;
	public final static int MISSION_KILL_ALL_ENEMY = 13;

	public final static int MISSION_UNCLOCK_PET_RUBY = 14;
	public final static int MISSION_UNCLOCK_PET_DAKOTA = 15;
	public final static int MISSION_UNCLOCK_PET_LOKI = 16;
	public final static int MISSION_UNCLOCK_NEW_MAGIC = 17;

	private R.MissinAtlas missionAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.ButtonAtlas buttonAtlas = null;
	private Stage stage;
	private Group group;

	private Table tabeMission;

	/**
	 * removeParticleAll runs here, before create(), and again in transitionOut().
	 */
	public JGUIMissionScene() {
		super();
		G.effManager.removeParticleAll();
	}

	private void createButton() {
		Button button = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1], new Runnable() {

			@Override
			public void run() {
				back();
			}
		});

		// The stage is 640 high, so this keeps a 10 px margin from the top-left corner.
		button.setPosition(10, 640 - button.getHeight() - 10);
		stage.addActor(button);
	}

	private void createContent() {
		group = new Group();
		// This size is replaced two lines down once the board's own size is known.
		group.setSize(960, 640);
		stage.addActor(group);

		NicePachNode pach = new NicePachNode(missionAtlas.board, 10, 10, 10, 10);
		group.setSize(pach.getWidth(), pach.getHeight());
		// Centres the board across the 960 wide stage and lowers it by the title height so that
		// the title, set on top of the board, ends exactly at the stage top.
		group.setPosition(480 - group.getWidth() / 2, 640 - (group.getHeight()
				+ missionAtlas.titleIvent.getRegionHeight()));

		group.addActor(pach);

		Image title = new Image(missionAtlas.titleIvent);
		// Y equals the group height, so the title sits directly above the board.
		title.setPosition(group.getWidth() / 2 - title.getWidth() / 2, group.getHeight());
		group.addActor(title);

		tabeMission = new Table();
		ScrollPane scroll = new ScrollPane(tabeMission);
		// The pane's top edge is at h - 20 and its bottom at 40; with a board height of 400 it
		// spans y 40 to 380, centred and then raised 10 px.
		scroll.setSize(group.getWidth() - 40, group.getHeight() - 60);
		// Only vertical scrolling is allowed.
		scroll.setScrollingDisabled(true, false);
		scroll.setPosition(group.getWidth() / 2 - scroll.getWidth() / 2, group.getHeight() / 2 - scroll.getHeight() / 2 + 10);
		group.addActor(scroll);

		// Null entries and finished missions are skipped. Padding goes by index in the array:
		// index 0 gets 10 px on top and the last index gets 15 px below.
		for (int i = 0; i < G.config.getDataMission().length; i++) {
			if (G.config.getDataMission()[i] != null)
				if (G.config.getDataMission()[i].isFinish() == false) {
					Group groupMiss = new Group();
					groupMiss = groupMission(groupMiss, G.config.getDataMission()[i]);
					if (i == 0) {
						tabeMission.add(groupMiss).padTop(10);
					} else if (i == G.config.getDataMission().length - 1) {
						tabeMission.add(groupMiss).padBottom(15);
					} else
						tabeMission.add(groupMiss);
					tabeMission.row();
				}
		}

		// A 50 px strip cut from the bottom of the board region is added after the scroll pane, so
		// it is drawn over the pane's lowest 10 px (pane bottom at 40, strip up to 50).
		Image back_scroll = new Image(new TextureRegion(missionAtlas.board, 0, missionAtlas.board.getRegionHeight() - 50,
				missionAtlas.board.getRegionWidth(), 50));
		group.addActor(back_scroll);
	}

	/**
	 * Fills groupMiss with one mission row and returns the same group. The group is emptied first,
	 * so the claim handler can call this again on a row that is already in the table and rebuild
	 * it in place.
	 */
	private Group groupMission(final Group groupMiss, final DataMission data) {

		NicePachNode box = new NicePachNode(missionAtlas.boardDetail, 15, 15, 15, 15);
		// The row box is twice the size of the boardDetail region in each direction.
		box.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);
		if (groupMiss != null){
			groupMiss.clearActions();
			groupMiss.clear();
		}
		groupMiss.setSize(box.getWidth(), box.getHeight());
		// The origin is centred so that the scale-to-zero on claim shrinks the row toward its
		// middle.
		groupMiss.setOrigin(groupMiss.getWidth() / 2, groupMiss.getHeight() / 2);

		groupMiss.addActor(box);

		Label lbTitle = new Label(data.getTitle(), G.uiFactory.labelstyleFont32);
		// The title takes the left half of the row and wraps inside it.
		lbTitle.setSize(groupMiss.getWidth() / 2, groupMiss.getHeight());
		lbTitle.setWrap(true);
		lbTitle.setAlignment(Align.center);
		groupMiss.addActor(lbTitle);

		// A claim button is shown when Helper.checkComleteMission reports the mission done;
		// otherwise a progress bar and a count are shown.
		if (Helper.checkComleteMission(data)) {
			Button btnClaim = G.uiFactory.createButton(missionAtlas.buttonClaim[0],missionAtlas.buttonClaim[0], new Runnable() {

				@Override
				public void run() {
					Helper.increaseMoney(data.getUnit(), data.getReward());
					Helper.showTextEffect(groupMiss.getParent(),
							"+" + data.getReward() + " " + (data.getUnit() >= 0 ? G.t.SMS_STYLE_MONEY[data.getUnit()] : ""),
							groupMiss.getX() + groupMiss.getWidth() - 50, groupMiss.getY() + 20);
					AudioManager.playSound(G.r.soundClaim);
					// If there is no next mission, the row shrinks to zero over 0.5 s and is then
					// removed. The finished flag is set before that animation. If there is a
					// next mission, the same row is rebuilt.
					if (data.nextMision() == false) {
						// Disabling touch on the row also blocks its claim button while the 0.5 s
						// shrink plays.
						groupMiss.setTouchable(Touchable.disabled);
						data.setFinishMission(true);
						Action action = Actions.sequence(Actions.scaleTo(0,0,0.5f),Actions.run(new Runnable() {

							@Override
							public void run() {
								groupMiss.clearActions();
								groupMiss.clear();
								groupMiss.remove();
							}
						}));
						groupMiss.addAction(action);
					} else
						groupMission(groupMiss, data);

				}
			});
			// The button sits 0.2 button widths in from the right edge, with its bottom at half
			// the row height.
			btnClaim.setPosition(groupMiss.getWidth() - btnClaim.getWidth() * 1.2f, (groupMiss.getHeight()) / 2);
			groupMiss.addActor(btnClaim);
		} else {
			// The bar's maximum is the mission's target number, and its fill is the current count
			// from Helper.getRequestMission.
			ProcessBar progressBarHorizontol = new ProcessBar(data.getNumber(), missionAtlas.barMission[0], missionAtlas.barMission[1],
					missionAtlas.barMission[0]);
			progressBarHorizontol.updateHorizontal(Helper.getRequestMission(data.getID(), data.getIndex()));
			progressBarHorizontol.setPosition(groupMiss.getWidth() - progressBarHorizontol.getWidth() * 1.1f,
					(groupMiss.getHeight()) / 2);
			groupMiss.addActor(progressBarHorizontol);

			// The "current/target" text is a child of the bar, so it is centred in the bar's own
			// coordinates and then lowered 8 px.
			Label lbRequest = new Label(Helper.getRequestMission(data.getID(), data.getIndex()) + "/" + data.getNumber(),
					G.uiFactory.labelstyleFont32);
			lbRequest.setPosition(progressBarHorizontol.getWidth() / 2 - lbRequest.getPrefWidth() / 2,
					progressBarHorizontol.getHeight() / 2 - lbRequest.getPrefHeight() / 2 - 8);
			progressBarHorizontol.addActor(lbRequest);

		}
		Label rewardLb = new Label("Reward :", G.uiFactory.labelstyleFont32);
		rewardLb.setPosition(groupMiss.getWidth() - 300, 15);
		rewardLb.setColor(Color.YELLOW);
		groupMiss.addActor(rewardLb);
		Image imageRw = null;

		// Unit 1 shows a diamond shrunk by 5 px; every other unit shows an egg shrunk by 20 px.
		if (data.getUnit() == 1) {
			imageRw = new Image(commonAtlas.diamond);
			imageRw.setSize(imageRw.getWidth() - 5, imageRw.getHeight() - 5);
			imageRw.setPosition(rewardLb.getX() + rewardLb.getPrefWidth() + 10, rewardLb.getY());
			groupMiss.addActor(imageRw);
		} else {
			imageRw = new Image(commonAtlas.egg);
			imageRw.setSize(imageRw.getWidth() - 20, imageRw.getHeight() - 20);
			imageRw.setPosition(rewardLb.getX() + rewardLb.getPrefWidth() + 10, rewardLb.getY());
			groupMiss.addActor(imageRw);
		}

		Label label = new Label("X " + data.getReward(), G.uiFactory.labelstyleFont32);
		// The "X reward" text follows the icon with a 10 px gap, on the same baseline as "Reward
		// :".
		label.setPosition(imageRw.getX() + imageRw.getWidth() + 10, rewardLb.getY());
		groupMiss.addActor(label);

		return groupMiss;
	}

	@Override
	public boolean back() {
		// Back always goes to the menu scene and reports the key as handled.
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public void create() {
		missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		// The virtual stage is 960x640, with the camera centred on it.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image imageBg = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(imageBg);

		Image imageSun = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(imageSun);

		Image black = new Image(commonAtlas.black);
		black.setSize(960, 640);
		// The black image is drawn at 60% alpha to dim the two background layers.
		black.setColor(1, 1, 1, 0.6f);
		stage.addActor(black);

		// Content goes in before the back button, so the button draws over the board.
		createContent();
		createButton();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void focus() {

	}

	@Override
	public void render() {
		stage.draw();
		// Drawn after the stage, so G.effManager's output appears on top, including the claim
		// text.
		G.effManager.render();

	}

	@Override
	public JResourceBag requireResources() {
		// Lists the five resources that create() reads from the bag.
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.missionAtlas);
		container.add(G.r.bgMenu0);
		container.add(G.r.bgMenu1);
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);
		return G.resourceManager.add(container);
	}

	@Override
	public float transitionIn() {
		// The board slides in from y 640 over 0.2 s; the returned value is that duration.
		group.addAction(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		super.transitionIn();
		// The board slides up to y 640 over 0.18 s, the duration returned.
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5Out));
		G.effManager.removeParticleAll();
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		// Runs every actor action, including the slide transitions and the claim shrink and
		// removal.
		stage.act(delta);

	}

}
