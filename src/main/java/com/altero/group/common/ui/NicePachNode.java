package com.altero.group.common.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that paints a nine-patch stretched to the actor's current size. It starts at the region's
 * own size, and its borders stay fixed when resized.
 */
public class NicePachNode extends Image {
	NinePatch ninePatch;

	public NicePachNode(TextureRegion texture, int left, int right, int top,
			int bottom) {
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		ninePatch = new NinePatch(texture, left, right, top, bottom);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Draws after super.draw, so the nine-patch appears on top.
		ninePatch.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
}
