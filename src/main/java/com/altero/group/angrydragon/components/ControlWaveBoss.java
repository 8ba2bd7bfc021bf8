/*
 * Steps a boss through a list of HP thresholds with increaseIndex.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class ControlWaveBoss extends Component {
	private float x = 0f;
	private boolean isMove = false;
	private int index = 0;
	private int[] PercentHP;
	
	public ControlWaveBoss(float x, int... luotbanthem){
		this.x = x;
		PercentHP = luotbanthem;
	}
	
	/**
	 * Returns the current threshold, or -1 once every entry has been passed.
	 */
	public int getHPMax(){
		if(index >= PercentHP.length)
			return -1;
		else
			return PercentHP[index];
	}
	
	/**
	 * Returns the next threshold, or 0 on the last entry; e.g. thresholds 100, 60, 30 at index 1
	 * give 30.
	 */
	public int getPercentHPMin(){
		if(index >= PercentHP.length - 1)
			return 0;
		else
			return PercentHP[index + 1];
	}
	
	public float getX(){
		return x;
	}
	
	public void increaseIndex(){
		index++;
	}
	
	public boolean isMove() {
		return isMove;
	}
	
	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}
}
