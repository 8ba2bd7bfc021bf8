/*
 * Holds one entity's weapon state as an Artemis component: damage, a target and shooter, and
 * several countdown timers that outside code lowers each frame. decreaseCurrentDelayTime lowers
 * the normal-shot cooldown and the burst cooldown together, and next() and nextOneShot() report
 * when their timer has run out and reload it. A separate after-shot effect timer is lowered by
 * increateTimeEffect, while isNextEffect hands out up to countEffect effect steps until
 * resetTimeEffect restarts both.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

public class Weapon extends Component {

	/**
	 * Bullets allowed in one burst, set only through setMaxBullesOneShot together with the burst
	 * delay.
	 */
	private short max_bullet_one_shot = 1;
	/**
	 * Bullets fired so far, counted up by increaseBulletShot and cleared by resetBulletTimeShot.
	 */
	private short bullet_shot = 0;
	private int damage = 0;					// sat thuong
	public float pXTarget = 0;				// pX target
	public float pYTarget = 0;				// pY target
	private int countBullet = 0;			// dem so luong bulect
	
	
	private float cureent_time_delay_one_shot	= 0;	// thoi gian delay giua cac lan ban
	private float time_delay_one_shot			= 0;	// thoi gian 
	
	private float delayTimeNormalBullet =0;			// thoi gian khi dam
	private float currentDelayTimeNormalBullet=0;		// thoi gian hien hanh
	
	private boolean enabled = true;
	private boolean fireEnable =true;
	private Entity target = null;
	private Entity shooter = null;
	private float x_buletSkill = 0;
	private float timeEffectAffterShot = 0;
	private float timeCurrentEffectAffterShot = 0;
	private int countEffect = 0;
	private int countCurrentEffect = 0;
	
	
	public Weapon(int damage,float delayTime) {
		setup(damage, delayTime);
	}
	
	public void setup(int damage,float delayTime) {
		this.damage = damage;
		this.delayTimeNormalBullet = delayTime;
	}
	

	/**
	 * Both countdowns drop by the same amount, so a caller passes the frame delta once per frame.
	 * Values may fall below zero, and the readiness checks treat any value at or under zero as
	 * ready.
	 */
	public void decreaseCurrentDelayTime(float time)
	{
		this.currentDelayTimeNormalBullet -= time;
		cureent_time_delay_one_shot -= time;
	}
	
	public boolean isFireEnable() {
		return fireEnable;
	}
	
	public void increateTimeEffect(float time)
	{
		timeCurrentEffectAffterShot -= time;
	}
	
	public void resetTimeEffect()
	{
		timeCurrentEffectAffterShot = timeEffectAffterShot;
		countCurrentEffect = 0;
	}

	/**
	 * Counts steps up to countEffect. With countEffect 3, three calls return true and every later
	 * call returns false until resetTimeEffect sets the counter back to 0.
	 */
	public boolean isNextEffect()
	{
		if (countCurrentEffect < countEffect) 
		{
			countCurrentEffect ++;
			return true;
		}
		
		return false;
	}
	public boolean isStartEffect()
	{
		return (timeCurrentEffectAffterShot>0);
	}
	
	/**
	 * Gives one true per cooldown period and reloads the timer to the full delay. With delay 0.5
	 * and current -0.02, it returns true and sets current to 0.5, so the 0.02 overshoot is
	 * dropped.
	 */
	public boolean next()
	{
		if (currentDelayTimeNormalBullet <= 0 ) 
		{
			currentDelayTimeNormalBullet = delayTimeNormalBullet;
			return true;
		}
		else 
			return false;
	}
	
	/**
	 * Sets both the full and the running after-shot time, so isStartEffect is true at once when
	 * timeEff is above zero.
	 */
	public Weapon setTimeEffAffterShot(float timeEff, int count)
	{
		timeEffectAffterShot = timeEff;
		timeCurrentEffectAffterShot = timeEff;
		countEffect = count;
		return this;
	}
	
	public float getxBulletSkill() {
		return x_buletSkill;
	}
	
	public void setxBulletSkill(float value) {
		x_buletSkill = value;
	}
	
	public Entity getShooter() {
		return shooter;
	}

	public void setShooter(Entity shooter) {
		this.shooter = shooter;
	}

	public int getDamage() {
		return this.damage;
	}

	public short getMaxShort() {
		return this.max_bullet_one_shot;
	}

	public Weapon setMaxBullesOneShot(short max,float time) {
		time_delay_one_shot = time;
		this.max_bullet_one_shot = max;
		return this;
	}
	
	public float timeShot() {
		return time_delay_one_shot;
	}
	
	public float timCurrentShot() {
		return cureent_time_delay_one_shot;
	}
	
	public boolean nextOneShot() {
		if (cureent_time_delay_one_shot <= 0) {
			cureent_time_delay_one_shot = time_delay_one_shot;
			return true;
		}
		return false;
	}

	/**
	 * Unlike next(), this only reads readiness and leaves the cooldown as it is.
	 */
	public boolean isCanFire() {
		return (this.currentDelayTimeNormalBullet <=0) ;
	}

	public short getBulletTimeShot() {
		return this.bullet_shot;
	}

	public void increaseBulletShot() {
		this.bullet_shot++;
	}
	
	/**
	 * Compound assignment casts the sum back to short, so a count past 32767 wraps to negative.
	 */
	public void increaseBulletShot(int number) {
		this.bullet_shot += number;
	}

	public short resetBulletTimeShot() {
		this.bullet_shot = 0;
		return 0;
	}
	
	public Weapon setDamage(int damage) {
		this.damage = damage;
		return this;
	}

	public float getDelayTime()
	{
		return this.delayTimeNormalBullet;
	}
	public float getCurrentTimeDelay() {
		return this.currentDelayTimeNormalBullet;
	}
	
	/**
	 * Sets only the running cooldown, not the full delay that next() reloads; passing 0 makes the
	 * weapon ready at once.
	 */
	public void setDelayTime(float time) {
		this.currentDelayTimeNormalBullet = time;
	}

	public int getCountBullet() {
		return countBullet;
	}

	public void setCountBullet(int countBullet) {
		this.countBullet = countBullet;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setFieEnable(boolean enable) {
		this.fireEnable = enable;
	}
	
	public Entity getTarget() {
		return target;
	}

	
	public void setTarget(Entity target) {
		this.target = target;
	}
	
}
