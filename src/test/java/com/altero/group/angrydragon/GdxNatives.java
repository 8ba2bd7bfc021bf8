package com.altero.group.angrydragon;

import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;

/**
 * The host's part for tests: loads libGDX's natives. libGDX 0.9.9 ships them for x86 and x86_64 only; on
 * Arm (aarch64) this loads the adapter that the pom's arm64 profile builds from src/test/c/gdx099-arm64.c,
 * which brings libGDX 1.11.0's libgdxarm64.so with it.
 */
final class GdxNatives {

	static void load() {
		if ("aarch64".equals(System.getProperty("os.arch"))) {
			System.load(new File("target/gdx-arm64/libgdx099arm64.so").getAbsolutePath());
		} else {
			GdxNativesLoader.load();
		}
	}
}
