/*
 * Image that acts as a button: it shrinks to 0.8 scale while pressed, returns to full scale on
 * release and passes each click to an optional IClickListener. The origin is kept at the centre
 * after every size change, so the press scaling happens around the middle of the image.
 */
package com.altero.group.angrydragon.specific;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ScaleButton extends Image {

	public ScaleButton(TextureRegion region, final IClickListener run_) {
		super(region);
		// Centring the origin makes setScale shrink the image around its middle instead of its
		// bottom-left corner.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addClickListener(run_);
		EffectButton();
	}
	/**
	 * Called once from the constructor and again after every release; its body is empty here, so
	 * subclasses can override it to add an effect.
	 */
	public void EffectButton() {
		
	}
	public void addClickListener(final IClickListener run_) {
		addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A null listener is allowed; the click then only reaches the base ClickListener.
				if(run_ != null) {
					run_.click(ScaleButton.this);
				}
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Running actions are cleared first so that none of them overwrites the pressed
				// scale.
				clearActions();
				setScale(0.8f);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				 // Restores the full scale before EffectButton runs, so the effect starts from the
				 // normal size.
				 setScale(1f);
				 EffectButton();
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	public interface IClickListener{
		public void click(ScaleButton pine);
		
	}

	@Override
	public void setHeight(float height) {
		super.setHeight(height);
		setOriginY(height/2);
	}

	@Override
	public void setWidth(float width) {
		super.setWidth(width);
		setOriginX(width/2);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	
}
