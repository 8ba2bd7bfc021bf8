/*
 * Animates an actor from a fixed start point back to wherever it stands when the action begins,
 * interpolating linearly in the eased percent that TemporalAction supplies.
 */
package com.s.m.future.ui.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** Moves an actor from a given position to its current position. */
class MoveFromAction extends TemporalAction {
	
	private float startX, startY, endX, endY;
	private boolean keepX, keepY;
	
	public MoveFromAction (float startX, float startY, float duration) {
		this.startX = startX;
		this.startY = startY;
		setDuration(duration);
		keepX = false;
		keepY = false;
	}
	
	@Override
	protected void begin() {
		// The end point is captured when the action starts, and a kept axis copies it into start,
		// so that axis never moves.
		endX = actor.getX();
		endY = actor.getY();
		
		if (keepX) {
			startX = endX;
		}
		
		if (keepY) {
			startY = endY;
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
