/*
 * Artemis component for jump-and-idle behavior: a CONTROL state, a velocity, a jump distance and
 * an idle countdown. update pulls velocity.y down by gravity 4 per second and clamps it to ±4, and
 * shootToward gives it an upward start of 4/1.8 ≈ 2.22. After 0.5 seconds of updates that becomes
 * 0.22.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class AIMoveAction extends Component{
	
	public static enum CONTROL{
		IDLE,
		JUMP_UP,
		JUMP_DOWN,
		RUN,
		ATTACK,
		NONE
	}
	
	public static final int MAX_VELOCITY_X = 5;
	
	private CONTROL control_ai = CONTROL.NONE;
	private Vector2 currentPosision = new Vector2();
	private float timeIdle = 0f;
	/**
	 * Starts at 0, so isIdle is false until setTimeIdle gives it a length.
	 */
	private float timeIdleCurrent = timeIdle;
	private int distanceJump = 200;
	private float speed = 4f;
	private float gravity = 4f;
		
	public Vector2 velocity = new Vector2();
	
	public AIMoveAction(CONTROL control_ai){
		this.control_ai = control_ai;
	}
	
	public CONTROL getControl(){
		return control_ai;
	}
	
	public Vector2 getCurrentPosision(){
		return currentPosision;
	}
	
	public int getDistanceJump(){
		return distanceJump;
	}
	
	public Vector2 getVelocity(){
		return velocity;
	}
	
	/**
	 * Counts down only while positive; it may go below zero once and then stops.
	 */
	public void increaseTimeIdle(float delta){
		if(timeIdleCurrent > 0){
			timeIdleCurrent -= delta;
		}
	}
	
	public boolean isIdle(){
		return timeIdleCurrent > 0;
	}
	
	public void resetTimeIdle(){
		timeIdleCurrent = timeIdle;
	}
	
	public void setControl(CONTROL control_ai){
		this.control_ai = control_ai;
	}
	
	public void setCurrentPosision(float x, float y){
		currentPosision.set(x, y);
	}
	
	public void setDistanceJump(int distanceJump){
		this.distanceJump = distanceJump;
	}
	
	/**
	 * Sets both the length and the running countdown, so idling starts at once; returns this for
	 * chaining.
	 */
	public AIMoveAction setTimeIdle(float timeIdle){
		this.timeIdle = timeIdle;
		timeIdleCurrent = this.timeIdle;
		return this; 
	}
	
	public void setVelocity(Vector2 velocity){
		this.velocity = velocity;
	}
	
	/**
	 * Changes only velocity.y, setting it to speed/1.8; x is left as it is.
	 */
	public void shootToward(float targetX, float targetY){
		velocity.y = speed/1.8f;
	}
	
	/**
	 * With velocity.y -3.9 and delta 0.1, the value becomes -4.3 and is clamped to -4.
	 */
	public void update(float deltaTime){
		velocity.y -= gravity * deltaTime;
		
		if(velocity.y > speed)
			velocity.y = speed;
		else if(velocity.y < -speed)
			velocity.y = -speed;
	}
}
