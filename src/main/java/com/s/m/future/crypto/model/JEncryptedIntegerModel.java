/*
 * Holds the encrypted value, its current key and a check value for JEncryptedInteger.
 */
package com.s.m.future.crypto.model;

public class JEncryptedIntegerModel {

	protected int data;
	protected int key;
	protected int checker;

	protected JEncryptedIntegerModel() {
		data = 0;
		key = 0;
		checker = 0;
	}

}
