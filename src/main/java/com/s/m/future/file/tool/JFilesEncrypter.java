/*
 * Parses a byte key from the space-separated first argument, then walks the folder named by the
 * second argument and all its subfolders. Each regular file's contents are replaced with
 * JCryptoData.encodeFile of those contents and the key.
 */
package com.s.m.future.file.tool;

import com.s.m.future.crypto.JCryptoData;

import java.io.File;
import java.io.RandomAccessFile;

public class JFilesEncrypter
{
	public static void main(String[] args) throws Exception
	{
		if (args.length >= 2)
		{
			// Each token goes through Byte.parseByte, so it must be a decimal value in -128..127;
			// "1 2 3" yields a three-byte key.
			String[] part = args[0].split(" ");
			byte[] key = new byte[part.length];
			for (int i = 0; i < key.length; i++)
				key[i] = Byte.parseByte(part[i]);
			File folder = new File(args[1]);
			if (folder.exists() && folder.isDirectory())
				traverse(folder, key);
		}
		else
			System.out.println("Usage: <key> <folder>\n" + //
					"Example: \"1 2 3\" \"abc\\xyz\"");
	}

	private static void traverse(File folder, byte[] key) throws Exception
	{
		if (folder.isDirectory())
			for (File file : folder.listFiles())
			{
				if (file.isFile())
					encryptFile(file, key);
				else if (file.isDirectory())
					traverse(file, key);
			}
	}

	private static void encryptFile(File file, byte[] key) throws Exception
	{
		RandomAccessFile ra = new RandomAccessFile(file, "rw");
		byte[] tmp = new byte[(int) ra.length()];
		ra.read(tmp);
		byte[] bytes = new byte[tmp.length];

		bytes = JCryptoData.encodeFile(tmp, key);

		// Writing restarts at offset 0 so the encoded bytes overwrite the original ones in the
		// same file.
		ra.seek(0L);
		ra.write(bytes);

		ra.close();
		System.out.println("done: " + file.getCanonicalPath());
	}
}
