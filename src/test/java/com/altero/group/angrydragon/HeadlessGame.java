package com.altero.group.angrydragon;

import com.altero.group.common.G;
import com.altero.group.common.NativeFlatform;
import com.altero.group.common.RunSpecific;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.s.m.future.scenes.JScene;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests: runs the real game without a window. GL answers defaults, audio is
 * silent, frames advance by a fixed time, and files are the desktop ones (assets on the class path).
 */
public class HeadlessGame {

	public static final float FRAME = 1 / 30f;

	public final AngryDragon game;

	public HeadlessGame(NativeFlatform platform) {
		GdxNatives.load();
		final AtomicInteger ids = new AtomicInteger(1);
		GL10 gl = proxy(GL10.class, (p, m, a) -> {
			if (m.getName().equals("glGenTextures")) {
				IntBuffer buffer = (IntBuffer) a[1];
				for (int i = 0; i < (Integer) a[0]; i++) buffer.put(buffer.position() + i, ids.getAndIncrement());
			}
			return null;
		});
		Gdx.gl = Gdx.gl10 = gl;
		Gdx.gl20 = null;
		Gdx.files = new LwjglFiles();
		Gdx.graphics = proxy(Graphics.class, (p, m, a) -> switch (m.getName()) {
			case "getWidth" -> 960;
			case "getHeight" -> 640;
			case "getDeltaTime", "getRawDeltaTime" -> FRAME;
			case "getGL10", "getGLCommon" -> gl;
			case "getType" -> Graphics.GraphicsType.LWJGL;
			default -> null;
		});
		Gdx.app = proxy(Application.class, (p, m, a) -> switch (m.getName()) {
			case "getType" -> Application.ApplicationType.Desktop;
			case "postRunnable" -> { ((Runnable) a[0]).run(); yield null; }
			case "log", "error", "debug" -> { System.out.println(a[0] + ": " + a[1]); yield null; }
			default -> null;
		});
		Gdx.input = proxy(Input.class, (p, m, a) -> null);
		Gdx.audio = proxy(Audio.class, (p, m, a) -> switch (m.getName()) {
			case "newSound" -> proxy(Sound.class, (p2, m2, a2) -> null);
			case "newMusic" -> proxy(Music.class, (p2, m2, a2) -> null);
			default -> null;
		});
		// Each game here starts as in a new process, with G's first values.
		G.isInitUiFacetory = true;
		G.uiTutorial = null;
		G.config = null;
		G.update = true;
		G.isSaveMe = false;
		game = new AngryDragon(platform);
		game.create();
		// The init thread runs in real time: wait for it, so that frame budgets hold on slow machines.
		for (long end = System.currentTimeMillis() + 120000; !game.isStartGame && System.currentTimeMillis() < end;) {
			sleep(10);
		}
		game.resize(960, 640);
	}

	public HeadlessGame() {
		this(new NativeFlatform(RunSpecific.Platform.Desktop));
	}

	/**
	 * Renders frames until the scene manager holds a scene of the class, at most for the seconds
	 * given, of game time and of real time both (scenes' assets load in real time).
	 */
	public boolean runUntil(Class<? extends JScene> scene, float seconds) {
		return runUntil(() -> G.sceneManager != null && G.config != null && G.sceneManager.containsSceneOfClass(scene), seconds);
	}

	/** Renders frames until the condition holds, at most for the seconds given, of game and of real time. */
	public boolean runUntil(BooleanSupplier condition, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		for (float t = 0; t < seconds || System.currentTimeMillis() < end; t += FRAME) {
			if (condition.getAsBoolean()) return true;
			frame();
		}
		return false;
	}

	public void run(float seconds) {
		for (float t = 0; t < seconds; t += FRAME) frame();
	}

	public void frame() {
		game.render();
		sleep(2);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The scene of that class the scene manager holds, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends JScene> T scene(Class<T> type) {
		for (JScene scene : (List<JScene>) field(G.sceneManager, "scenes")) {
			if (scene.getClass() == type) return (T) scene;
		}
		return null;
	}

	/** Reads a field of an object, declared in its class or a superclass. */
	public static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/**
	 * Taps, through the game's input, the centre of the first visible button of the scene's stages
	 * that shows the region: the way a player's finger reaches it.
	 */
	public void tap(JScene scene, TextureRegion region) {
		for (Class<?> c = scene.getClass(); c != JScene.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() != Stage.class) continue;
				Stage stage = (Stage) field(scene, f.getName());
				Actor button = stage == null ? null : find(stage.getRoot(), region);
				if (button != null) {
					Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
					stage.stageToScreenCoordinates(at);
					tap((int) at.x, (int) at.y);
					return;
				}
			}
		}
		throw new AssertionError("no button shows " + region + " in " + scene);
	}

	/** Touches the screen at (x, y), y down, and lifts the finger a frame later. */
	public void tap(int x, int y) {
		G.inputMultiplexer.touchDown(x, y, 0, 0);
		frame();
		G.inputMultiplexer.touchUp(x, y, 0, 0);
		frame();
	}

	private static Actor find(Actor actor, TextureRegion region) {
		if (!actor.isVisible()) return null;
		if (actor instanceof Button && ((Button) actor).getStyle().up instanceof TextureRegionDrawable
				&& ((TextureRegionDrawable) ((Button) actor).getStyle().up).getRegion() == region) return actor;
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Actor found = find(child, region);
				if (found != null) return found;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			if (m.getDeclaringClass() == Object.class) {
				return switch (m.getName()) {
					case "equals" -> p == a[0];
					case "hashCode" -> System.identityHashCode(p);
					default -> type.getSimpleName();
				};
			}
			Object r = answer.invoke(p, m, a);
			if (r != null || !m.getReturnType().isPrimitive()) return r;
			Class<?> t = m.getReturnType();
			if (t == boolean.class) return false;
			if (t == void.class) return null;
			if (t == float.class) return 0f;
			if (t == double.class) return 0d;
			if (t == long.class) return 0L;
			if (t == char.class) return (char) 0;
			if (t == byte.class) return (byte) 0;
			if (t == short.class) return (short) 0;
			return 0;
		});
	}
}
