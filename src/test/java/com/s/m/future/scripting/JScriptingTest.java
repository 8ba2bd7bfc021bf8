package com.s.m.future.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.s.m.future.file.JFileHandle;

import org.junit.Test;

public class JScriptingTest {

	@Test
	public void chunksRunAndModulesLoadOnceFromTheFolder() {
		Gdx.files = new LwjglFiles();
		FileHandle folder = Gdx.files.local("target/test-scripts");
		folder.deleteDirectory();
		folder.child("ui/menu.lua").writeString("loads = (loads or 0) + 1\nreturn { title = 'Menu' }", false);
		folder.child("loop/a.lua").writeString("return require('loop.b')", false);
		folder.child("loop/b.lua").writeString("return require('loop.a')", false);
		JScripting scripting = new JScripting(JFileHandle.localResolver(null), "target/test-scripts/");

		assertEquals(5, scripting.execute("return 2 + 3").toint());
		assertEquals("Menu", scripting.require("ui.menu").get("title").tojstring());
		assertEquals("Menu", scripting.execute("return require('ui.menu').title").tojstring());
		assertEquals(1, scripting.getLuaGlobals().get("loads").toint());

		try {
			scripting.require("loop.a");
			fail("a require loop must be refused");
		} catch (RuntimeException e) {
			assertEquals("Lua script loop require is not allowed", e.getMessage());
		}
	}
}
