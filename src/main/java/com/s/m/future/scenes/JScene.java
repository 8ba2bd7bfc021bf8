package com.s.m.future.scenes;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.resources.JResourceBag;

/**
 * An abstract represent a scene.
 * 
 *
 */
public abstract class JScene implements Disposable {

	/**
	 * Also read by JLoadingScene to report this scene's load progress.
	 */
	protected JResourceBag bag;
	/**
	 * Each scene owns its own multiplexer, created with the scene.
	 */
	JInputMultiplexer inputMultiplexer = new JInputMultiplexer();
	/**
	 * Null until a scene manager takes this scene. closeScene depends on it.
	 */
	JSceneManager sceneManager;

	protected SpriteBatch spriteBatch;

	public void addInputProcessorFirst(InputProcessor processor) {
		this.inputMultiplexer.addFirst(processor);
	}

	/**
	 * Appends the processor after existing ones, while addInputProcessorFirst inserts it before
	 * them.
	 */
	public void addInputProcessorLaft(InputProcessor processor) {
		this.inputMultiplexer.addLast(processor);
	}

	public boolean back() {
		return false;
	}

	/**
	 * Only a managed scene can close itself. Closing is delegated to its manager.
	 */
	public void closeScene() {
		if (this.sceneManager == null) {
			throw new RuntimeException("Can not close a scene that not be managed by any scene manager");
		}

		this.sceneManager.closeScene(this);
	}

	public abstract void create();

	@Override
	public abstract void dispose();

	public void focus() {
	}

	public JInputMultiplexer getJinputMultiplexer() {
		return this.inputMultiplexer;
	}

	public JSceneManager getSceneManager() {
		return this.sceneManager;
	}

	/**
	 * @return true if scene keep call {@link JScene#update(float)} even when it
	 *         lost focus
	 */
	public boolean isUpdateWhenLostFocus() {
		return false;
	}

	public void lostFocus() {
	}

	public void pause() {
	}

	public void removeAllInputProcessor() {
		this.inputMultiplexer.clear();
	}

	public void removeInputProcessor(InputProcessor processor) {
		this.inputMultiplexer.remove(processor);
	}

	public abstract void render();

	/**
	 * Return required additional resources if this scene need them after load
	 * 
	 * @return a ratio of 1 if have not. Ratio < 1 if this scene still needed more
	 *         than 100%
	 */
	public float requireAdditional(boolean checkOnly) {
		return 1;
	}

	/**
	 * Return a loading scene that required to deep loading current scene
	 * 
	 * @return a loading scene, or null if not
	 */
	public JLoadingScene requireLoadingScene() {
		return null;
	}

	/**
	 * Return the resources required by this scene
	 */
	public abstract JResourceBag requireResources();

	/**
	 * Called when resume scene
	 */
	public void resume() {
	}

	/**
	 * Return time to fully trans into this scene
	 * 
	 * @return time to full transition in this scene, in second. 0 means instant
	 */
	public float transitionIn() {
		return 0;
	}

	/**
	 * Return time to fully trans out of this scene
	 * 
	 * @return time to full transition out of this scene. in second. 0 means
	 * instant
	 */
	public float transitionOut() {
		return 0;
	}

	/**
	 * @param deltaTime time elapsed since last frame, in second
	 */
	public abstract void update(float deltaTime);

}
