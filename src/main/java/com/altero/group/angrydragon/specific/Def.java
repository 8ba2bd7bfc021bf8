/*
 * Holds the data needed to spawn one object: initial position, speed, level, side, armor kind,
 * item type, gold and an ID. Vectors passed in are kept by reference, and the gold amount is
 * stored in a JEncryptedInteger and read back through get.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.s.m.future.crypto.JEncryptedInteger;

public class Def {
	private Vector2 vPos = new Vector2(0,0);
	private Vector2 vSpeed = new Vector2(0,0);
	private boolean moveRight = true;
	private Armor.ArmorKind amorKind = Armor.ArmorKind.NONE;
	private int side = U.PLAYER;
	private int level = 0;
	private int tyle_item = -1;
	private int ID = 0;
	private JEncryptedInteger encryt_gold = new JEncryptedInteger(0);
	/**
	 * moveRight is derived from the speed only here; later setSpeed or setSpeedX calls leave it
	 * unchanged.
	 */
	public Def(Vector2 pPos, Vector2 vSpeed, int level, int side, Armor.ArmorKind amorKind){
		this.amorKind = amorKind;
		this.vPos = pPos;
		this.vSpeed = vSpeed;
		this.side = side;
		this.level = level;
		checkMoveRight();
	}
	/**
	 * Item type stays -1 and gold stays 0 unless this constructor sets them.
	 */
	public Def(Vector2 pPos, Vector2 vSpeed, int level, int side, Armor.ArmorKind amorKind, int typle_item,int gold){
		this(pPos, vSpeed, level, side, amorKind);
		this.tyle_item = typle_item;
		encryt_gold.set(gold);
	}
	
	/**
	 * A scalar speed becomes a horizontal vector, so 3 gives (3, 0).
	 */
	public Def(Vector2 pPos, float vSpeedX, int level, int side, Armor.ArmorKind amorKind){
		this(pPos, new Vector2(vSpeedX, 0), level, side, amorKind);
	}
	
	/**
	 * Without a speed argument, the speed is a new zero vector and the level is 0.
	 */
	public Def(Vector2 pPos, int side, Armor.ArmorKind amorKind, int typle_item, int gold){
		this(pPos, new Vector2(0,0),0, side, amorKind, typle_item, gold);
	}

	private void checkMoveRight() {
		if(vSpeed.x >= 0)setMoveRight(false);
		else setMoveRight(true);
	}

	public Armor.ArmorKind getAmorKind() {
		return amorKind;
	}
	
	public int getGoldNumber(){
		return encryt_gold.get();
	}
	
	public int getID() {
		return ID;
	}

	public int getLevel() {
		return level;
	}

	public Vector2 getPostionInit() {
		return vPos;
	}

	public int getSide() {
		return side;
	}

	public Vector2 getSpeed() {
		return vSpeed;
	}

	public float getSpeedX() {
		return vSpeed.x;
	}

	public float getSpeedY() {
		return vSpeed.y;
	}

	public int getTypleItem(){
		return tyle_item;
	}

	public boolean isMoveRight() {
		return moveRight;
	}

	public void setAmorKind(Armor.ArmorKind amorKind) {
		this.amorKind = amorKind;
	}

	/**
	 * Returns this so the ID can be set in the same expression as construction.
	 */
	public Def setID(int ID) {
		this.ID = ID;
		return this;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMoveRight(boolean moveRight) {
		this.moveRight = moveRight;
	}

	/**
	 * Writes into the stored vector, so the Vector2 passed to the constructor changes as well.
	 */
	public void setPostionInit(float x, float y) {
		this.vPos.x = x;
		this.vPos.y = y;
	}

	public void setSpeed(Vector2 vSpeed) {
		this.vSpeed = vSpeed;
	}

	public void setSpeedX(float x) {
		this.vSpeed.x = x;
	}

	public void setSpeedY(float y) {
		this.vSpeed.y = y;
	}
}
