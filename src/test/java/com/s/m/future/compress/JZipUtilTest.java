package com.s.m.future.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class JZipUtilTest {

	private static FileHandle zip(String name, String... entries) throws Exception {
		File file = new File("target/test-zip/" + name);
		file.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		for (String entry : entries) {
			out.putNextEntry(new ZipEntry(entry));
			out.write(("text of " + entry).getBytes("UTF-8"));
			out.closeEntry();
		}
		out.close();
		return new FileHandle(file);
	}

	@Test
	public void entriesAreExtractedAndOnesOutsideTheTargetRefused() throws Exception {
		FileHandle target = new FileHandle("target/test-zip/out");
		target.deleteDirectory();

		assertTrue(JZipUtil.unzip(zip("good.zip", "a.txt", "sub/b.txt"), target));
		assertEquals("text of a.txt", target.child("a.txt").readString());
		assertEquals("text of sub/b.txt", target.child("sub/b.txt").readString());

		assertFalse(JZipUtil.unzip(zip("evil.zip", "../evil.txt"), target));
		assertFalse(new File("target/test-zip/evil.txt").exists());
	}
}
