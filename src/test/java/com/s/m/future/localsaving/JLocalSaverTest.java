package com.s.m.future.localsaving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.localsaving.model.JLocalSaving;

import org.junit.Before;
import org.junit.Test;

public class JLocalSaverTest {

	private static final byte[] KEY = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };

	public static class Saving extends JLocalSaving {
		public int level;
		public String name = "Guest";
	}

	private FileHandle file;

	@Before
	public void setUp() {
		Gdx.files = new LwjglFiles();
		file = JFileHandle.local(KEY, "target/test-saves/config");
		file.parent().mkdirs();
		file.delete();
	}

	@Test
	public void savedDataReadsBackThroughTheEncryptedHandle() {
		JLocalSaver<Saving> saver = new JLocalSaver<Saving>(Saving.class, file);
		assertFalse(saver.load());
		saver.getData().level = 7;
		saver.getData().name = "Dragon";
		assertTrue(saver.save());
		assertFalse(new String(Gdx.files.local(file.path()).readBytes()).contains("Dragon"));

		JLocalSaver<Saving> again = new JLocalSaver<Saving>(Saving.class, JFileHandle.local(KEY, file.path()));
		assertTrue(again.load());
		assertEquals(7, again.getData().level);
		assertEquals("Dragon", again.getData().name);
	}

	@Test
	public void tamperedFileGivesFreshData() {
		JLocalSaver<Saving> saver = new JLocalSaver<Saving>(Saving.class, file);
		saver.load();
		saver.getData().level = 7;
		saver.save();
		byte[] raw = Gdx.files.local(file.path()).readBytes();
		raw[raw.length - 1] ^= 0x55;
		Gdx.files.local(file.path()).writeBytes(raw, false);

		JLocalSaver<Saving> again = new JLocalSaver<Saving>(Saving.class, JFileHandle.local(KEY, file.path()));
		assertFalse(again.load());
		assertEquals(0, again.getData().level);
	}
}
