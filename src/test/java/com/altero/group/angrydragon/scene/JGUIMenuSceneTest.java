/*
 * Runs each menu button on a player past the first game. The game runs on a desktop platform that
 * records what the menu asks of it. start() boots once with a plain platform to clear the
 * first-game flag and saves it by disposing, then restart() boots again with the recording
 * platform and reads the menu's atlases. The platform stays offline and never answers a purchase
 * until a test sets online or calls the stored answer itself. Because the same platform lives
 * through every restart of a test, its calls add up across boots.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.R;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.s.m.future.scenes.JScene;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The main menu's jobs, each through the real menu of a player past the first game. */
public class JGUIMenuSceneTest {

	/** The desktop platform, recording what the menu asks of it; online only when a test says so. */
	static class Platform extends NativeFlatform {
		/**
		 * Each recorded request, as a name and its argument, in the order the menu made it.
		 */
		final List<String> calls = new ArrayList<String>();
		/**
		 * False by default, so the shop sees no connection.
		 */
		boolean online;
		/**
		 * The callback of the last purchase, kept so a test decides when, and whether, it is paid.
		 */
		InputResultPurchase answer;

		Platform() {
			super(RunSpecific.Platform.Desktop);
		}

		@Override
		public void openWeb(String url) {
			calls.add("openWeb " + url);
		}

		@Override
		public void onExit() {
			calls.add("onExit");
		}

		@Override
		public void showDialogYesNo(String content, String titleYes, String textYes, String titleNo, String textNo, Runnable runYes, Runnable runNo) {
			calls.add("showDialogYesNo");
		}

		@Override
		public boolean isInternetConnected() {
			return online;
		}

		@Override
		public void purchase(String item, InputResultPurchase answer) {
			calls.add("purchase " + item);
			this.answer = answer;
		}
	}

	/**
	 * One platform per test, shared by every restart within it.
	 */
	private final Platform platform = new Platform();
	private HeadlessGame game;
	private JGUIMenuScene menu;
	private R.MenuAtlas menuAtlas;
	private R.ButtonAtlas buttons;

	/** A player whose first game is over (the first menu shows only the Story tutorial), at the menu. */
	private void start() {
		new File("config").delete();
		HeadlessGame first = new HeadlessGame();
		assertTrue(first.runUntil(JGUIMenuScene.class, 30));
		G.config.setFirstGame(false);
		// Disposing saves the config, so the cleared first-game flag is there at the next boot.
		first.game.dispose();
		restart();
	}

	private void restart() {
		game = new HeadlessGame(platform);
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		// Two seconds let the menu's buttons come in.
		game.run(2);
		menu = HeadlessGame.scene(JGUIMenuScene.class);
		menuAtlas = (R.MenuAtlas) HeadlessGame.field(menu, "menuAtlas");
		buttons = (R.ButtonAtlas) HeadlessGame.field(menu, "buttonAtlas");
	}

	private void tap(Object actor) {
		Actor a = (Actor) actor;
		// Taps the actor's centre, taken from its local space through its stage to screen
		// coordinates.
		Vector2 at = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		a.getStage().stageToScreenCoordinates(at);
		game.tap((int) at.x, (int) at.y);
	}

	private <T extends JScene> T open(Class<T> scene) {
		assertTrue(game.runUntil(scene, 20));
		game.run(1);
		return HeadlessGame.scene(scene);
	}

	/**
	 * Joins the text of every label, depth first, each followed by "|", so the assertions match
	 * whole labels.
	 */
	private static String texts(Actor actor) {
		if (actor instanceof Label) return ((Label) actor).getText() + "|";
		String all = "";
		if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) all += texts(child);
		return all;
	}

	@Test
	public void settingsSlideOutAndSoundAndMusicOffAreKeptAcrossARestart() {
		start();
		game.tap(menu, menuAtlas.buttonSetting[0]);
		game.run(2);
		tap(HeadlessGame.field(menu, "buttonSound"));
		tap(HeadlessGame.field(menu, "buttonMusic"));
		assertFalse(G.config.isSoundEnable());
		assertFalse(G.config.isMusicEnable());
		game.tap(300, 150); // a tap on the sky closes the settings
		game.run(2);
		// The About button hides with the rest of the settings.
		assertFalse(((Actor) HeadlessGame.field(menu, "buttonAbout")).isVisible());

		game.game.dispose(); // closing the window saves
		restart();
		assertFalse(G.config.isSoundEnable());
		assertFalse(G.config.isMusicEnable());
		// After the restart the sound button is drawn as off.
		assertFalse(((ButtonImage) HeadlessGame.field(menu, "buttonSound")).isCheckUp());
	}

	@Test
	public void aboutScrollsItsCreditsAndClosesBackToTheMenu() {
		start();
		game.tap(menu, menuAtlas.buttonSetting[0]);
		game.run(2);
		game.tap(menu, menuAtlas.buttonAbout[0]);
		JGUIAboutScene about = open(JGUIAboutScene.class);
		game.run(1);
		// After a second the credits have scrolled on their own.
		assertTrue(((ScrollPane) HeadlessGame.field(about, "panel")).getScrollY() > 0);
		game.tap(about, buttons.buttonX[0]);
		game.run(1);
		assertFalse(G.sceneManager.containsSceneOfClass(JGUIAboutScene.class));
		assertTrue(G.sceneManager.isSceneTopMost(menu));
	}

	@Test
	public void helpTurnsItsPagesUnderTheArrowsAndReturnsToTheMenu() {
		start();
		game.tap(menu, menuAtlas.buttonHelp[0]);
		JGUIHelpScene help = open(JGUIHelpScene.class);
		game.tap(help, buttons.next);
		game.tap(help, buttons.next);
		// Two taps on the next arrow lead to page 2.
		assertEquals(2, HeadlessGame.field(help, "iIndex"));
		Actor page = (Actor) HeadlessGame.field(help, "image");
		// The page is drawn beneath the arrows, so the arrows stay tappable.
		assertTrue(page.getZIndex() < ((Actor) HeadlessGame.field(help, "buttonPreview")).getZIndex());
		game.tap(help, buttons.preview);
		assertEquals(1, HeadlessGame.field(help, "iIndex"));
		game.tap(help, buttons.buttonX[0]);
		game.run(2);
		assertTrue(G.sceneManager.containsSceneOfClass(JGUIMenuScene.class));
		assertFalse(G.sceneManager.containsSceneOfClass(JGUIHelpScene.class));
	}

	@Test
	public void highScoresShowThePlayersCardWithoutAnswersAndClose() {
		start();
		game.tap(menu, menuAtlas.buttonHighScore[0]);
		JGUIHighScoreScene scores = open(JGUIHighScoreScene.class);
		String card = texts((Actor) HeadlessGame.field(scores, "groupUserInfo"));
		// A player with no answers from a server shows the Guest card with level 1 and a best
		// score of 0.
		assertTrue(card, card.contains("Guest|") && card.contains("Level :   1|") && card.contains("Best score :   0|"));
		game.tap(scores, buttons.buttonX[0]);
		game.run(1);
		assertFalse(G.sceneManager.containsSceneOfClass(JGUIHighScoreScene.class));
	}

	@Test
	public void moreGamesAndRateOpenTheWebAndTheMenuStaysUsable() {
		start();
		game.tap(menu, menuAtlas.buttonMoreGame[0]);
		game.tap(menu, buttons.buttonRate[0]);
		// Each tap makes one web request, in the order of the taps.
		assertEquals(List.of("openWeb https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				"openWeb market://details?id=game.dragon"), platform.calls);
		game.tap(menu, menuAtlas.buttonHighScore[0]);
		open(JGUIHighScoreScene.class);
	}

	@Test
	public void theShopCreditsOnlyWhatThePlatformAnswersAsPaid() {
		start();
		game.tap(menu, menuAtlas.buttonShop[0]);
		JGUICashShopScene shop = open(JGUICashShopScene.class);
		int gold = G.config.getGold();
		game.tap(shop, buttons.buttonBuy[0]); // offline: the notice, and nothing is sold
		JGUINoteScene note = open(JGUINoteScene.class);
		// Offline, the shop shows its notice and never reaches the platform.
		assertTrue(platform.calls.isEmpty());
		game.tap(note, buttons.buttonX[0]);
		game.run(1);

		platform.online = true;
		game.tap(shop, buttons.buttonBuy[0]);
		assertEquals(List.of("purchase egg1"), platform.calls);
		assertEquals(gold, G.config.getGold()); // no answer yet
		platform.answer.purchase("egg1"); // paid, as only a test says
		// Paying for egg1 credits 5000 gold.
		assertEquals(gold + 5000, G.config.getGold());
		game.tap(open(JGUINoteScene.class), buttons.buttonX[0]);
		game.run(1);
		game.tap(shop, buttons.buttonX[0]);
		game.run(1);
		assertTrue(G.sceneManager.isSceneTopMost(menu));
	}

	@Test
	public void backAsksToExitAndYesHandsTheExitToThePlatform() {
		start();
		// Releasing Escape acts as back on the menu.
		G.inputMultiplexer.keyUp(Input.Keys.ESCAPE);
		game.tap(open(JGUIExitGameScene.class), buttons.buttonCheckNo[0]);
		game.run(1);
		assertTrue(G.sceneManager.isSceneTopMost(menu));

		G.inputMultiplexer.keyUp(Input.Keys.ESCAPE);
		game.tap(open(JGUIExitGameScene.class), buttons.buttonCheckYes[0]);
		// Confirming the exit brings up the vote scene. Declining the vote hands the exit to the
		// platform.
		JGUIVoteGameScene vote = open(JGUIVoteGameScene.class);
		game.tap(vote, buttons.buttonCheckNo[0]);
		assertEquals(List.of("onExit"), platform.calls);
	}

	@Test
	public void theRatePromptIsAskedOnceOnTheThirdStart() {
		// The config is deleted only once, so each dispose saves the start count for the next
		// boot.
		new File("config").delete();
		List<Integer> asked = new ArrayList<Integer>();
		for (int start = 1; start <= 4; start++) {
			restart();
			// remove() returns whether the prompt was asked and clears it, so each start is
			// checked on its own.
			if (platform.calls.remove("showDialogYesNo")) asked.add(start);
			game.game.dispose();
		}
		assertEquals(List.of(3), asked);
	}
}
