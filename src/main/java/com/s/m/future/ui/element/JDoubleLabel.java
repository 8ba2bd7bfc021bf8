/*
 * Draws a label twice: first a back copy offset by the style's backDx and backDy in backColor,
 * then the text in fontColor on top, like a drop shadow.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class JDoubleLabel extends Label {
	
	protected JDoubleLabelStyle style;
	
	public JDoubleLabel(CharSequence text, JDoubleLabelStyle style) {
		super(text, style);
		this.style = style;
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The position is shifted and then restored around the first draw, so the actor's stored
		// position is unchanged after draw, and its color is left at fontColor.
		setPosition(getX() + style.backDx, getY() + style.backDy);
		setColor(style.backColor);
		super.draw(batch, parentAlpha);
		
		setColor(style.fontColor);
		setPosition(getX() - style.backDx, getY() - style.backDy);
		super.draw(batch, parentAlpha);
	}
	
	public static class JDoubleLabelStyle extends LabelStyle {
		
		public Color backColor;
		public float backDx;
		public float backDy;
		
		public JDoubleLabelStyle(BitmapFont font, Color fontColor, Color backColor) {
			// The default offset puts the back copy 2 units right of the text and 2 units below
			// it.
			this(font, fontColor, backColor, 2f, -2f);
		}
		
		public JDoubleLabelStyle(BitmapFont font, Color fontColor, Color backColor, float backDx, float backDy) {
			super(font, fontColor);
			this.backColor = backColor;
			this.backDx = backDx;
			this.backDy = backDy;
		}
		
		public JDoubleLabelStyle(JDoubleLabelStyle source) {
			super(source);
			this.backColor = source.backColor;
			this.backDx = source.backDx;
			this.backDy = source.backDy;
		}
		
	}
}
