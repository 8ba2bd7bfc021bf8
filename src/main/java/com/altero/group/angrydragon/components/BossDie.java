/*
 * Times a boss death sequence: first an initial delay counted down through decreaseTimeDelay, then
 * an effect fired every timePending seconds as isActiEffect is polled.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class BossDie extends Component {
	private float timeDelayEffect = 0f;
	public boolean isStartBossDie = true;
	private float timePending = 0f;
	private float timeCurrentPending = 0f;
	
	public BossDie(float time, float timePending){
		setTimeDelayEffect(time);
		setTimePending(timePending);
	}
	public void decreaseTimeDelay(float delta) {
		this.timeDelayEffect -= delta;
	}
	public void decreaseTimePending(float delta){
		this.timeCurrentPending -= delta;
	}
	public float getTimeDelayEffect() {
		return timeDelayEffect;
	}
	public float getTimePending(){
		return timePending;
	}
	/**
	 * Fires on the first poll because the pending counter starts at 0, then reloads it; e.g.
	 * timePending 0.3 fires again once decreaseTimePending has removed 0.3.
	 */
	public boolean isActiEffect(){
		if(timeCurrentPending <= 0){
			timeCurrentPending = timePending;
			return true;
		}
		return false;
	}
	public boolean isDelay() {
		return timeDelayEffect > 0 ? true : false;
	}

	public void setTimeDelayEffect(float timeDelayEffect) {
		this.timeDelayEffect = timeDelayEffect;
	}
	
	public void setTimePending(float timePending){
		this.timePending = timePending;
	}
}
