/*
 * Carries a gift's item type, gold and experience, each stored in a JEncryptedInteger and read
 * back as a plain int through the getters.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.s.m.future.crypto.JEncryptedInteger;

public class DataGift extends Component{
	private JEncryptedInteger encryt_type_item = new JEncryptedInteger(0);
	private JEncryptedInteger encryp_gold = new JEncryptedInteger(0);
	private JEncryptedInteger encryp_exp = new JEncryptedInteger(0);
	
	public DataGift(int typeitem, int gold, int exp){
		encryt_type_item.set(typeitem);
		encryp_gold.set(gold);
		encryp_exp.set(exp);
	}
	
	public int getExp() {
		return encryp_exp.get();
	}
	
	public int getGold() {
		return encryp_gold.get();
	}
	
	public int getTypeItem() {
		return encryt_type_item.get();
	}
}
