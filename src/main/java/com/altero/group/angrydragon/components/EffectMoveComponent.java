/*
 * Moves a transform in fixed steps along a direction vector until a distance budget, amout, runs
 * out; moveNext decides whether a step may run and startMoveAmoutX performs it.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class EffectMoveComponent extends Component {
	private float amout = 0f;
	private float speed = 0f;
	private float xVector = 0f;
	private float yVector = 0f;
	private float timeDelayMove = 0f;
	private float timeDelayMoveCurent = 0f;
	/**
	 * Step multiplier: each step moves by ten times the vector components.
	 */
	private int valuesMove = 10;
	
	public EffectMoveComponent(float speed, float xVector, float yVector, float amout){
		setAmout(amout);
		setyVector(yVector);
		setxVector(xVector);
		setSpeed(speed);
	}
	
	public void decreaseTimeMove(float delta){
		timeDelayMoveCurent -= delta;
	}
	
	public float getAmout() {
		return amout;
	}
	
	public float getSpeed() {
		return speed;
	}
	
	public float getxVector() {
		return xVector;
	}
	public float getyVector() {
		return yVector;
	}
	
	public boolean isFinish() {
		return amout <= 0 ? true : false;
	}
	
	/**
	 * timeDelayMove stays at 0 in this class, so a step is allowed on every call while amout is
	 * positive.
	 */
	public boolean moveNext(){
		if(amout > 0 && timeDelayMoveCurent <= 0){
			timeDelayMoveCurent = timeDelayMove;
			return true;
		}
		return false;
	}

	public void setAmout(float amout) {
		this.amout = amout;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setxVector(float xVector) {
		this.xVector = xVector;
	}

	public void setyVector(float yVector) {
		this.yVector = yVector;
	}
	
	/**
	 * Only the x distance is charged against amout; e.g. vector (0.5, 1) spends 5 per step and
	 * moves by (5, 10), so a budget of 20 lasts four steps. The budget is spent even when the step
	 * is skipped at the screen edge.
	 */
	public void startMoveAmoutX(Transform transform){
		float moveX = getxVector() * valuesMove;
		float moveY = getyVector() * valuesMove;
		amout -= Math.abs(moveX);
		if(transform != null){
			float nextX = transform.getX() + moveX;
			float nextY = transform.getY() + moveY;
			// only move while the next position stays inside the 960x640 screen
			if(nextX < 960f 
					&& nextX > 0 
					&& nextY > 0 
					&& nextY < 640f)
					transform.setXY(moveX + transform.getX(), moveY + transform.getY());
		}
		
	}
}
