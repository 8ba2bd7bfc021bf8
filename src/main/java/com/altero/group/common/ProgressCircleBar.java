package com.altero.group.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Circular progress bar: draws the part of its region swept from twelve o'clock by the progress
 * (0 to 100). Type 1 sweeps clockwise, any other type anticlockwise.
 */
public class ProgressCircleBar extends Actor {

	private TextureRegion region;
	private int type = 0;
	private float progress = 0;
	private final float[] vertices = new float[20];

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setProgress(float percent) {
		this.progress = MathUtils.clamp(percent, 0, 100);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region == null || progress <= 0) return;
		Color c = getColor();
		float color = Color.toFloatBits(c.r, c.g, c.b, c.a * parentAlpha);
		float sweep = progress / 100f * 360f;
		// Each piece ends on a multiple of 45 degrees, so its two outer points lie on one side of
		// the box and the triangle covers exactly that part of it.
		for (float from = 0, to; from < sweep; from = to) {
			to = Math.min(sweep, (float) Math.floor(from / 45f + 1) * 45f);
			corner(0, 0.5f, 0.5f, color);
			edge(5, from, color);
			edge(10, to, color);
			edge(15, to, color);
			batch.draw(region.getTexture(), vertices, 0, 20);
		}
	}

	/** Writes the point on the box's border at the given angle, clockwise from the top. */
	private void edge(int at, float angle, float color) {
		float rad = (type == 1 ? angle : -angle) * MathUtils.degreesToRadians;
		float dx = MathUtils.sin(rad), dy = MathUtils.cos(rad);
		float scale = 0.5f / Math.max(Math.abs(dx), Math.abs(dy));
		corner(at, 0.5f + dx * scale, 0.5f + dy * scale, color);
	}

	/** Writes the point at (fx, fy), fractions of the actor's box, with its texture coordinates. */
	private void corner(int at, float fx, float fy, float color) {
		vertices[at] = getX() + fx * getWidth();
		vertices[at + 1] = getY() + fy * getHeight();
		vertices[at + 2] = color;
		vertices[at + 3] = region.getU() + fx * (region.getU2() - region.getU());
		vertices[at + 4] = region.getV2() + fy * (region.getV() - region.getV2());
	}
}
