/*
 * Factory methods for internal, external and local file handles and resolvers, each in plain or
 * encrypted form. The keyed variants wrap the Gdx.files handle or a libGDX resolver in
 * JEncryptedFileHandle or JEncryptedFileHandleResolver. The key-taking overloads choose between
 * plain and encrypted by a null check, and the path-only overloads pass a null key. Handles come
 * from Gdx.files, so the libGDX application must be initialised first.
 */
package com.s.m.future.file;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

/**
 * Creates plain or encrypted file handles and resolvers. A null key gives a
 * plain one.
 * 
 */
public class JFileHandle {

	// ---------------------------------------------------------------

	public static FileHandle external(String path) {
		return external(null, path);
	}

	public static FileHandle external(byte[] key, String path) {
		// Only null selects the plain handle. An empty array still yields an encrypted handle,
		// whose reads and writes then pass bytes through unchanged.
		return key != null ? externalEncrypted(key, path) : Gdx.files.external(path);
	}

	public static JEncryptedFileHandle externalEncrypted(byte[] key, String path) {
		return new JEncryptedFileHandle(key, Gdx.files.external(path));
	}

	public static FileHandleResolver externalResolver(byte[] key) {
		return key != null ? new JEncryptedFileHandleResolver(key, new ExternalFileHandleResolver())
				: new ExternalFileHandleResolver();
	}

	// ---------------------------------------------------------------

	public static FileHandle internal(String path) {
		return internal(null, path);
	}

	public static FileHandle internal(byte[] key, String path) {
		return key != null ? internalEncrypted(key, path) : Gdx.files.internal(path);
	}

	public static JEncryptedFileHandle internalEncrypted(byte[] key, String path) {
		return new JEncryptedFileHandle(key, Gdx.files.internal(path));
	}

	public static FileHandleResolver internalResolver(byte[] key) {
		return key != null ? new JEncryptedFileHandleResolver(key, new InternalFileHandleResolver())
				: new InternalFileHandleResolver();
	}

	// ---------------------------------------------------------------

	public static FileHandle local(String path) {
		return local(null, path);
	}

	public static FileHandle local(byte[] key, String path) {
		return key != null ? localEncrypted(key, path) : Gdx.files.local(path);
	}

	public static JEncryptedFileHandle localEncrypted(byte[] key, String path) {
		return new JEncryptedFileHandle(key, Gdx.files.local(path));
	}

	public static FileHandleResolver localResolver(byte[] key) {
		// The local resolver is built inline and resolves each name through Gdx.files.local. It is
		// then wrapped when a key is given.
		FileHandleResolver resolver = new FileHandleResolver() {
			@Override
			public FileHandle resolve(String fileName) {
				return Gdx.files.local(fileName);
			}
		};

		if (key != null) {
			resolver = new JEncryptedFileHandleResolver(key, resolver);
		}
		return resolver;
	}
}
