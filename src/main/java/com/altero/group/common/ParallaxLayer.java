package com.altero.group.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

/**
 * One layer of a {@link ParallaxBackground}: its texture, how fast it follows the camera, where it
 * starts, and the gap between its copies.
 */
public class ParallaxLayer {

	public Texture region;
	public Vector2 parallaxRatio;
	public Vector2 startPosition;
	public Vector2 padding = new Vector2();

	public ParallaxLayer(Texture region, Vector2 parallaxRatio, Vector2 startPosition) {
		this.region = region;
		this.parallaxRatio = parallaxRatio;
		this.startPosition = startPosition;
	}
}
