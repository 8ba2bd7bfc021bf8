/*
 * Keeps process-wide shared objects in public static fields so any class can reach them without
 * passing references around: resource and scene managers, the code executor, render objects, input
 * multiplexer, background executor, the player Config with its saver, and a few run-state flags.
 * Fields without an initializer are null until some code assigns them, so callers depend on
 * startup having set them first.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.altero.group.angrydragon.scene.JGUITutorial;
import com.altero.group.angrydragon.specific.EffectManager;
import com.altero.group.angrydragon.specific.LevelValues;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.localsaving.JLocalSaver;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.scenes.JSceneManager;

import java.util.Random;
import java.util.concurrent.ExecutorService;

public class G {
	
	/**
	 * Seeded from the current time, so each run produces a different sequence.
	 */
	public static Random rand = new Random(System.currentTimeMillis());
	
	public static T t;
	public static R r;
	
	public static JResourceManager resourceManager;
	
	public static JSceneManager sceneManager;
	
	public static UIFactory uiFactory = null;
	
	public static JCodeExecutor codeExecutor;
	public static ShapeRenderer shapeRenderer = null;
	public static OrthographicCamera camera = null;
	public static Config config;
	/**
	 * Typed to Config, so it loads and saves the same kind of object held in config.
	 */
	public static JLocalSaver<Config> configSaver;
	
	public static JInputMultiplexer	inputMultiplexer;
	
	public static boolean update=true;
	public static boolean stopupdatebg=false;
	public static boolean isSaveMe=false;
	
	public static SpriteBatch spriteBatch=null;
	public static ExecutorService backgroundExecutorService; 
	public static NativeFlatform flatformNative;
	
	public static boolean isInitUiFacetory=true;
	
	public static LevelValues levelVaules=null;
	public static EffectManager effManager;
	public static JGUITutorial uiTutorial;

	public static RunSpecific runSpecific;
	
	
}
