/*
 * A gesture listener that moves an orthographic camera. pan moves it with the finger, fling stores
 * a velocity that update applies and decays each frame, and touchDown stops a running fling. Each
 * move ends in clamp, so the view stays inside mapWidth x mapHeight. The caller must register
 * getGestureDetector as an input processor and call update every frame.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.MathUtils;

/**
 * Drags and flings a camera over a map of the given size, and keeps the view inside the map.
 */
public class CameraControling extends GestureAdapter {

	private final OrthographicCamera camera;
	private final float mapWidth;
	private final float mapHeight;
	private final GestureDetector gestureDetector;
	private float velX, velY;
	private boolean flinging = false;

	public CameraControling(OrthographicCamera camera, float mapWidth, float mapHeight) {
		this.camera = camera;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
		this.gestureDetector = new GestureDetector(this);
		clamp();
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		flinging = false;
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Screen x grows right and y down, so x is negated and y kept; multiplying by zoom keeps
		// the map under the finger at any zoom.
		camera.position.add(-deltaX * camera.zoom, deltaY * camera.zoom, 0);
		clamp();
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		flinging = true;
		// Half the fling speed, scaled by zoom as in pan.
		velX = camera.zoom * velocityX * 0.5f;
		velY = camera.zoom * velocityY * 0.5f;
		return false;
	}

	/**
	 * Moves the camera on with the last fling, slowing it down, and keeps it inside the map.
	 */
	public void update(float delta) {
		if (flinging) {
			// The velocity drops 2% per call, so the decay depends on the frame rate; the fling
			// stops once both axes fall under 0.01.
			velX *= 0.98f;
			velY *= 0.98f;
			camera.position.add(-velX * delta, velY * delta, 0);
			if (Math.abs(velX) < 0.01f && Math.abs(velY) < 0.01f) {
				flinging = false;
			}
		}
		clamp();
	}

	private void clamp() {
		float halfW = camera.viewportWidth * camera.zoom / 2;
		float halfH = camera.viewportHeight * camera.zoom / 2;
		// A view as wide as the map or wider is centred instead; e.g. a 960 wide view at zoom 1 on
		// a 2000 wide map keeps x within 480 to 1520.
		camera.position.x = halfW * 2 >= mapWidth ? mapWidth / 2 : MathUtils.clamp(camera.position.x, halfW, mapWidth - halfW);
		camera.position.y = halfH * 2 >= mapHeight ? mapHeight / 2 : MathUtils.clamp(camera.position.y, halfH, mapHeight - halfH);
	}
}
