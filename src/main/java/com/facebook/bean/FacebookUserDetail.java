/*
 * Plain holder for the values FacebookUtils.regFacebookUser sends as the un, ut, uid, ufid, os and
 * gid parameters, plus a selected flag that is never sent.
 */
package com.facebook.bean;

public class FacebookUserDetail {
	String un, ut, uid, ufid, gid;
	boolean selected;
	/**
	 * Defaults to "2" and is sent as is unless setOs replaces it.
	 */
	String os = "2";
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getUn() {
		return un;
	}
	public void setUn(String un) {
		this.un = un;
	}
	public String getUt() {
		return ut;
	}
	public void setUt(String ut) {
		this.ut = ut;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUfid() {
		return ufid;
	}
	public void setUfid(String ufid) {
		this.ufid = ufid;
	}
	public String getOs() {
		return os;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public String getGid() {
		return gid;
	}
	public void setGid(String gid) {
		this.gid = gid;
	}
}
