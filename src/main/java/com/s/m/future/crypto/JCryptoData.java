/*
 * Static helpers that AES-encrypt and AES-decrypt byte arrays and strings with a caller-supplied
 * key, build a 16-byte key from any bytes, and read a whole file into memory. A null or empty key
 * makes the encode and decode methods return their input unchanged. Cipher failures are rethrown
 * as unchecked RuntimeException.
 */
package com.s.m.future.crypto;

import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.core.JCommon;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class JCryptoData {

	/**
	 * Shared seeded generator; JEncryptedInteger draws its per-value keys from it.
	 */
	final static Random THE_RANDOM = new Random(System.currentTimeMillis());

	public static String decode(String encryted, byte[] secureKey) {
		try {
			return new String(decodeFile(
					encryted.getBytes(JCommon.CRYPTO_CHARSET_NAME), secureKey),
					JCommon.CRYPTO_CHARSET_NAME);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] decodeFile(byte[] encryted, byte[] secureKey) {
		byte[] ret = encryted;
		if (secureKey != null && secureKey.length != 0) {
			SecretKeySpec skeySpec = new SecretKeySpec(secureKey, "AES");
			try {
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, skeySpec);
				ret = cipher.doFinal(encryted);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ret;
	}

	public static String encode(String raw, byte[] secureKey) {

		try {
			return new String(encodeFile(
					raw.getBytes(JCommon.CRYPTO_CHARSET_NAME), secureKey),
					JCommon.CRYPTO_CHARSET_NAME);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static byte[] encodeFile(byte[] raw, byte[] secureKey) {
		byte[] ret = raw;
		if (secureKey != null && secureKey.length != 0) {
			SecretKeySpec skeySpec = new SecretKeySpec(secureKey, "AES");
			try {
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
				ret = cipher.doFinal(raw);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ret;
	}

	public static byte[] getKey(byte[] secureKey) {
		byte[] ret = secureKey;
		if (secureKey != null && secureKey.length != 0) {
			// Pads with zeros or truncates to 16 bytes. A 5-byte key gives its 5 bytes followed by
			// 11 zeros, and a 20-byte key keeps only its first 16.
			byte[] raw = new byte[16];
			Arrays.fill(raw, (byte) 0);
			System.arraycopy(secureKey, 0, raw, 0,
					secureKey.length < raw.length ? secureKey.length
							: raw.length);
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			ret = skeySpec.getEncoded();
		}
		return ret;
	}

	public static byte[] readData(FileHandle file) {
		byte[] ret = null;
		try {
			BufferedInputStream bfis = new BufferedInputStream(file.read());
			try {
				// The array is sized from the file length before reading. The loop repeats because
				// one read may return fewer bytes, and it stops early if the stream ends. On an
				// exception the trace is printed and null or the partly filled array is returned.
				ret = new byte[(int) file.length()];

				int off = 0;
				while (off < ret.length) {
					int n = bfis.read(ret, off, ret.length - off);
					if (n < 0) {
						break;
					}
					off += n;
				}
			} finally {
				bfis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
