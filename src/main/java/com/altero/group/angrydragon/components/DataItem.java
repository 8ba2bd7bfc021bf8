/*
 * Holds an item's id, an optional gold amount and its remaining lifetime; a caller counts timeLife
 * down with decreaseTimeLife and removes the item once destroy returns true.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.s.m.future.crypto.JEncryptedInteger;

public class DataItem extends Component{
	private JEncryptedInteger enctyp_id = new JEncryptedInteger(0);
	private float timeLife = 1f;
	private JEncryptedInteger encrypt_gold = new JEncryptedInteger(0);
	
	/**
	 * Gold stays 0 with this constructor.
	 */
	public DataItem(int id, float timeLife){
		enctyp_id.set(id);
		this.timeLife = timeLife;
	}
	
	public DataItem(int id, float timeLife, int gold){
		enctyp_id.set(id);
		encrypt_gold.set(gold);
		this.timeLife = timeLife;
	}
	
	public void decreaseTimeLife(float delta){
		timeLife -= delta;
	}
	
	public boolean destroy(){
		return timeLife <= 0 ? true : false;
	}
	
	public int getGold() {
		return encrypt_gold.get();
	}
	
	public int getID() {
		return enctyp_id.get();
	}
}
