/*
 * Renders an outline of another actor into an offscreen texture and shows it as an Image that
 * follows that actor. redrawStroke must run before the stroke shows anything, and strokeIt does
 * that in one call. The texture is baked once, so it is redrawn by calling redrawStroke again, and
 * dispose frees the frame buffer.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;

/**
 * Control that represents static stroke.
 */
public class JStaticStroke extends Image implements Disposable {
	
	protected float strokeSize;
	protected Color strokeColor;
	protected Actor actor;
	protected FrameBuffer frameBuffer;
	private TextureRegionDrawable drawable;
	
	public JStaticStroke(float strokeSize, Color strokeColor, Actor actor) {
		this.strokeSize = strokeSize;
		// The color is copied, so later changes to the caller's Color object don't alter the
		// stroke.
		this.strokeColor = new Color(strokeColor);
		this.actor = actor;
		frameBuffer = null;
	}
	
	public static JStaticStroke strokeIt(Actor toStroke, float strokeSize, Color strokeColor, SpriteBatch batch) {
		JStaticStroke stroke = new JStaticStroke(strokeSize, strokeColor, toStroke);
		stroke.redrawStroke(batch);
		return stroke;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		if (actor != null) {
			// Offsets by strokeSize down and to the left, so the texture, which is strokeSize
			// larger on each side, frames the actor.
			setPosition(actor.getX() - strokeSize, actor.getY() - strokeSize);
		}
	}
	
	public void redrawStroke(SpriteBatch batch) {
		if (frameBuffer != null) {
			frameBuffer.dispose();
		}
		
		float x = actor.getX();
		float y = actor.getY();
		Color initColor = new Color(actor.getColor());
		// The buffer is the actor's size plus strokeSize on each side, so a 100 by 20 actor with
		// strokeSize 2 gets a 104 by 24 buffer.
		frameBuffer = new FrameBuffer(Pixmap.Format.RGBA4444, Math.round(actor.getWidth() + strokeSize * 2), Math.round(actor.getHeight() + strokeSize * 2), false);
		
		frameBuffer.begin();
		// Flipping y puts the drawable area at negative y, which is why the positions below are
		// negative; additive blending merges the copies into one shape.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, actor.getWidth() + strokeSize * 2, actor.getHeight() + strokeSize * 2).scl(1, -1, 1);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		batch.begin();
		
		// draws the actor in the stroke color around a circle, every 20 degrees
		for (float i = 0; i < 360; i += 20) {
			actor.setColor(strokeColor);
			// Eighteen copies are drawn at angles 0 to 340, each strokeSize away from the centred
			// spot; for strokeSize 2 and angle 0 the actor sits at x 2, y -height-4.
			actor.setPosition(strokeSize + (float) (strokeSize * Math.sin(0.017444445F * i)), -strokeSize - actor.getHeight() - (float) (strokeSize * Math.cos(0.017444445F * i)));
			actor.draw(batch, 1);
		}
		
		batch.end();
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		frameBuffer.end();
		
		frameBuffer.getColorBufferTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		if (drawable == null) {
			drawable = new TextureRegionDrawable();
		}
		drawable.setRegion(new TextureRegion(frameBuffer.getColorBufferTexture()));
		setDrawable(drawable);
		pack();
		
		// The actor's position and color are restored, so drawing the stroke leaves the actor as
		// it was.
		actor.setPosition(x, y);
		actor.setColor(initColor);
	}
	
	@Override
	public void dispose() {
		if (frameBuffer != null) {
			frameBuffer.dispose();
			frameBuffer = null;
		}
	}
}
