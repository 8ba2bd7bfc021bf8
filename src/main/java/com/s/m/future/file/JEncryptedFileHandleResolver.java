/*
 * A FileHandleResolver that resolves names through another resolver and wraps each result in a
 * JEncryptedFileHandle with the same key, so files it resolves are decrypted when read.
 */
package com.s.m.future.file;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

public class JEncryptedFileHandleResolver implements FileHandleResolver {

	protected final byte[] key;
	protected final FileHandleResolver realFileHandleResolver;

	public JEncryptedFileHandleResolver(byte[] key, FileHandleResolver realFileHandleResolver) {
		this.key = key;
		this.realFileHandleResolver = realFileHandleResolver;
	}

	@Override
	public JEncryptedFileHandle resolve(String fileName) {
		return new JEncryptedFileHandle(key, this.realFileHandleResolver.resolve(fileName));
	}
}
