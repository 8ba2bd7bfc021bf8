/*
 * Animates an actor from wherever it stands when the action begins to a fixed end point, with the
 * same keep flags as MoveFromAction but applied to the end.
 */
package com.s.m.future.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Special version of MoveToAction from LibGDX.
 */
class MoveToAction extends TemporalAction {
	
	private float startX, startY, endX, endY;
	private boolean keepX, keepY;
	
	public MoveToAction (float endX, float endY, float duration) {
		this.endX = endX;
		this.endY = endY;
		setDuration(duration);
		keepX = false;
		keepY = false;
	}
	
	@Override
	protected void begin() {
		// With keepX set, endX becomes startX, so an actor at x 30 stays at x 30 for the whole
		// action.
		startX = actor.getX();
		startY = actor.getY();
		
		if (keepX) {
			endX = startX;
		}
		
		if (keepY) {
			endY = startY;
		}
	}
	
	public void setKeepX(boolean keepX) {
		this.keepX = keepX;
	}
	
	public void setKeepY(boolean keepY) {
		this.keepY = keepY;
	}
	
	@Override
	protected void update(float percent) {
		actor.setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
	
}
