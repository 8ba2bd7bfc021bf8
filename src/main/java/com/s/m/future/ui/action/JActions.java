/*
 * Builds move actions for scene2d actors, adding move-from and single-axis moves to the stock
 * Actions factories. Each shorter overload delegates to the one taking an Interpolation and passes
 * linear. Every method builds a MoveFromAction or MoveToAction and sets its interpolation. For the
 * X or Y variants it also turns on the keep flag for the other axis, so that axis is read from the
 * actor when the action begins and stays where it is.
 */
package com.s.m.future.ui.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Extended version of Actions.
 */
public class JActions extends Actions {
	
	public static Action moveFrom(float x, float y, float duration) {
		return moveFrom(x, y, duration, Interpolation.linear);
	}
	
	public static Action moveFrom(float x, float y, float duration, Interpolation interpolation) {
		MoveFromAction moveFromAction = new MoveFromAction(x, y, duration);
		moveFromAction.setInterpolation(interpolation);
		return moveFromAction;
	}
	
	public static Action moveXFrom(float x, float duration) {
		return moveXFrom(x, duration, Interpolation.linear);
	}
	
	public static Action moveXFrom(float x, float duration, Interpolation interpolation) {
		// The 0 passed for y is never used, because keepY makes begin overwrite startY with the
		// actor's own y.
		MoveFromAction moveFromAction = new MoveFromAction(x, 0, duration);
		moveFromAction.setInterpolation(interpolation);
		moveFromAction.setKeepY(true);
		return moveFromAction;
	}
	
	public static Action moveXTo(float x, float duration) {
		return moveXTo(x, duration, Interpolation.linear);
	}
	
	public static Action moveXTo(float x, float duration, Interpolation interpolation) {
		MoveToAction moveFromAction = new MoveToAction(x, 0, duration);
		moveFromAction.setInterpolation(interpolation);
		moveFromAction.setKeepY(true);
		return moveFromAction;
	}
	
	public static Action moveYFrom(float y, float duration) {
		return moveYFrom(y, duration, Interpolation.linear);
	}
	
	public static Action moveYFrom(float y, float duration, Interpolation interpolation) {
		MoveFromAction moveFromAction = new MoveFromAction(0, y, duration);
		moveFromAction.setInterpolation(interpolation);
		moveFromAction.setKeepX(true);
		return moveFromAction;
	}
	
	public static Action moveYTo(float y, float duration) {
		return moveYTo(y, duration, Interpolation.linear);
	}
	
	public static Action moveYTo(float y, float duration, Interpolation interpolation) {
		// For example, moveYTo(200, 1) on an actor at (30, 10) ends at (30, 200) and is at (30,
		// 105) halfway through.
		MoveToAction moveToAction = new MoveToAction(0, y, duration);
		moveToAction.setInterpolation(interpolation);
		moveToAction.setKeepX(true);
		return moveToAction;
	}
	
}
