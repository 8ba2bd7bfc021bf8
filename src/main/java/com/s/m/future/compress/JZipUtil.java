/*
 * Extracts each file entry of a zip archive into a destination folder, streaming entry data
 * through one 1024-byte buffer. Before writing, each entry's target path is checked by isInside.
 * Any exception is logged and makes unzip return false, and files already extracted stay in place.
 */
package com.s.m.future.compress;

import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.log.JLogger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class JZipUtil {

	private static final int TEMPORARY_BYTE_ARRAY_SIZE = 1024;

	public static boolean unzip(FileHandle zipFile, FileHandle dstFolder) {

		boolean ret = false;
		try {
			ZipInputStream zipStream = new ZipInputStream(zipFile.read());
			try {

			ZipEntry entry = zipStream.getNextEntry();

			byte data[] = new byte[TEMPORARY_BYTE_ARRAY_SIZE];
			while (entry != null) {
				if (!entry.isDirectory()) {

					FileHandle dstFile = dstFolder.child(entry.getName());
					// Canonical paths resolve "..", so an entry such as "../x" maps outside the
					// folder and aborts the whole extraction through the IOException handler.
					if (!isInside(dstFolder, dstFile)) {
						throw new IOException("Zip entry outside destination folder: " + entry.getName());
					}
					dstFile.parent().mkdirs();
					OutputStream stream = dstFile.write(false);
					try {

					int count;
					while ((count = zipStream.read(data)) != -1) {
						stream.write(data, 0, count);
					}

					} finally {
						stream.close();
					}
				}
				entry = zipStream.getNextEntry();
			}

			zipStream.closeEntry();
			ret = true;
			} finally {
				zipStream.close();
			}

		} catch (IOException e) {
			JLogger.error("Unzip io error", e);
		} catch (Exception e) {
			JLogger.error("Unzip error", e);
		}

		return ret;
	}

	private static boolean isInside(FileHandle folder, FileHandle file) throws IOException {
		String base = folder.file().getCanonicalPath();
		String target = file.file().getCanonicalPath();
		// The trailing separator stops a sibling such as /data/outer/f from matching the base
		// /data/out.
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return target.startsWith(base);
	}
}
