/*
 * Per-bullet state: damage, shooter and target, plus several countdown timers that the calling
 * code decreases each frame and checks through the isX methods. Most timers are a reload value
 * paired with a live counter, refilled by resetTimeMove, resetTimeSeek or
 * nextDelayTimeApplyDamage. Begin, center and end points, with an elapsed and a total time,
 * describe a path the caller can interpolate along. Setters used while building a bullet return
 * this so they can be chained.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Entity;

public class Bullet extends com.artemis.Component{
	private int damage = 0;
	
	private float timedeplay = 0;
	private float timemove = 1;
	/**
	 * Starts from timemove's default of 1; setTimeMove keeps the two in step afterwards.
	 */
	private float currenttimemove = timemove;
	private float timeSeek = 0;
	private float timeCUrrentSeek = 0;
	
	private float speed = 0;
	
	private Entity shooter = null;
	private Entity target = null;
	
	private float targetX = 0;
	private float targetY = 0;
	
	private float delayTimeApplyDamage = 0f;
	private float currentDelayTimeApplyDamage = 0f;
	
	private boolean needSpin = false;
	private boolean isTargeted = false;
	private boolean moveDelta = false;
	private float timeAliveBullet = 0f;
	private int id = 0;
	
	private boolean isCheckUpdate = true;
	private float pointBeginX = 0;
	private float pointBeginY = 0;
	private float pointEndX = 0;
	private float pointEndY = 0;
	private float pointCenterX = 0;
	private float pointCenterY = 0;
	private float totalTimeBeginEnd = 0;
	private float currentTimeBeginEnd = 0;
	private boolean isTurnRate = false;
	
	public Bullet(int dam) {
		this.damage = dam;
	}
	
	public Bullet(int dam, float speed) {
		this.damage = dam;
		this.speed = speed;
	}
	
	public Bullet(int dam, Entity s) {
		this.damage = dam;
		this.shooter = s;
	}

	public void decreaseCurrentDelayTime(float delta){
		currentDelayTimeApplyDamage -= delta;
	}
	public void decreaseMove(float delta){
		currenttimemove-=delta;
	}
	
	public void decreaseTimeAliveBullet(float delta){
		timeAliveBullet-=delta;
	}
	
	/**
	 * Subtracts delta and returns the remaining delay, so a caller can update and test in one
	 * call.
	 */
	public float decreaseTimeDelayStart(float delta){
		return timedeplay-=delta;
	}
	
	public void decreaseTimeSeek(float delta){
		timeCUrrentSeek-=delta;
	}

	/**
	 * Clamps the accumulated time to totalTimeBeginEnd before returning it, so the value never
	 * exceeds the total; e.g. total 2 and accumulated 2.3 give 2.
	 */
	public float getCurrentTimeBeginEnd() {
		if(currentTimeBeginEnd > totalTimeBeginEnd)
			currentTimeBeginEnd = totalTimeBeginEnd;
		return currentTimeBeginEnd;
	}

	public int getDamage() {
		return damage;
	}

	public int getId() {
		return id;
	}

	public float getPointBeginX() {
		return pointBeginX;
	}
	public float getPointBeginY() {
		return pointBeginY;
	}
	
	public float getPointCenterX() {
		return pointCenterX;
	}
	
	public float getPointCenterY() {
		return pointCenterY;
	}
	
	public float getPointEndX() {
		return pointEndX;
	}
	
	public float getPointEndY() {
		return pointEndY;
	}
	
	public Entity getShooter() {
		return shooter;
	}
	
	public float getSpeed() {
		return speed;
	}
	
	public Entity getTarget() {
		return target;
	}

	public float getTargetX() {
		return targetX;
	}

	public float getTargetY() {
		return targetY; 
	}
	
	public float getTimeAliveBullet(){
		return timeAliveBullet;
	}
	
	public float getTimeDelay() {
		return timedeplay;
	}
	
	public float getTotalTimeBeginEnd() {
		return totalTimeBeginEnd;
	}

	public boolean isCheckUpdate() {
		return isCheckUpdate;
	}

	/**
	 * With the default delay of 0 this is true until the delay has been decreased below 0.
	 */
	public boolean isDelay() {
		return timedeplay >= 0 ?  true : false;
	}
	
	public boolean isExpiredDelayTimeApplyDamage(){
		return currentDelayTimeApplyDamage <= 0 ? true : false;
	}
	
	/**
	 * A bullet built without setTimeAliveBullet starts at 0 and expires only once decreased below
	 * 0.
	 */
	public boolean isExpiredTimeAliveBullet(){
		return timeAliveBullet < 0 ? true : false;
	}
	
	public boolean isMoveDetal() {
		return moveDelta;
	}
	
	public boolean isNeedSpin() {
		return needSpin;
	}
	
	public boolean isSeek(){
		return timeCUrrentSeek > 0 ? true : false;
	}
	
	public boolean isTargeted() {
		return isTargeted;
	}
	
	public boolean isTimeMoveDetal() {
		return currenttimemove>=0 ? true : false;
	}

	public boolean isTurnRate() {
		return isTurnRate;
	}

	/**
	 * Returns true when the damage delay has run out and reloads it in the same call, so damage
	 * applies once per delayTimeApplyDamage; with the default 0 it returns true on every call.
	 */
	public boolean nextDelayTimeApplyDamage(){
		if(currentDelayTimeApplyDamage <= 0){
			currentDelayTimeApplyDamage = delayTimeApplyDamage;
			return true;
		}
		return false;
	}

	public void resetTimeMove(){
		currenttimemove = timemove;
	}
	
	public void resetTimeSeek(){
		timeCUrrentSeek = timeSeek;
	}
	
	public void setCheckUpdate(boolean isCheckUpdate) {
		this.isCheckUpdate = isCheckUpdate;
	}

	/**
	 * Adds the given amount to the elapsed time instead of replacing it, so callers pass the frame
	 * delta.
	 */
	public void setCurrentTimeBeginEnd(float currentTimeBeginEnd) {
		this.currentTimeBeginEnd += currentTimeBeginEnd;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}

	public Bullet setDelayTimeApplyDamage(float delayTimeApplyDamage) {
		this.delayTimeApplyDamage = delayTimeApplyDamage;
		return this;
	}

	public Bullet setId(int id) {
		this.id = id;
		return this;
	}

	public Bullet setMoveDelta(boolean moveDelta) {
		this.moveDelta = moveDelta;
		return this;
	}

	public Bullet setNeedSpin(boolean nSpin) {
		this.needSpin = nSpin;
		return this;
	
	}
	public void setPointBeginX(float pointBeginX) {
		this.pointBeginX = pointBeginX;
	}
	public void setPointBeginY(float pointBeginY) {
		this.pointBeginY = pointBeginY;
	}
	public void setPointCenterX(float pointCenterX) {
		this.pointCenterX = pointCenterX;
	}
	public void setPointCenterY(float pointCenterY) {
		this.pointCenterY = pointCenterY;
	}
	public void setPointEndX(float pointEndX) {
		this.pointEndX = pointEndX;
	}
	public void setPointEndY(float pointEndY) {
		this.pointEndY = pointEndY;
	}
	
	/**
	 * Also marks the bullet as targeted; clearing that flag takes setTargeted(false).
	 */
	public void setTarget(Entity e) {
		this.target = e;
		setTargeted(true);
	}
	
	public void setTargetX(float x) {
		this.targetX = x;
	}

	public void setTargetY(float y) {
		this.targetY = y;
	}

	public void setTargeted(boolean isTargeted) {
		this.isTargeted = isTargeted;
	}

	public Bullet setTimeAliveBullet(float timeAliveBullet){
		this.timeAliveBullet = timeAliveBullet;
		return this;
	}
	
	public Bullet setTimeDelay(float time) {
		this.timedeplay = time;
		return this;
	}

	/**
	 * Also reloads the live counter, so isTimeMoveDetal is true again until timemove has been used
	 * up.
	 */
	public Bullet setTimeMove(float timemove) {
		this.timemove = timemove;
		currenttimemove = timemove;
		return this;
	}
	/**
	 * Sets both the reload value and the live counter, so seeking starts at once and lasts time
	 * seconds.
	 */
	public Bullet setTimeSeek(float time){
		timeSeek = time;
		timeCUrrentSeek = timeSeek;
		return this;
	}

	public void setTotalTimeBeginEnd(float totalTimeBeginEnd) {
		this.totalTimeBeginEnd = totalTimeBeginEnd;
	}

	public void setTurnRate(boolean isTurnRate) {
		this.isTurnRate = isTurnRate;
	}
}
