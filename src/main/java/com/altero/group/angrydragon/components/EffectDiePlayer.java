/*
 * Holds a vertical velocity, a y value and a start flag for a player death effect, all set and
 * read by the code that drives that effect.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class EffectDiePlayer extends Component{
	private float velocityY = 0;
	private float y = 100;
	private boolean isStart = true;

	public EffectDiePlayer(float vy, float y){
		setVelocityY(vy);
		setY(y);
	}
	public float getVelocityY() {
		return velocityY;
	}
	public float getY() {
		return y;
	}
	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	public void setY(float y) {
		this.y = y;
	}
}
