/*
 * Chains libGDX input processors: each event is offered to the stored processors from the end of
 * the array toward index 0. It stops at the first processor that returns true, which is then also
 * the return value. Because addFirst appends and addLast inserts at index 0, the processor from
 * the latest addFirst is asked first and the one from the latest addLast is asked last.
 */
package com.s.m.future.input;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;

public class JInputMultiplexer implements InputProcessor
{
	/**
	 * Starts with capacity 4; the array grows as processors are added.
	 */
	private Array<InputProcessor> processors = new Array<>(4);

	public void addFirst(InputProcessor inputProcessor)
	{
		processors.add(inputProcessor);
	}

	public void addLast(InputProcessor inputProcessor)
	{
		processors.insert(0, inputProcessor);
	}

	public void clear()
	{
		processors.clear();
	}

	public boolean keyDown(int keycode)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyDown(keycode)) return true;
		return false;
	}

	public boolean keyTyped(char character)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyTyped(character)) return true;
		return false;
	}

	public boolean keyUp(int keycode)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).keyUp(keycode)) return true;
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).mouseMoved(screenX, screenY)) return true;
		return false;
	}

	public void remove(InputProcessor processor)
	{
		// Matches by identity rather than equals and removes only the first occurrence.
		processors.removeValue(processor, true);
	}

	public boolean scrolled(int amount)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).scrolled(amount)) return true;
		return false;
	}

	public int size()
	{
		return processors.size;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchDown(screenX, screenY, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchDragged(screenX, screenY, pointer)) return true;
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		for (int i = processors.size - 1; i >= 0; i--)
			if (processors.get(i).touchUp(screenX, screenY, pointer, button)) return true;
		return false;
	}
}
