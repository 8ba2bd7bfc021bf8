/*
 * Builds and runs the main menu on a 960x640 stage. requireResources lists the assets, and create
 * reads them from the bag, builds the shared UI factory the first time it runs, then lays out the
 * background, the board of mode buttons, the animated player sprite and the corner buttons. The
 * settings button fans the sound, music and about buttons out and back through
 * showChangeButtonSetting; the showButton flag records which state they are in and is also read by
 * the background click listener. update and render advance and draw the parallax layer, the stage,
 * the particle effects and the tutorial each frame, while the transitions slide the board group
 * vertically.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.common.AudioManager;
import com.altero.group.common.ButtonImage;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.ParallaxBackground;
import com.altero.group.common.ParallaxLayer;
import com.altero.group.common.R;
import com.altero.group.common.UIFactory;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIMenuScene extends JScene
{
	/**
	 * Scrolling background drawn beneath the stage; created in createContent, advanced in update,
	 * drawn in render and disposed in dispose.
	 */
	private ParallaxBackground prol;

	/**
	 * Atlases are read from the resource bag in create and must be set before createContent and
	 * createButton run.
	 */
	private R.MenuAtlas menuAtlas = null;
	private R.PlayerAtlas pAtlas;
	private R.CommonAtlas commonAtlas;
	private R.ButtonAtlas buttonAtlas;
	private Stage stage;
	private AnimatedSprite anim;
	private Button buttonSetting;
	private ButtonImage buttonSound, buttonMusic;
	private Button buttonAbout;
	/**
	 * True while sound, music and about are fanned out above settings; only
	 * showChangeButtonSetting flips it, after calling showButton, which reads the old value.
	 */
	private boolean showButton = false;
	/**
	 * Keeps back from stacking exit scenes: cleared when one is pushed, and set again by that
	 * scene's second runnable.
	 */
	boolean blIsBackMenu = true;

	/**
	 * Scales the actors down one after another, starting at index.
	 * **/
	private void closeButton(final int index, final Actor... actors)
	{
		// Each actor's one-second shrink ends with a run action that starts the next index, so the
		// actors shrink strictly one after another; recursion stops once index reaches the array
		// length.
		if (index < actors.length)
		{
			actors[index].addAction(Actions.sequence(Actions.scaleTo(0, 0, 1, Interpolation.exp10In), Actions.run(new Runnable() {
				
				@Override
				public void run()
				{
					closeButton(index + 1, actors);
					
				}
			})));
		}
	}

	/**
	 * Board container sized to the board image and pinned to the top-right corner; the mode
	 * buttons live here, so the transitions move them together.
	 */
	private Group group;

	/**
	 * Needs group, stage and the atlases set, so create calls it after createContent.
	 */
	private void createButton()
	{
		// 1 button phia tren
		float heightButton = 0;
		// With heightButton at 0, the top button's bottom edge sits 270 units below the top of the
		// group; for a group 500 high, startY is 230.
		float startY = group.getHeight() - heightButton - 200 - 70;
		Button buttonStory = G.uiFactory.createButton(menuAtlas.buttonStory[0], menuAtlas.buttonStory[1], new Runnable() {

			@Override
			public void run()
			{
				// A first play goes to the intro scene; otherwise the story mode goes straight to
				// the maps scene.
				if (G.config.isFirstPlayGame())
					G.sceneManager.gotoScene(new JGUIIntroScene());
				else
					G.sceneManager.gotoScene(new JGUIMapsScene());
				G.flatformNative.analytic("MainMenu", "Story", "Click");

			}
		});
		// Board buttons are centred horizontally in the group, and each later one is placed
		// directly below the previous button's bottom edge with no gap.
		buttonStory.setPosition(group.getWidth() / 2 - buttonStory.getWidth() / 2, startY);
		group.addActor(buttonStory);

		Button buttonEndless = G.uiFactory.createButton(menuAtlas.buttonEnless[0], menuAtlas.buttonEnless[1], new Runnable() {

			@Override
			public void run()
			{
				G.sceneManager.gotoScene(new JGUIUpgradeScene(100, JGUIGameScene.STYLE_MAP.ENLESS, null));
				G.flatformNative.analytic("MainMenu", "Endless", "Click");

			}
		});
		buttonEndless.setPosition(group.getWidth() / 2 - buttonEndless.getWidth() / 2, buttonStory.getY() - buttonEndless.getHeight() - heightButton);
		group.addActor(buttonEndless);

		Button buttonHighScore = G.uiFactory.createButton(menuAtlas.buttonHighScore[0], menuAtlas.buttonHighScore[1], new Runnable() {

			@Override
			public void run()
			{
				G.sceneManager.pushScene(new JGUIHighScoreScene());

			}
		});
		buttonHighScore.setPosition(group.getWidth() / 2 - buttonHighScore.getWidth() / 2, buttonEndless.getY() - buttonHighScore.getHeight() - heightButton);
		group.addActor(buttonHighScore);

		Button buttonMoreGame = G.uiFactory.createButton(menuAtlas.buttonMoreGame[0], menuAtlas.buttonMoreGame[1], new Runnable() {

			@Override
			public void run()
			{
				G.flatformNative.openWeb("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
				G.flatformNative.analytic("MainMenu", "MoreGame", "Click");
			}
		});
		buttonMoreGame.setPosition(group.getWidth() / 2 - buttonMoreGame.getWidth() / 2, buttonHighScore.getY() - buttonMoreGame.getHeight() - heightButton);
		group.addActor(buttonMoreGame);

		// 2 button phia duoi
		Button buttonShop = G.uiFactory.createButton(menuAtlas.buttonShop[0], menuAtlas.buttonShop[1], new Runnable() {

			@Override
			public void run()
			{
				G.sceneManager.pushScene(new JGUICashShopScene());
				G.flatformNative.analytic("MainMenu", "CashShop/MainMenu", "Click");
			}
		});
		// Shop, help and rate form a bottom-left row with no gaps, starting at (10,10); they are
		// added to the stage rather than the group, so the transitions do not move them.
		buttonShop.setPosition(10, 10);
		stage.addActor(buttonShop);

		Button buttonHelp = G.uiFactory.createButton(menuAtlas.buttonHelp[0], menuAtlas.buttonHelp[1], new Runnable() {

			@Override
			public void run()
			{
				G.sceneManager.gotoScene(new JGUIHelpScene());
			}
		});
		buttonHelp.setPosition(buttonShop.getX() + buttonShop.getWidth() + 0, buttonShop.getY());
		stage.addActor(buttonHelp);

		Button buttonRate = G.uiFactory.createButton(buttonAtlas.buttonRate[0], buttonAtlas.buttonRate[1], new Runnable() {

			@Override
			public void run()
			{
				G.flatformNative.openWeb("market://details?id=game.dragon");
			}
		});
		buttonRate.setPosition(buttonHelp.getX() + buttonHelp.getWidth() + 0, buttonHelp.getY());
		stage.addActor(buttonRate);

		buttonSetting = G.uiFactory.createButton(menuAtlas.buttonSetting[0], menuAtlas.buttonSetting[1], new Runnable() {

			@Override
			public void run()
			{
				showChangeButtonSetting();
				G.flatformNative.analytic("MainMenu", "Settings", "Click");
			}
		});
		// Settings sits at the left margin directly on top of the bottom row.
		buttonSetting.setPosition(10, buttonHelp.getY() + buttonHelp.getHeight() + 0);
		// Holds the vertical centre of settings; sound, music and about all start centred on it,
		// stacked behind the settings button.
		float xCenter = buttonSetting.getY() + buttonSetting.getHeight() / 2;
		G.uiFactory.textButtonStyle(menuAtlas.buttonSound[0], menuAtlas.buttonSound[1],
				G.uiFactory.labelstyleFont44.font);
		buttonSound = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {

			@Override
			public void run()
			{
				// Flips the saved sound setting, then logs the new state.
				G.config.setSoundEnable(!G.config.isSoundEnable());
				G.flatformNative.analytic("MainMenu", "sound:", G.config.isSoundEnable() ? "On" : "Off");
			}
		});
		buttonSound.setCheckUp(false);
		// Starts the check state from the saved setting so the icon matches the config.
		buttonSound.setCheck(G.config.isSoundEnable());
		buttonSound.setPosition(buttonSetting.getX() + buttonSetting.getWidth() / 2 - buttonSound.getWidth() / 2, xCenter - buttonSound.getHeight() / 2);
		// A centred origin makes any scale action shrink or grow the button about its middle.
		buttonSound.setOrigin(buttonSound.getWidth() / 2, buttonSound.getHeight() / 2);
		stage.addActor(buttonSound);
		G.uiFactory.textButtonStyle(menuAtlas.buttonMusic[0], menuAtlas.buttonMusic[1],
				G.uiFactory.labelstyleFont44.font);
		buttonMusic = new ButtonImage("", G.uiFactory.styleButtonFont44, new Runnable() {

			@Override
			public void run()
			{
				G.config.setMusicEnable(!G.config.isMusicEnable());
				G.flatformNative.analytic("MainMenu", "music:", G.config.isMusicEnable() ? "On" : "Off");
			}
		});
		buttonMusic.setPosition(buttonSetting.getX() + buttonSetting.getWidth() / 2 - buttonMusic.getWidth() / 2, xCenter - buttonMusic.getHeight() / 2);
		buttonMusic.setCheckUp(false);
		buttonMusic.setCheck(G.config.isMusicEnable());
		stage.addActor(buttonMusic);

		buttonMusic.setOrigin(buttonMusic.getWidth() / 2, buttonMusic.getHeight() / 2);
		buttonAbout = G.uiFactory.createButton(menuAtlas.buttonAbout[0], menuAtlas.buttonAbout[1], new Runnable() {
			@Override
			public void run()
			{
				G.sceneManager.pushScene(new JGUIAboutScene());
			}
		});

		buttonAbout.setPosition(buttonSetting.getX() + buttonSetting.getWidth() / 2 - buttonAbout.getWidth() / 2, xCenter - buttonAbout.getHeight() / 2);
		buttonAbout.setOrigin(buttonAbout.getWidth() / 2, buttonAbout.getHeight() / 2);
		stage.addActor(buttonAbout);
		buttonAbout.getY();

		// Added last so it draws over the three collapsed buttons and hides them until they are
		// fanned out.
		stage.addActor(buttonSetting);
	}

	private void createContent()
	{
		ParallaxLayer[] layers = new ParallaxLayer[]
		{
				new ParallaxLayer(bag.get(G.r.bgMenu0, Texture.class), new Vector2(0.1f, 1f), new Vector2(0, 0)) };
		// The single layer uses bgMenu0 in a 960x640 view.
		prol = new ParallaxBackground(layers, 960, 640, new Vector2(200, 0));
		// Added first to the stage, so bgMenu1 draws behind every other stage actor.
		Image image = new Image(bag.get(G.r.bgMenu1, Texture.class));
		stage.addActor(image);
		image.addListener(new ClickListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Tapping the background while the settings buttons are open collapses them;
				// super.touchUp keeps the ClickListener's own press state correct.
				if (showButton)
					showChangeButtonSetting();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		Image boardImage = new Image(menuAtlas.boardMenu);
		group = new Group();
		group.setSize(boardImage.getWidth(), boardImage.getHeight());
		// Pins the board to the top-right corner: x = 960 - width, y = 640 - height.
		group.setPosition(960 - group.getWidth(), 640 - group.getHeight());
		stage.addActor(group);
		group.addActor(boardImage);

		// Builds one region row per animation in framePlayer[1], mapping each frame index into
		// pAtlas.player[1] and dropping the last entry of each index list; a row of 5 indices
		// gives 4 regions. Only row 0 is used here.
		TextureRegion[][] regions = new TextureRegion[EntityFactory.framePlayer[1].length][];
		for (int i = 0; i < regions.length; i++)
		{
			regions[i] = new TextureRegion[EntityFactory.framePlayer[1][i].length - 1];
			for (int j = 0; j < EntityFactory.framePlayer[1][i].length - 1; j++)
			{
				regions[i][j] = pAtlas.player[1][EntityFactory.framePlayer[1][i][j]];
			}
		}
		anim = new AnimatedSprite(regions[0]);
		anim.animate(0.15f);
		anim.setScale(1.3f);
		anim.setPosition(100, 200);
		// Untouchable, so taps on the sprite reach the background image behind it.
		anim.setTouchable(Touchable.disabled);
		stage.addActor(anim);

	}

	/**
	 * Slides each actor to a vertical target, each taking 0.5 s longer than the previous one (0.5,
	 * 1.0, 1.5). When opening (field still false), y grows per actor: with base s and music height
	 * h, sound lands at s+10, music at s+h+20 and about at s+2h+30. When closing, all actors share
	 * one target.
	 */
	private void showButton(final boolean visiable_, float y, Actor... actors)
	{
		float t = 0.5f;
		for (int i = 0; i < actors.length; i++)

		{
			if (!showButton && i > 0)
			{
				y += buttonMusic.getHeight() + 10;
			} else if (!showButton && i <= 0)
			{
				y += 10;
			}
			// Clearing pending actions lets a quick second toggle restart the motion from where
			// the actor is now.
			actors[i].clearActions();
			// Shown at the start so the motion is visible; the final run action then applies
			// visiable_, which hides the actors once a close finishes.
			actors[i].setVisible(true);
			final int indexTep = i;
			actors[i].addAction(Actions.sequence(
			JActions.moveYTo(y, t, Interpolation.exp10Out),
					Actions.run(new Runnable() {

						@Override
						public void run()
						{
							actors[indexTep].setVisible(visiable_);
						}
					})));
			t += 0.5f;
		}

	}

	private void showChangeButtonSetting()
	{
		if (showButton)
		{
			// The closing target is the settings centre less half the about height, the same
			// collapsed spot the buttons start at.
			showButton(false, buttonSetting.getY() + buttonSetting.getHeight() / 2 - buttonAbout.getHeight() / 2, buttonSound, buttonMusic, buttonAbout);
			showButton = false;
		} else
		{
			showButton(true, buttonSetting.getY() + buttonSetting.getHeight(), buttonSound, buttonMusic, buttonAbout);
			showButton = true;
		}

	}

	@Override
	public boolean back()
	{
		// Always returns true, so the back key is consumed even while an exit scene is already
		// open.
		if (blIsBackMenu)
		{
			blIsBackMenu = false;
			G.sceneManager.pushScene(new JGUIExitGameScene(new Runnable() {

				@Override
				public void run()
				{
					G.flatformNative.onExit();
				}
			}, new Runnable() {
				@Override
				public void run()
				{
					blIsBackMenu = true;
				}
			}));
		}

		return true;
	}

	@Override
	public void create()
	{
		menuAtlas = (R.MenuAtlas) bag.getUserData(G.r.menuAtlas);
		pAtlas = (R.PlayerAtlas) bag.getUserData(G.r.playerAtlas);
		commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
		buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);
		// A fixed 960x640 virtual stage with its camera centred at (480,320), matching the layout
		// coordinates used throughout.
		stage = new Stage(960, 640);
		stage.getCamera().position.set(960 / 2, 640 / 2, 1);
		addInputProcessorFirst(stage);
		// Only the first menu creation builds the global UI factory, fonts and styles, and the
		// tutorial when it is incomplete; clearing the flag makes later creations reuse them and
		// also stops requireLoadingScene from asking for a loading scene.
		if (G.isInitUiFacetory)
		{
			G.uiFactory = new UIFactory(bag.get(G.r.font32, BitmapFont.class),
					bag.get(G.r.font44, BitmapFont.class), bag.get(G.r.fontButton, BitmapFont.class), G.r.soundClick);
			G.uiFactory.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1], G.uiFactory.labelstyleFontButton.font);
			G.uiFactory.createBigNumberFont(bag.get(G.r.fontBigNumber, BitmapFont.class));

			if (!G.config.isTutorialComplete())
			{
				G.uiTutorial = new JGUITutorial(commonAtlas, buttonAtlas, menuAtlas);
			}
			G.isInitUiFacetory = false;
		}
		// createContent must run first because createButton places buttons inside group.
		createContent();
		createButton();
		// Clears earlier particles before adding the menu light effect at (50,300).
		G.effManager.removeParticleAll();
		G.effManager.setCamera(G.camera);
		G.effManager.addParticle("menu_light", bag.get(G.r.menu_light, ParticleEffect.class));
		G.effManager.playEffect("menu_light", 50, 300);
		AudioManager.setMusic(G.r.musicMenu);

		if (!G.config.isTutorialComplete() && G.config.isFirstPlayGame())
			Helper.addTutorial(this, 0, 0);
		else
			Helper.addTutorial(this, -1, 0);
		// The rate prompt needs at least three game openings and the vote flag; setVote(false)
		// runs right after the dialog is shown, whatever the player picks.
		if (G.config.getNumberOpenGame() >= 3 && G.config.isVoteGame())
		{
			G.flatformNative.showDialogYesNo("Rate", "It's seem that you love our game. Could you please rate this game?", "Rate it now!",
					"No,Thanks!", "Not this time!", new Runnable() {
						@Override
						public void run()
						{
							G.flatformNative.openWeb("market://details?id=game.dragon");
							G.config.setVoteInGame(false);
						}
					}, new Runnable() {
						@Override
						public void run()
						{
							G.config.setVoteInGame(false);

						}
					});
			G.config.setVote(false);
		}
	}

	@Override
	public void dispose()
	{
		// Only the stage and background are released here; the atlases and fonts belong to the
		// resource bag.
		stage.dispose();
		prol.dispose();
	}

	@Override
	public void focus()
	{

	}

	@Override
	public void render()
	{
		// Draw order sets layering: background, stage actors, particles, then the tutorial overlay
		// on top.
		prol.render();
		stage.draw();
		G.effManager.render();
		Helper.drawTutorial();
	}

	@Override
	public JLoadingScene requireLoadingScene()
	{
		return G.isInitUiFacetory ? new JGUILoadingScene() : null;
	}

	@Override
	public JResourceBag requireResources()
	{
		// Must list every asset that create and createContent read from the bag.
		JResourcePointerContainer container = new JResourcePointerContainer();

		container.add(G.r.menuAtlas);
		container.add(G.r.playerAtlas);
		container.add(G.r.bgMenu0);
		container.add(G.r.bgMenu1);
		container.add(G.r.commonAtlas);
		container.add(G.r.buttonAtlas);
		container.add(G.r.font32);
		container.add(G.r.font44);
		container.add(G.r.fontButton);
		container.add(G.r.fontBigNumber);
		container.add(G.r.menu_light);

		return G.resourceManager.add(container);
	}

	@Override
	public float transitionIn()
	{
		// Slides the board down from y 640 into place; the returned 0.5 s matches the move.
		group.addAction(JActions.moveYFrom(640f, 0.5f, Interpolation.exp10Out));
		return 0.5f;
	}

	@Override
	public float transitionOut()
	{
		group.addAction(JActions.moveYTo(640f, 0.3f, Interpolation.exp10In));
		// The sprite waits for the board's 0.3 s slide, then runs off-screen to the right at x =
		// 960 + 200.
		anim.addAction(Actions.sequence(Actions.delay(0.3f), Actions.moveTo(960 + 200, anim.getY(), 0.5f)));
		return 0.5f;
	}

	@Override
	public void update(float delta)
	{
		stage.act(delta);
		prol.update(delta);
		G.effManager.update(delta);
		Helper.updateTutorial(delta);
	}
}
