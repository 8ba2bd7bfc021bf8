package com.s.m.future.core;

/**
 * Constants shared by the framework.
 */
public class JCommon {

	/** Charset of the text that is encrypted, decrypted and saved locally. */
	public static final String CRYPTO_CHARSET_NAME = "UTF-8";

	/** Charset that HTTP response bodies are decoded with. */
	public static final String HTTP_CHARSET_NAME = "UTF-8";
}
