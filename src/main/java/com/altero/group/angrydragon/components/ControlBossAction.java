/*
 * Cycles a boss through a fixed list of action ids, each held for the matching entry of
 * sequenTimeDelay, after an optional start delay counted down through increaseTimeDelay.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class ControlBossAction extends Component {
	private float[] sequenTimeDelay = null;
	private int[] sequenAction = null;
	private int pointAction = 0;
	
	private float timeDelay = 0f;
	private float currentTimeDelay = 0f;
	private boolean isAction = true;
	private boolean isIdle = false;
	
	/**
	 * Both arrays are read with the same index, so they must be non-empty and of equal length.
	 */
	public ControlBossAction(int[] sequenAction, float[] sequenTimeDelay){
		this.sequenAction = sequenAction;
		this.sequenTimeDelay = sequenTimeDelay; 
	}
	
	public int getSequenAction() {
		return sequenAction[pointAction];
	}

	public float getTimeDelay() {
		return timeDelay;
	}

	public float getTimeIdle() {
		return sequenTimeDelay[pointAction];
	}
	
	public void increaseTimeDelay(float delta){
		timeDelay -= delta;
	}
	
	public void increaseTimeIdle(float delta){
		currentTimeDelay += delta;
	}
	
	public boolean isAction() {
		return isAction;
	}

	public boolean isDelay() {
		return timeDelay > 0f ? true : false;
	}

	public boolean isIdle() {
		return isIdle;
	}

	/**
	 * Advances once the accumulated idle time reaches the current action's duration, resetting the
	 * timer and wrapping to the first action; e.g. with three actions, index 2 goes back to 0.
	 */
	public boolean isNextAction() {
		if(currentTimeDelay >= sequenTimeDelay[pointAction]){
			currentTimeDelay = 0f;
			pointAction ++;
			if(pointAction > sequenAction.length - 1)
				pointAction  = 0;
			return true;
		}
		return false;
	}
	
	public void setAction(boolean isAction) {
		this.isAction = isAction;
	}

	public void setIdle(boolean isIdle) {
		this.isIdle = isIdle;
	}
	
	public ControlBossAction setTimeDelay(float timeDelay) {
		this.timeDelay = timeDelay;
		return this;
	}
}
