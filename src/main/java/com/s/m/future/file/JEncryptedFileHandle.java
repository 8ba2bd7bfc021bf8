/*
 * A FileHandle that decrypts on read and encrypts on write through JCryptoData with a fixed key,
 * and delegates metadata, copying and moving to the wrapped handle. The child, parent, sibling and
 * list methods wrap each result with the same key, so a whole tree is treated as encrypted.
 * Reading loads and decrypts the whole file at once. Writing works only through writeBytes without
 * append, so the stored file is always replaced as one encrypted block.
 */
package com.s.m.future.file;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.s.m.future.crypto.JCryptoData;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;

/**
 * {@link FileHandle} for an encrypted file, this class handles data
 * encode/decode using the given key
 * 
 */
public class JEncryptedFileHandle extends FileHandle {

	protected final byte[] key;
	protected final FileHandle realFileHandle;

	public JEncryptedFileHandle(byte[] key, FileHandle realFileHandle) {
		// The superclass gets the same file and type, so inherited members such as file() and
		// type() refer to the wrapped file.
		super(realFileHandle.file(), realFileHandle.type());
		this.key = key;
		this.realFileHandle = realFileHandle;
	}

	@Override
	public FileHandle child(String name) {
		return new JEncryptedFileHandle(key, this.realFileHandle.child(name));
	}

	@Override
	public void copyTo(FileHandle dest) {
		// Copies the stored, still-encrypted bytes; dest receives no decrypted content.
		this.realFileHandle.copyTo(dest);
	}

	@Override
	public boolean exists() {
		return this.realFileHandle.exists();
	}

	@Override
	public boolean isDirectory() {
		return this.realFileHandle.isDirectory();
	}

	@Override
	public long lastModified() {
		return this.realFileHandle.lastModified();
	}

	@Override
	public long length() {
		// Reports the size on disk. For a keyed handle this is the encrypted size, not the length
		// that readBytes returns.
		return this.realFileHandle.length();
	}

	@Override
	public FileHandle[] list() {
		FileHandle[] ret = this.realFileHandle.list();
		final int length = ret.length;
		for (int i = 0; i < length; i++)
			ret[i] = new JEncryptedFileHandle(key, ret[i]);

		return ret;
	}

	@Override
	public FileHandle[] list(String suffix) {
		FileHandle[] ret = this.realFileHandle.list(suffix);
		final int length = ret.length;
		for (int i = 0; i < length; i++)
			ret[i] = new JEncryptedFileHandle(key, ret[i]);

		return ret;
	}

	@Override
	public void moveTo(FileHandle dest) {
		this.realFileHandle.moveTo(dest);
	}

	@Override
	public FileHandle parent() {
		return new JEncryptedFileHandle(key, this.realFileHandle.parent());
	}

	@Override
	public String path() {
		return this.realFileHandle.path();
	}

	@Override
	public String pathWithoutExtension() {
		return this.realFileHandle.pathWithoutExtension();
	}

	@Override
	public InputStream read() {
		// The stream serves a fully decrypted in-memory copy, so the whole file is held in memory.
		return new ByteArrayInputStream(readBytes());
	}

	@Override
	public byte[] readBytes() {
		return JCryptoData.decodeFile(this.realFileHandle.readBytes(), key);
	}

	@Override
	public FileHandle sibling(String name) {
		return new JEncryptedFileHandle(key, this.realFileHandle.sibling(name));
	}

	@Override
	public OutputStream write(boolean append) {
		// Every stream, string and writer write path throws. Callers must build the full plaintext
		// and call writeBytes with append false.
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}

	@Override
	public void write(InputStream input, boolean append) {
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}

	@Override
	public void writeBytes(byte[] bytes, int offset, int length, boolean append) {
		if (append) {
			throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
		}
		OutputStream output = this.realFileHandle.write(false);
		// Only the slice from offset to offset+length is encrypted. For example, offset 2 and
		// length 3 on a 10-byte array encrypts bytes 2 to 4. The whole ciphertext is then written
		// in one call.
		byte[] data = JCryptoData.encodeFile(Arrays.copyOfRange(bytes, offset, offset + length), key);
		try {
			output.write(data);
		} catch (Exception ex) {
			throw new GdxRuntimeException("Error stream writing to file: " + file + " (" + type + ")", ex);
		} finally {
			StreamUtils.closeQuietly(output);
		}
	}

	@Override
	public void writeBytes(byte[] bytes, boolean append) {
		writeBytes(bytes, 0, bytes.length, append);
	}

	@Override
	public void writeString(String string, boolean append) {
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}

	@Override
	public void writeString(String string, boolean append, String charset) {
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}

	@Override
	public Writer writer(boolean append) {
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}

	@Override
	public Writer writer(boolean append, String charset) {
		throw new RuntimeException("Can only write bytes (without append) for a encrypted file handle");
	}
}
