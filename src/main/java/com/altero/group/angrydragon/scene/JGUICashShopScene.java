/*
 * A modal shop scene over a darkened screen. create reads the two atlases that requireResources
 * declared, then builds a board group holding a close button, two tab buttons and, for each pack,
 * an image, its amount and a buy button; egg packs go in tab 0 and diamond packs in tab 1. ITEMS
 * and AMOUNTS are parallel arrays indexed by pack, and EGG_PACKS splits them between the tabs and
 * between gold and diamonds. A buy tap goes through buy to the platform's purchase, whose callback
 * maps the answered item back to its index, credits G.config, saves it and refreshes the money
 * labels.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

import java.util.Arrays;

/**
 * Shop where eggs and diamonds are bought. A pack is credited only when the platform's purchase
 * answers for it; with no connection the "no internet" notice shows instead.
 */
public class JGUICashShopScene extends JScene {

	/** Platform item of each pack; its image is boardPackage[i]. Packs 0 to 4 give eggs. */
	private static final String[] ITEMS = { "egg1", "egg2", "egg3", "egg4", "egg5", "diamond1", "diamond2",
			"diamond3", "diamond4" };
	/**
	 * Amount credited for each pack, at the same index as ITEMS: gold below EGG_PACKS and diamonds
	 * from it on, e.g. pack 6 ("diamond2") adds 25 diamonds.
	 */
	private static final int[] AMOUNTS = { 5000, 12000, 30000, 70000, 150000, 10, 25, 60, 150 };
	/**
	 * This count picks each pack's tab, its column within the tab and the currency a purchase
	 * increases.
	 */
	private static final int EGG_PACKS = 5;

	private R.ButtonAtlas buttonAtlas = null;
	private R.CommonAtlas commonAtlas = null;
	private Stage stage;
	private Group group;
	/**
	 * Index 0 is the egg tab and 1 the diamond tab; showTab keeps exactly one group visible.
	 */
	private Group[] tabs = new Group[2];
	private Button[] tabButtons = new Button[2];
	private Label labelEgg, labelDiamon;

	private void createButton() {
		Button button = G.uiFactory.createButton(buttonAtlas.buttonX[0], buttonAtlas.buttonX[1], new Runnable() {
			@Override
			public void run() {
				back();
			}
		});
		// Dividing by 1.3 leaves about a quarter of the close button sticking out past the board's
		// top right corner.
		button.setPosition(group.getWidth() - button.getWidth() / 1.3f, group.getHeight() - button.getHeight() / 1.3f);
		group.addActor(button);

		TextureRegion[][] tabRegions = { buttonAtlas.buttonTabEgg, buttonAtlas.buttonTabDiamond };
		for (int i = 0; i < 2; i++) {
			final int tab = i;
			tabButtons[i] = G.uiFactory.createButton(tabRegions[i][0], tabRegions[i][1], new Runnable() {
				@Override
				public void run() {
					showTab(tab);
				}
			});
			// The tabs sit left to right from x 40 with a 10 px gap between them, 20 px below the
			// board's top.
			tabButtons[i].setPosition(40 + i * (tabButtons[i].getWidth() + 10), group.getHeight() - tabButtons[i].getHeight() - 20);
			group.addActor(tabButtons[i]);
		}
	}

	private void createContent() {
		Image bottom = new Image(buttonAtlas.boardCashShopBottom);
		bottom.setPosition(group.getWidth() / 2 - bottom.getWidth() / 2, 10);
		group.addActor(bottom);

		// The egg bar ends 10 px left of the centre, and the diamond bar starts 10 px right of it.
		labelEgg = moneyBar(buttonAtlas.boardEgg, group.getWidth() / 2 - buttonAtlas.boardEgg.getRegionWidth() - 10);
		labelDiamon = moneyBar(buttonAtlas.boardDiamon, group.getWidth() / 2 + 10);
		setTextMoney();

		for (int t = 0; t < 2; t++) {
			tabs[t] = new Group();
			group.addActor(tabs[t]);
		}
		// Each tab spreads its packs over the board width less two 30 px margins: on the 800 px
		// board, egg packs get 740 / 5 = 148 px columns and diamond packs 740 / 4 = 185 px, and
		// each item is centred in its column.
		for (int i = 0; i < ITEMS.length; i++) {
			// Copied to a final so that the button's Runnable keeps this pack's index.
			final int pack = i;
			Group tab = tabs[i < EGG_PACKS ? 0 : 1];
			int column = i < EGG_PACKS ? i : i - EGG_PACKS;
			int columns = i < EGG_PACKS ? EGG_PACKS : ITEMS.length - EGG_PACKS;
			float width = (group.getWidth() - 60) / columns;
			float x = 30 + column * width;

			Image image = new Image(buttonAtlas.boardPackage[i]);
			// Image, amount and buy button are stacked downward from just below the board's
			// middle, each placed from the one above it.
			image.setPosition(x + width / 2 - image.getWidth() / 2, group.getHeight() / 2 - 20);
			tab.addActor(image);

			Label amount = new Label("+" + AMOUNTS[i], G.uiFactory.labelstyleFont32);
			amount.setPosition(x + width / 2 - amount.getPrefWidth() / 2, image.getY() - amount.getPrefHeight());
			tab.addActor(amount);

			Button buy = G.uiFactory.createButton(buttonAtlas.buttonBuy[0], buttonAtlas.buttonBuy[1], new Runnable() {
				@Override
				public void run() {
					buy(pack);
				}
			});
			buy.setPosition(x + width / 2 - buy.getWidth() / 2, amount.getY() - buy.getHeight() - 5);
			tab.addActor(buy);
		}
		// Relies on createButton having run first, since showTab colours tabButtons, which would
		// otherwise still be null.
		showTab(0);
	}

	/**
	 * Adds a currency bar image at the board's bottom with an empty label 60 px into it, and
	 * returns the label for setTextMoney to fill.
	 */
	private Label moneyBar(TextureRegion bar, float x) {
		Image image = new Image(bar);
		image.setPosition(x, 30);
		group.addActor(image);
		Label label = new Label("", G.uiFactory.labelstyleFont32);
		label.setPosition(x + 60, 32);
		group.addActor(label);
		return label;
	}

	private void setTextMoney() {
		labelEgg.setText("" + G.config.getGold());
		labelDiamon.setText("" + G.config.getDiamon());
	}

	private void showTab(int tab) {
		for (int t = 0; t < 2; t++) {
			tabs[t].setVisible(t == tab);
			// The tab not shown is greyed.
			tabButtons[t].setColor(t == tab ? Color.WHITE : Color.GRAY);
		}
	}

	/**
	 * Asks the platform to sell the pack; the currency is credited only in its answer.
	 */
	private void buy(int pack) {
		// Logged before the connection check, so attempts made without internet are recorded too.
		G.flatformNative.analytic("CashShop", "Buy", ITEMS[pack]);
		if (!G.flatformNative.isInternetConnected()) {
			G.sceneManager.pushScene(new JGUINoteScene(JGUINoteScene.INOTIFIRECATION.INOTINTERNET));
			return;
		}
		G.flatformNative.purchase(ITEMS[pack], new NativeFlatform.InputResultPurchase() {
			@Override
			public void purchase(String item) {
				// The credit follows the item that the answer names, not the tapped pack; an item
				// not in ITEMS shows the failure note and credits nothing.
				int bought = Arrays.asList(ITEMS).indexOf(item);
				if (bought < 0) {
					G.sceneManager.pushScene(new JGUINoteScene(JGUINoteScene.INOTIFIRECATION.IPURCHASEFAILT));
					return;
				}
				if (bought < EGG_PACKS) {
					G.config.increaseGold(AMOUNTS[bought]);
				} else {
					G.config.increaseDiamon(AMOUNTS[bought]);
				}
				// The config is saved right after crediting, before the success note is pushed.
				G.config.mission_purchase = true;
				G.configSaver.save();
				setTextMoney();
				G.sceneManager.pushScene(new JGUINoteScene(JGUINoteScene.INOTIFIRECATION.IPURCHASESUCCESS));
			}
		});
	}

	@Override
	public boolean back() {
		// Both the back press and the close button only close the scene.
		closeScene();
		return true;
	}

	@Override
	public void create() {
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);

		// A fixed 960x640 stage with its camera centred, so every position in this scene is in
		// that space whatever the screen size.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(480, 320, 1);
		addInputProcessorFirst(stage);

		Image imageBlack = new Image(commonAtlas.black);
		// Black at 80% alpha dims whatever is drawn behind the shop.
		imageBlack.setColor(1, 1, 1, 0.8f);
		imageBlack.setSize(960, 640);
		stage.addActor(imageBlack);

		Image board = new Image(buttonAtlas.boardCashShop);
		board.setSize(800, 520);
		group = new Group();
		// The board is forced to 800x520 and the group takes its size, centred on (480, 320);
		// every other layout value is relative to this group.
		group.setSize(board.getWidth(), board.getHeight());
		group.setPosition(480 - board.getWidth() / 2, 320 - board.getHeight() / 2);
		stage.addActor(group);
		group.addActor(board);

		createButton();
		createContent();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

	@Override
	public void focus() {
		// Re-reads both balances each time the scene gets focus.
		setTextMoney();
	}

	@Override
	public void render() {
		stage.draw();
	}

	@Override
	public JResourceBag requireResources() {
		// Declares the two atlases that create later reads back from bag.
		JResourcePointerContainer container = new JResourcePointerContainer();
		container.add(G.r.buttonAtlas);
		container.add(G.r.commonAtlas);
		return G.resourceManager.add(container);
	}

	@Override
	public float transitionIn() {
		// Slides the board down from 640 px above over 0.2 s; the returned value is that same
		// duration.
		group.addAction(JActions.moveYFrom(640, 0.2f, Interpolation.exp5Out));
		return 0.2f;
	}

	@Override
	public float transitionOut() {
		// Slides the board up to y 640 in 0.18 s, easing in.
		group.addAction(JActions.moveYTo(640, 0.18f, Interpolation.exp5In));
		return 0.18f;
	}

	@Override
	public void update(float delta) {
		// Advances the stage's actions, including the slide transitions.
		stage.act(delta);
	}
}
