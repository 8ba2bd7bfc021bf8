/*
 * Holds the settings for fading an entity's alpha from alphaBegin to alphaEnd over timeAlpha, with
 * an optional start delay that callers count down. The resulting alpha is written back through
 * setAlpha.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Alpha extends Component {
	private boolean startAction = true;
	private float alphaBegin = 1.0f;
	private float alphaEnd = 1.0f;
	private float timeAlpha = 1.0f;
	private float alpha = 1.0f;
	private float timeDelay = 0f;

	/**
	 * The current alpha is not taken from alphaBegin here, so it stays 1.0 until setAlpha is
	 * called.
	 */
	public Alpha(boolean startAction, float timeAlpha, float alphaBegin,
			float alphaEnd) {
		setStartAction(startAction);
		setAlphaBegin(alphaBegin);
		setAlphaEnd(alphaEnd);
		this.timeAlpha = timeAlpha;
	}

	public void decreaseTimeDelay(float delta) {
		this.timeDelay -= delta;
	}

	public float getAlpha() {
		return alpha;
	}

	public float getAlphaBegin() {
		return alphaBegin;
	}

	public float getAlphaEnd() {
		return alphaEnd;
	}

	public float getTime() {
		return timeAlpha;
	}

	public float getTimeDelay() {
		return timeDelay;
	}

	public boolean isStartAction() {
		return startAction;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setAlphaBegin(float alphaBegin) {
		this.alphaBegin = alphaBegin;
	}

	public void setAlphaEnd(float alphaEnd) {
		this.alphaEnd = alphaEnd;
	}

	public void setStartAction(boolean startAction) {
		this.startAction = startAction;
	}

	/**
	 * Returns this so a delay can be chained onto the constructor, e.g. new Alpha(true, 1f, 0f,
	 * 1f).setTimeDelay(0.5f).
	 */
	public Alpha setTimeDelay(float timeDelay) {
		this.timeDelay = timeDelay;
		return this;
	}
}
