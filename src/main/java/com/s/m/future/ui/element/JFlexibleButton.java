package com.s.m.future.ui.element;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.esotericsoftware.tablelayout.Cell;

import java.util.HashMap;
import java.util.Map;

/** Button with flexible children. */
public class JFlexibleButton extends Button {
	
	/** Reserved Id for text label. */
	public static final int LABEL_ID = -1;
	/** Reserved Id for icon. */
	public static final int ICON_ID = -2;
	
	protected Map<Integer, Actor> actorMap;
	
	public JFlexibleButton(ButtonStyle style) {
		super(style);
		actorMap = new HashMap<>();
	}
	
	/**
	 * Use {@link #LABEL_ID} for template-like operations.
	 */
	public Cell<?> addActorWithId(int id, Actor actor) {
		// Reusing an id replaces the map entry, but the earlier actor stays in the button's
		// layout.
		actorMap.put(id, actor);
		return add(actor);
	}
	
	/**
	 * Use {@link #LABEL_ID} for template-like operations.
	 * 
	 * @return null if no such actor exists.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Actor> T getActorById(int id, Class<T> actorClass) {
		// The cast is unchecked. A wrong actorClass fails later with ClassCastException at the
		// caller, not here.
		return (T) actorMap.get(id);
	}
	
	public Cell<?> getActorCellById(int id) {
		return getCell(getActorById(id, Actor.class));
	}
	
	public Map<Integer, Actor> getActorMap() {
		return actorMap;
	}
	
}
