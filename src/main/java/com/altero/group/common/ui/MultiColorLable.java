/*
 * Label that can draw parts of its text in different colours. Each colour range is kept in
 * insertion order and replayed onto a BitmapFontCache of the text. draw uses that cache only once
 * a range exists, otherwise it draws as a plain Label. setText and setPosition keep the cache in
 * step with the label.
 */
package com.altero.group.common.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.HashMap;

public class MultiColorLable extends Label {
	/**
	 * Keys run 0, 1, 2… in insertion order, so the map is read back like a list by index.
	 */
	private HashMap<Integer, AddColorText> moreColorText = new HashMap<Integer, MultiColorLable.AddColorText>();
	private BitmapFontCache bitmapCash;

	public MultiColorLable(CharSequence text, LabelStyle style) {
		super(text, style);
		bitmapCash = new BitmapFontCache(style.font);
		bitmapCash.setText(text, 0, 0);
	}

	// bein lớn hơn độ dai chuổi thì không thể vẽ màu
	public MultiColorLable addColor(Color color, int bein, int len) {
		// The third argument is stored and used as the end index of the range.
		moreColorText.put(moreColorText.size(), new AddColorText(color, bein,
				len));
		changeColor();
		return this;
	}

	public void changeColor() {
		// Rebuilds the glyphs at the current position and resets them all to white before
		// reapplying ranges, so a range added later overrides an earlier overlapping one.
		bitmapCash.setText(getText(), getX(), getY());
		bitmapCash.setColor(Color.WHITE);
		for (int i = 0; i < moreColorText.size(); i++) {
			AddColorText ac = moreColorText.get(i);
			bitmapCash.setColor(ac.getColor(), ac.getBein(), ac.getEnd());
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The cache draw receives only the batch, so parentAlpha is not applied in the coloured
		// case.
		if (bitmapCash != null && moreColorText.size() > 0) {
			bitmapCash.draw(batch);
		} else {
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the cache at the label's position, since draw renders the cache rather than the
		// label.
		bitmapCash.setPosition(x, y);
	}

	@Override
	public void setText(CharSequence text) {
		super.setText(text);
		changeColor();
	};

	/**
	 * @char {bein} bắt đầu đổi màu
	 * @char {end} kết thúc đổi màu
	 */
	private class AddColorText {
		private int begin = 0;
		private int end = 0;
		private Color color;

		public AddColorText(Color color, int bein, int end) {
			super();
			this.color = color;
			this.begin = bein;
			this.end = end;
		}

		public int getBein() {
			return begin;
		}

		public Color getColor() {
			return color;
		}

		public int getEnd() {
			return end;
		}
	}
}
