package com.s.m.future.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JEncryptedIntegerTest {

	@Test
	public void valueChangesThroughItsCalls() {
		JEncryptedInteger value = new JEncryptedInteger(40);
		assertEquals(40, value.getAndIncrease(5));
		assertEquals(50, value.increaseAndGet(5));
		assertEquals(50, value.getAndDecrease(60));
		assertEquals(-20, value.decreaseAndGet(10));
		for (int i = 0; i < 25; i++)
			value.increase(i);
		assertEquals(280, value.get());
		value.set(Integer.MIN_VALUE);
		assertEquals(Integer.MIN_VALUE, value.get());
	}

	@Test
	public void tamperedValueIsDetected() {
		JEncryptedInteger value = new JEncryptedInteger(1000) {
			{
				checker ^= 0x10;
			}
		};
		try {
			value.get();
			fail("a changed value must not read back");
		} catch (RuntimeException e) {
			assertEquals("Encrypted int is modified without authentication", e.getMessage());
		}
	}
}
