/*
 * Draws one frame of a TextureRegion array as a scene2d Actor and steps through a frame range over
 * time. An animate overload sets the range, per-frame durations and loop count. act then adds up
 * delta and moves to the next frame once the current frame's duration is reached. It fires
 * onAnimationStarted on the first step after animate and onAnimationCompleted when the last pass
 * ends.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class AnimatedSprite extends Actor {
	public final static int LOOP_CONTINIOUS = -1;
	protected TextureRegion[] frames;

	protected Color color = new Color(1, 1, 1, 1);
	protected int startFrame;
	protected int endFrame;
	protected int currentFrame;
	protected boolean isAnimating = false;
	protected boolean isStarted = false;
	protected float[] timePerFrame;

	protected float currentFrameTime = 0;
	protected int loopCount = 0;

	public AnimatedSprite(TextureRegion region, int cols, int rows ) {
		// Cuts the region into a cols by rows grid, so a 256 by 128 region with 4 cols and 2 rows
		// yields 64 by 64 frames, flattened into one array by Utils.join.
		this(Utils.join(region.split(region.getRegionWidth() / cols, region.getRegionHeight() / rows)));
	}

	public AnimatedSprite(TextureRegion... frames) {
		setTextureRegions(frames);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if(isAnimating == false)
			return;

		if(isStarted == true){
			onAnimationStarted();
		}

		currentFrameTime += delta;
		if(currentFrameTime >= timePerFrame[currentFrame]) {
			currentFrame ++;
			// loopCount drops by one at each pass end, and the pass restarts unless the count
			// reaches -1. So a count of 0 plays once, 1 plays twice, and LOOP_CONTINIOUS (-1) goes
			// to -2 and keeps looping.
			if(currentFrame > endFrame) {
				loopCount --;

				if(loopCount != -1) {
					currentFrame = startFrame;

				} else {
					// finished
					currentFrame = endFrame;
					isAnimating = false;
					onAnimationCompleted();
				}
			}

			currentFrameTime = 0;
		}
	}

	public void animate(float frameTime) {
		float[] timePerFrame = new float[getTextureRegions().length];
		for(int i = 0; i < getTextureRegions().length; i++)timePerFrame[i] = frameTime;

		animate(timePerFrame, LOOP_CONTINIOUS);
	}

	public void animate(float frameTime, int loopCount) {
		float[] timePerFrame = new float[getTextureRegions().length];
		for(int i = 0; i < getTextureRegions().length; i++) timePerFrame[i] = frameTime;

		animate(timePerFrame, loopCount, 0, frames.length - 1);
	}

	public void animate(float[] timePerFrame) {
		animate(timePerFrame, LOOP_CONTINIOUS);
	}

	public void animate(float[] timePerFrame, int loopCount) {
		animate(timePerFrame, loopCount, 0, frames.length - 1);
	}

	/**
	 * timePerFrame is indexed by currentFrame, so it must cover every index up to endFrame; the
	 * array is kept by reference.
	 */
	public void animate(float[] timePerFrame, int loopCount, int startFrame, int endFrame) {
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		currentFrame = startFrame;
		this.timePerFrame = timePerFrame;

		currentFrameTime = 0;
		this.loopCount = loopCount;
		isAnimating = true;
		isStarted = true;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(color);
		batch.draw(frames[currentFrame], getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(Color.WHITE);
	}

	public void flip(boolean x, boolean y) {
		for(int i = 0; i < getTextureRegions().length; i ++)
			getTextureRegions()[i].flip(x, y);
	}

	public float getAlpha() {
		return color.a;
	}

	@Override
	public Color getColor() {
		return color;
	}

	public int getCurrentFrame() {
		return currentFrame;
	}

	public TextureRegion[] getTextureRegions() {
		return frames;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		super.hit(x, y, touchable);
		// Returns null when touchability is requested and the actor is not enabled; otherwise
		// returns this only for local points in [0, width) by [0, height).
		return (touchable && getTouchable() != Touchable.enabled) ? null : ((x >= 0 && x < getWidth() && y >= 0 && y < getHeight()) ? this : null);
	}

	public boolean isAnimating() {
		return isAnimating;
	}

	public void onAnimationCompleted() {}

	/**
	 * Clearing isStarted makes this fire once per animate call; an override that skips super runs
	 * on every act.
	 */
	public void onAnimationStarted() {
		isStarted = false;
	}

	public void reset() {
		setWidth(frames[0].getRegionWidth());
		setHeight(frames[0].getRegionHeight());
		setScale(1, 1);
		setOrigin(0, 0);
	}

	public void setAlpha(float alpha) {
		this.color.a = alpha;
	}

	public void setColor(float r, float g, float b) {
		this.color.r = r;
		this.color.g = g;
		this.color.b = b;
		super.setColor(r,g,b, getAlpha());
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
		super.setColor(color);
	}

	public void setCurrentFrame(int frame) {
		this.currentFrame = frame;
	}

	public void setFrame(int frameNumber) {
		stopAnimation(frameNumber);
	}

	public void setTextureRegions(TextureRegion[] frames) {
		this.frames = frames;
		reset();
	}

	public void startAnimation() {
		isAnimating = true;
	}

	public void stopAnimation() {
		isAnimating = false;
	}

	/**
	 * Freezes on the given frame; setFrame goes through here, so it also stops any running
	 * animation.
	 */
	public void stopAnimation(int frame) {
		isAnimating = false;
		this.currentFrame = frame;
	}
}
