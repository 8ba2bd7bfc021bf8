/*
 * Artemis component holding movement-pattern data for an entity: its MOVE kind, velocity, a saved
 * speed, a current position, flags and a countdown delay. The constructor sets a starting velocity
 * for five kinds, all with leftward x; other kinds keep (1, 1). The delay is a countdown that
 * decreaseTimeDelay lowers, isDelay reports while positive and resetTimeDelay restores to 1
 * second.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class AIMove extends Component{
	
	
	public static final int MAX_VELOCITY_X = 5;
	public static enum MOVE{
		FORWARD_CONTROL_TO_MC,
		FORWARD,
		TOP_BOTTOM,
		UP_DOWN,
		FORWARD_TO_DESTROY,
		FORWARD_TO_MC,
		MOVE_SIN,
		FORWORD_MC_TO_SIN,
		TANG,
		MOVE_HAFE_UP_DOWN,
		RANDOM_AXIS,
		FOLLOW_MC,
		FOLLOW_MC_FOR_PET,
		TANG_HAFT_SCREEN,
		TOP_BOTTOM_STOP_X,
		MOVE_ITEM_GOLD,
		MOVE_ITEM_HUB
	}
	
	private boolean isTop = false;
	private boolean isFist = true;
	private boolean isOneMove = true;
	/**
	 * Default 400; read through getAmount and changed by setHeigh.
	 */
	private int heigh = 400;
	/**
	 * Keeps the default (1, 1) for kinds that checkVelocity does not set.
	 */
	private Vector2 velocity = new Vector2(1, 1);
	private MOVE move_ai = MOVE.FORWARD;
	private Vector2 currentPosision = new Vector2();
	public int index = 1;
	/**
	 * A public 2x4 array that holds zeros until a caller fills it.
	 */
	public float[][] point =new float[2][4];
	private float timeDelay = 1f;
	private float currentTimeDelay = timeDelay;
	private float speedSave = 1f;
	
	/**
	 * The velocity is chosen from the kind only here; setMove_ai later does not recompute it.
	 */
	public AIMove(MOVE move_ai){
		this.move_ai = move_ai;
		checkVelocity();
	}
	
	/**
	 * FORWARD_TO_DESTROY and FORWARD_TO_MC share -0.5 x, half the FORWARD rate.
	 */
	protected void checkVelocity() {
		switch (move_ai) {
			case FORWARD:
				velocity.set(-1f, 0);
				break;
				
			case TOP_BOTTOM:
				velocity.set(-1f, 1f);
				break;
				
			case FORWARD_TO_DESTROY:
			case FORWARD_TO_MC:
				velocity.set(-0.5f, 0);
				break;
				
			case UP_DOWN:
				velocity.set(-0.5f, 1f);
				break;
				
			default:
				break;
		}
	}
	
	/**
	 * No clamp, so the value can go below zero.
	 */
	public void decreaseTimeDelay(float delta){
		currentTimeDelay -= delta;
	}

	public int getAmount(){
		return heigh;
	}
	
	public Vector2 getCurrentPosision(){
		return currentPosision;
	}
	
	public MOVE getMove_ai(){
		return move_ai;
	}

	public float getSpeed(){
		return speedSave;
	}
	
	public Vector2 getVelocity(){
		return velocity;
	}
	
	public boolean isDelay(){
		return currentTimeDelay > 0;
	}
	
	public boolean isFist(){
		return isFist;
	}
	
	public boolean isOneMove(){
		return isOneMove;
	}
	
	public boolean isTop(){
		return isTop;
	}
	
	public void resetTimeDelay(){
		currentTimeDelay = timeDelay;
	}
	
	public void setCurrentPosision(float x, float y){
		currentPosision.set(x, y);
	}
	
	public void setFist(boolean isFist){
		this.isFist = isFist;
	}
	
	/**
	 * Returns this so calls can be chained after the constructor.
	 */
	public AIMove setHeigh(int heigh){
		this.heigh = heigh; 
		return this;
	}

	public void setMove_ai(MOVE move_ai){
		this.move_ai = move_ai;
	}
	
	public void setOneMove(boolean isOneMove){
		this.isOneMove = isOneMove;
	}
	
	public void setSpeedSave(float speed){
		speedSave = speed;
	}
	
	public void setTop(boolean isTop){
		this.isTop = isTop;
	}

	/**
	 * Stores the given vector itself, so later changes to it by the caller show up here.
	 */
	public AIMove setVelocity(Vector2 velocity){
		this.velocity = velocity; 
		return this;
	}
}
