/*
 * Global switch for debug logging of score requests and rankings.
 */
package com.calnevel.game;

public class Config {
	public static boolean isDebug = true;
}
