/*
 * Drives the story map of a returning player. openMap() boots a player with stages up to 2 open
 * and taps Story to reach the map. tapMarker() finds a level's marker in the map's level layer and
 * taps it where the stage's camera shows it now. The tests check which markers open the loadout
 * and how dragging, edge clamping and flinging move the map's camera. The last test drives
 * CameraControling alone, with no game booted.
 */
package com.altero.group.angrydragon.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.HeadlessGame;
import com.altero.group.common.CameraControling;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;

import org.junit.Test;

public class JGUIMapsSceneTest {

	/** A returning player (stages 0 to 2 open) on the menu taps Story and sees the map. */
	static HeadlessGame openMap() {
		new File("config").delete();
		HeadlessGame game = new HeadlessGame();
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		G.config.setFirstGame(false);
		// Stages 0 to 2 are open from here on.
		G.config.setLevelMap(2);
		game.run(1);
		JGUIMenuScene menu = HeadlessGame.scene(JGUIMenuScene.class);
		game.tap(menu, ((R.MenuAtlas) HeadlessGame.field(menu, "menuAtlas")).buttonStory[0]);
		assertTrue(game.runUntil(JGUIMapsScene.class, 30));
		// Lets the map settle before its camera or markers are read.
		game.run(2);
		return game;
	}

	/** Taps the centre of the level's marker, where the map's camera shows it now. */
	static void tapMarker(HeadlessGame game, JGUIMapsScene maps, int level) {
		// Markers are the objects of the "level" layer. Each is matched on its "level" property,
		// parsed as an integer.
		for (MapObject object : ((TiledMap) HeadlessGame.field(maps, "map")).getLayers().get("level").getObjects()) {
			if (Integer.parseInt(object.getProperties().get("level").toString()) != level) continue;
			Rectangle r = ((RectangleMapObject) object).getRectangle();
			// The marker's centre, in map space, is mapped through the stage's current camera, so
			// a panned map is still hit.
			Vector2 at = ((Stage) HeadlessGame.field(maps, "stage")).stageToScreenCoordinates(
					new Vector2(r.x + r.width / 2, r.y + r.height / 2));
			game.tap((int) at.x, (int) at.y);
			return;
		}
		// Fails the test when no marker carries the level.
		throw new AssertionError("no marker for level " + level);
	}

	@Test
	public void anUnlockedMarkerOpensItsLoadoutALockedOneDoesNotAndBackLeads() {
		HeadlessGame game = openMap();
		JGUIMapsScene maps = HeadlessGame.scene(JGUIMapsScene.class);
		assertFalse(G.config.isFinishMapTutorial());

		// The first tap closes the map's tutorial and lets the tap through: stage 4 is locked.
		tapMarker(game, maps, 3);
		game.run(1);
		assertTrue(G.config.isFinishMapTutorial());
		// The same map scene is still shown, so the locked marker opened nothing.
		assertEquals(maps, HeadlessGame.scene(JGUIMapsScene.class));

		tapMarker(game, maps, 2);
		assertTrue(game.runUntil(JGUIUpgradeScene.class, 30));
		JGUIUpgradeScene upgrade = HeadlessGame.scene(JGUIUpgradeScene.class);
		// The loadout remembers the level and the style it was opened for.
		assertEquals(2, HeadlessGame.field(upgrade, "levelMap"));
		assertEquals(JGUIGameScene.STYLE_MAP.CHAMPION, HeadlessGame.field(upgrade, "styleMap"));

		game.run(2);
		// back() is called on the scene itself, as a back press would.
		upgrade.back();
		assertTrue(game.runUntil(JGUIMapsScene.class, 30));
		game.run(2);
		HeadlessGame.scene(JGUIMapsScene.class).back();
		assertTrue(game.runUntil(JGUIMenuScene.class, 30));
		game.game.dispose();
	}

	@Test
	public void draggingTheMapMovesTheViewInsideTheMapAndMarkersStillOpen() {
		HeadlessGame game = openMap();
		JGUIMapsScene maps = HeadlessGame.scene(JGUIMapsScene.class);
		OrthographicCamera camera = (OrthographicCamera) HeadlessGame.field(maps, "camera");
		float x = camera.position.x, y = camera.position.y;

		// A finger dragged 100 px left on open ground moves the view 200 map px right (zoom 2).
		G.inputMultiplexer.touchDown(900, 600, 0, 0);
		for (int i = 1; i <= 4; i++) {
			// Four steps of 25 px left (100 px in all) with a small rise of 5 px per step.
			G.inputMultiplexer.touchDragged(900 - 25 * i, 600 - 5 * i, 0);
			game.frame();
		}
		game.frame();
		assertEquals(x + 200, camera.position.x, 1);
		assertEquals(y, camera.position.y, 1);
		G.inputMultiplexer.touchUp(800, 580, 0, 0);
		game.run(1);

		// Further than the map reaches, the view stops at its edges (the map is 3072 px wide).
		drag(game, 900, 100);
		// At zoom 2 the 960 px wide view covers 1920 map px, so its centre stops 960 px from
		// either edge: 3072 - 960 = 2112 on the right.
		assertEquals(3072 - 960, camera.position.x, 1);
		drag(game, 100, 900);
		drag(game, 100, 900);
		assertEquals(960, camera.position.x, 1);

		tapMarker(game, maps, 1);
		assertTrue(game.runUntil(JGUIUpgradeScene.class, 30));
		assertEquals(1, HeadlessGame.field(HeadlessGame.scene(JGUIUpgradeScene.class), "levelMap"));
		game.game.dispose();
	}

	/**
	 * One jump from fromX to toX at a fixed height, then release. The half second runs before the
	 * caller reads the camera.
	 */
	private static void drag(HeadlessGame game, int fromX, int toX) {
		G.inputMultiplexer.touchDown(fromX, 600, 0, 0);
		G.inputMultiplexer.touchDragged(toX, 600, 0);
		G.inputMultiplexer.touchUp(toX, 600, 0, 0);
		game.run(0.5f);
	}

	@Test
	public void aFlingGlidesOnSlowsDownAndStaysInsideTheMap() {
		// No game is booted in this test, so the native libraries are loaded directly.
		GdxNativesLoader.load();
		OrthographicCamera camera = new OrthographicCamera(960, 640);
		camera.zoom = 2;
		camera.position.set(1500, 640, 0);
		// Built over a 3072 by 1280 map.
		CameraControling control = new CameraControling(camera, 3072, 1280);
		// taller view than the map: held in the middle
		assertEquals(640, camera.position.y, 0);

		// A negative x velocity moves the view right, as a drag to the left does.
		control.fling(-300, 0, 0);
		control.update(0.1f);
		float first = camera.position.x - 1500;
		control.update(0.1f);
		float second = camera.position.x - 1500 - first;
		// Both steps move right, and the second is shorter, so the glide slows down.
		assertTrue(first > 0 && second > 0 && second < first);
		// a finger put down stops the glide
		control.touchDown(0, 0, 0, 0);
		float at = camera.position.x;
		control.update(0.1f);
		assertEquals(at, camera.position.x, 0);

		// A huge fling is clamped at the right edge, 2112.
		control.fling(-100000, 0, 0);
		control.update(0.1f);
		assertEquals(3072 - 960, camera.position.x, 0);
	}
}
