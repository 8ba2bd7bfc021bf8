/*
 * Plays one of several frame animations on an Image, chosen by enum state from a map of
 * DataAnimaton entries. playAnimation switches the current animation, copies its loop flag and
 * size, and restarts the clock. act then advances stateTime each frame and shows the matching key
 * frame through one reused drawable.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;

public class JAnimatedImage extends Image {


	private TextureRegionDrawable textureRegionDrawable;
	public enum ANIMATION{
		IDEL,
		LEFT,
		RIGHT,
		JUM,
		DOWN,
		TOP,
		GO,
		DIE
	}

	protected Animation animation;
	protected ANIMATION annime =ANIMATION.IDEL;
	protected float stateTime;

	private HashMap<ANIMATION,DataAnimaton> listAnime =new HashMap<ANIMATION, DataAnimaton>();
	public int id=-1;
	private boolean loop=true;



	public JAnimatedImage() {
		textureRegionDrawable = new TextureRegionDrawable();
	}


	public JAnimatedImage(DataAnimaton data) {
		// Registers the data under IDEL and starts it, so this constructor shows frames from the
		// first act.
		setAnimation(ANIMATION.IDEL,data);
		stateTime = 0f;
		loop = data.isLoop();
		textureRegionDrawable = new TextureRegionDrawable();
	}



	private void setAnimation(JAnimatedImage.ANIMATION anime, DataAnimaton data) {
		addAnimation(anime,data);
		playAnimation(anime);

	}



	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime+=delta;

		if (animation!=null){
			// When loop is false, the key frame stays on the last frame once stateTime passes the
			// animation's length.
			TextureRegion texture = animation.getKeyFrame(stateTime, loop);
			textureRegionDrawable.setRegion(texture);
			setDrawable(textureRegionDrawable);
		}
	}


	public void addAnimation(ANIMATION id,DataAnimaton dataAnimation){
		// This replaces any entry for the same key, and the playing animation only changes on the
		// next playAnimation.
		listAnime.put(id, dataAnimation);
	}






	public int getFrame() {
		return animation.getKeyFrameIndex(stateTime);
	}



	public boolean isFinish() {
		return animation.isAnimationFinished(stateTime);
	}


	public ANIMATION isStatusPlay() {
		return annime;
	}


	public void playAnimation(JAnimatedImage.ANIMATION anime) {
		// An unregistered key leaves the current animation and state as they were.
		if (listAnime.containsKey(anime)){
			DataAnimaton dataAnimation=listAnime.get(anime);
			animation = dataAnimation.animation;
			loop = dataAnimation.isLoop();
			this.setSize(dataAnimation.w,dataAnimation.h);
			annime = anime;
			stateTime =0;
		}else{
			new Error(" Not contain animation "+anime);
		}

	}
}
