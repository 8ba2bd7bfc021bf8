package com.s.m.future.ui.creator;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Interface for creating dynamic actors.
 */
public interface JUiElementCreator<T extends Actor> {
	
	/**
	 * replicateStyle asks for a private copy of the style. The meaning of args depends on the
	 * implementation.
	 */
	public T create(boolean replicateStyle, Object... args);
	
}
