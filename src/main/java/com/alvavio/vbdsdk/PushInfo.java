package com.alvavio.vbdsdk;

/**
 * A push message of the ad config ("PI"): what it says, the link it opens, the package it
 * promotes, and whether the user may clear it.
 */
public class PushInfo {
	public String Title;
	public String Desc;
	public String Link;
	public String PackageName;
	public boolean isCantClear;
}
