/*
 * Shows an events and announcements board over the menu backgrounds, with two tab buttons that
 * switch between two vertically scrolling tables. create() loads the atlases from the bag and
 * builds the stage and the dimmed backdrop. It then calls createContent(), which creates the board
 * group and both tables, and then createButton(), which needs that group and those tables and
 * starts on the announcement tab. Each row in both tables is built by groupMission(). Particle
 * effects are cleared when the scene is constructed and when it transitions out, and render()
 * draws them over the stage. back() replaces this scene with the menu scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.altero.group.common.ui.NicePachNode;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIEventScene extends JScene {

	private Group group;
	private R.MissinAtlas missionAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private R.EventAtlas eventAtlas = null;

	private Stage stage;// Nạp texture lên màn hình
	private Table tableAnnoucoment, tableEvent;
	/**
	 * Each scroll pane wraps the table of the same tab, and checkShow() toggles both together.
	 */
	ScrollPane scrollAnnouvement, scrollEvent;
	private ButtonImage buttonEvent, buttonAnooucement;

	public JGUIEventScene() {
		G.effManager.removeParticleAll();
	}

	// Kiểm tra button nào được chọn
	private void checkShow(ButtonImage but) {
		// Matching is by reference; any other argument changes nothing.
		if (but == buttonAnooucement) {
			// Only the other tab's button is lowered; the pressed button's own state is left to
			// ButtonImage.
			buttonEvent.setUp(false);
			tableAnnoucoment.setVisible(true);
			tableEvent.setVisible(false);
			tableEvent.setTouchable(Touchable.disabled);
			scrollEvent.setVisible(false);
			scrollAnnouvement.setVisible(true);
		} else if (but == buttonEvent) {
			buttonAnooucement.setUp(false);
			tableAnnoucoment.setVisible(false);
			tableAnnoucoment.setTouchable(Touchable.disabled);
			tableEvent.setVisible(true);
			scrollEvent.setVisible(true);
			scrollAnnouvement.setVisible(false);
		}
	}

	// Tạo button cho màn hình
	private void createButton() {
		// Both tab styles use the 32-size label font with their own up and down regions from the
		// event atlas.
		buttonEvent = new ButtonImage(G.uiFactory.createTextbuttonStyle(eventAtlas.buttonEvent[0],
				eventAtlas.buttonEvent[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
					@Override
					public void run() {
						checkShow(buttonEvent);
					}
				});

		// The y of height - 15 makes the tabs stick out above the top edge of the board. The x of
		// -30 starts them just left of it.
		buttonEvent.setPosition(-30, group.getHeight() - 15);
		group.addActor(buttonEvent);

		buttonAnooucement = new ButtonImage(G.uiFactory.createTextbuttonStyle(eventAtlas.buttonAnouncement[0],
				eventAtlas.buttonAnouncement[1], G.uiFactory.labelstyleFont32.font), new Runnable() {
					@Override
					public void run() {
						checkShow(buttonAnooucement);
					}
				});
		// The announcement tab sits right after the event tab, so its x depends on the event
		// button's width.
		buttonAnooucement.setPosition(buttonEvent.getX() + buttonEvent.getWidth(), group.getHeight() - 15);
		group.addActor(buttonAnooucement);

		// This needs both buttons and both tables to exist, so it must stay after they are
		// created. It opens the scene on the announcement tab.
		checkShow(buttonAnooucement);
	}

	// Tạo nội dung
	private void createContent() {
		group = new Group();
		// This 960x640 size is replaced two lines down by the board image's size.
		group.setSize(960, 640);
		stage.addActor(group);

		Image img = new Image(eventAtlas.board);
		group.setSize(img.getWidth(), img.getHeight());
		// The board is centred horizontally and shifted 50 px below the vertical centre of the
		// 960x640 screen.
		group.setPosition(480 - group.getWidth() / 2,
				320 - group.getHeight() / 2 - 50);

		group.addActor(img);

		tableAnnoucoment = new Table();
		scrollAnnouvement = new ScrollPane(tableAnnoucoment);
		// The pane is inset 20 px on each side of the board and then raised 10 px.
		scrollAnnouvement.setSize(group.getWidth() - 40, group.getHeight() - 40);
		// Horizontal scrolling is off and vertical scrolling is on, so wide rows do not scroll
		// sideways.
		scrollAnnouvement.setScrollingDisabled(true, false);
		scrollAnnouvement.setPosition(group.getWidth() / 2 - scrollAnnouvement.getWidth() / 2,
				group.getHeight() / 2 - scrollAnnouvement.getHeight() / 2 + 10);
		group.addActor(scrollAnnouvement);

		int length = 100;
		// Fills the announcement table with 100 identical rows; each row() call makes the next one
		// start on a new line.
		for (int index = 0; index < length; index++) {
			Group g = groupMission(
					"Title AnnoucementTitleAnnoucementTitleAnnoucementTitleAnnoucementTitleAnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle AnnoucementTitle Annoucement",
					"SMS");
			tableAnnoucoment.add(g);
			tableAnnoucoment.row();
		}

		tableEvent = new Table();
		scrollEvent = new ScrollPane(tableEvent);
		scrollEvent.setSize(group.getWidth() - 40, group.getHeight() - 40);
		scrollEvent.setScrollingDisabled(true, false);
		scrollEvent.setPosition(group.getWidth() / 2 - scrollEvent.getWidth() / 2,
				group.getHeight() / 2 - scrollEvent.getHeight() / 2 + 10);
		group.addActor(scrollEvent);

		// The event table reuses the same count of 100 rows.
		for (int index = 0; index < length; index++) {
			Group g = groupMission("Title Event", "SMS");
			tableEvent.add(g);
			tableEvent.row();
		}
	}

	private Group groupMission(String title, String icon) {

		NicePachNode node = new NicePachNode(missionAtlas.boardDetail, 15, 15, 15, 15);
		// The nine-patch keeps 15 px borders while it is stretched to twice the region's size.
		node.setSize(missionAtlas.boardDetail.getRegionWidth() * 2, missionAtlas.boardDetail.getRegionHeight() * 2);

		Group group = new Group();

		group.setSize(node.getWidth(), node.getHeight());

		group.addActor(node);

		Label labelTitle = new Label(title, G.uiFactory.labelstyleFont32);
		// The title takes two thirds of the row's width and its height minus 50, and long text
		// wraps inside that box.
		labelTitle.setSize(group.getWidth() / 1.5f, group.getHeight() - 50);
		labelTitle.setWrap(true);
		labelTitle.setPosition(10, 30);
		// The text is left-aligned inside the label, and its lines are centred vertically.
		labelTitle.setAlignment(Align.left, Align.center);
		group.addActor(labelTitle);

		return group;
	}

	@Override
	public boolean back() {
		// Back moves to a new menu scene instead of closing this one.
		G.sceneManager.gotoScene(new JGUIMenuScene());
		return true;
	}

	@Override
	public void create() {
		missionAtlas = (R.MissinAtlas) bag.getUserData(G.r.missionAtlas);
		eventAtlas = (R.EventAtlas) bag.getUserData(G.r.eventAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// Khởi tạo view màn hình
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);
		// The two background textures are stacked, bgMenu1 over bgMenu0, and the 60% black layer
		// is added over both.
		Image ing = new Image(bag.get(G.r.bgMenu0, Texture.class));
		stage.addActor(ing);

		// Khởi tạo back ground
		ing = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(ing);

		Image imgeBack = new Image(commonAtlas.black);
		imgeBack.setSize(960, 640);
		imgeBack.setColor(1, 1, 1, 0.6f);
		stage.addActor(imgeBack);

		// Khởi tạo content, button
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
		// Effects are drawn after the stage, so particles appear on top of the UI.
		G.effManager.render();
	}

	@Override
	public JResourceBag requireResources() {
		JResourcePointerContainer groupLoading = new JResourcePointerContainer();
		groupLoading.add(G.r.commonAtlas);
		groupLoading.add(G.r.missionAtlas);
		groupLoading.add(G.r.eventAtlas);
		groupLoading.add(G.r.bgMenu0);
		groupLoading.add(G.r.bgMenu1);

		return G.resourceManager.add(groupLoading);
	}

	@Override
	public float transitionIn() {
		float duration = 0.2f;

		// Moves the board on Y from 640 over 0.2 s.
		group.addAction(JActions.moveYFrom(640, duration, Interpolation.exp5Out));
		return duration;

	}

	@Override
	public float transitionOut() {
		super.transitionIn();
		float duration = 0.18f;
		group.addAction(JActions.moveYTo(640, duration, Interpolation.exp5Out));
		// Particles are cleared as soon as the out transition starts, not when it ends.
		G.effManager.removeParticleAll();
		return duration;
	}

	@Override
	public void update(float deltaTime) {
		stage.act(deltaTime);
	}
}
