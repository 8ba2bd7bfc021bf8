package com.altero.group.common;

/**
 * Keys of the game's own encrypted files.
 */
public class C {

	/** Key of the encrypted files under the internal assets root. */
	public static final byte[] RESOURCE_KEY = { 23, -87, 101, 4, -56, 77, 12, -3, 90, 61, -128, 33, 8, 115, -19, 46 };

	/** Key of the locally saved config. */
	public static final byte[] CONFIG_KEY = { -41, 17, 66, -102, 5, 88, -7, 120, 39, -64, 2, 93, -25, 71, 11, -118 };
}
