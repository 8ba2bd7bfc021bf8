package com.s.m.future.crypto;

import com.s.m.future.crypto.model.JEncryptedIntegerModel;

/**
 * Integer kept in memory in encrypted form, checked on every read.
 * 
 * This implementation is not ready for multi thread. This class uses a self
 * defined encryption implementation.
 */
public class JEncryptedInteger extends JEncryptedIntegerModel {

	protected final int keyChangeAfter;
	protected int keyChanger;

	public JEncryptedInteger() {

		super();
		keyChangeAfter = 10;
		keyChanger = 0;

		this.data = 0;
		this.key = 0;
		this.set(0);
	}

	public JEncryptedInteger(int value) {
		this();
		this.set(value);
	}

	private int decrypt(int data, int shift) {
		int ret = data ^ shift;
		// Rotate left by blocksize - <this value>
		ret = (ret << (32 - (shift % 32))) | (ret >>> (shift % 32));
		return ret;
	}

	private int encrypt(int data, int shift) {
		// Rotate left by shift bits
		int ret = (data << (shift % 32)) | (data >>> (32 - (shift % 32)));
		return ret ^ shift;
	}

	/**
	 * Called to desubstract a value from the current value of integer
	 * 
	 * @param changeVal
	 *            The amount to change
	 */
	public void decrease(int changeVal) {
		this.set(this.get() - changeVal);
	}

	/**
	 * Decrease current integer value, then return it
	 * 
	 * @param changeVal
	 *            The amount to change
	 * @return Return the integer value, after changing with given amount
	 */
	public int decreaseAndGet(int changeVal) {
		this.decrease(changeVal);
		return this.get();
	}

	/**
	 * Return the current value of the integer, after decoding
	 * 
	 * @return The current, actual integer value
	 */
	public int get() {
		int ret = this.decrypt(this.data, this.key);
		if ((checker ^ data ^ key) != ret)
			throw new RuntimeException("Encrypted int is modified without authentication");
		return ret;
	}

	/**
	 * Return the actual integer value, prior to a changing with given amount
	 * 
	 * @param changeVal
	 *            The amount to change
	 * @return Return the old integer value, before changing with given amount
	 */
	public int getAndDecrease(int changeVal) {
		final int ret = this.get();
		this.decrease(changeVal);
		return ret;
	}

	/**
	 * Return the actual integer value, prior to a changing with given amount
	 * 
	 * @param changeVal
	 *            The amount to change
	 * @return Return the old integer value, before changing with given amount
	 */
	public int getAndIncrease(int changeVal) {
		final int ret = this.get();
		this.increase(changeVal);
		return ret;
	}

	/**
	 * Called to add a value to the current value of integer
	 * 
	 * @param changeVal
	 *            The amount to change
	 */
	public void increase(int changeVal) {
		this.set(this.get() + changeVal);
	}

	/**
	 * Increase current integer value, then return it
	 * 
	 * @param changeVal
	 *            The amount to change
	 * @return Return the integer value, after changing with given amount
	 */
	public int increaseAndGet(int changeVal) {
		this.increase(changeVal);
		return this.get();
	}

	/**
	 * Called to set new value for this integer
	 * 
	 * @param value
	 */
	public void set(int value) {
		if (this.keyChanger == 0) {
			this.keyChanger = this.keyChangeAfter;
			this.key = JCryptoData.THE_RANDOM.nextInt();
		} else {
			this.keyChanger--;
		}
		this.data = this.encrypt(value, this.key);
		this.checker = key ^ value ^ data;
	}
}
