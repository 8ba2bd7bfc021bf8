/*
 * Bundles an Animation with the width and height the image takes while it plays, plus a loop flag
 * that defaults to true; setLoop returns this for chaining.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.g2d.Animation;

public class DataAnimaton{
	public float w=0;
	public float h=0;
	public Animation animation;
	private boolean  isLoop = true ;

	public DataAnimaton(float w,float h,Animation animation){
		this.animation=animation;
		this.w=w;
		this.h=h;
	}

	public boolean isLoop() {
		return isLoop;
	}

	public DataAnimaton setLoop(boolean isLoop) {
		this.isLoop = isLoop;
		return this;
	}

	public void setMode(int mode) {
		this.animation.setPlayMode(mode);
	}
}
