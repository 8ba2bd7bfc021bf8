package com.altero.group.angrydragon.components;

import com.artemis.Component;

/**
 * Collision shape centred on the entity's transform: a width x height box, and a circle of the
 * given radius.
 */
public class Collision extends Component {

	private float radius;
	private float width;
	private float height;

	public Collision(float radius, float width, float height) {
		this.radius = radius;
		this.width = width;
		this.height = height;
	}

	/**
	 * The radius is half the width, as the factory passes it for the three-value form.
	 */
	public Collision(float width, float height) {
		this(width / 2, width, height);
	}

	public float getRadius() {
		return radius;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Shrinks the shape to nothing, so the entity is no longer hit.
	 */
	public void reset() {
		radius = 0;
		width = 0;
		height = 0;
	}
}
