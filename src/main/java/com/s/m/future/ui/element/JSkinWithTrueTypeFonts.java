/*
 * A Skin that answers every BitmapFont request with its one font, whatever name is asked for, and
 * passes all other lookups to Skin.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.s.m.future.resources.JTrueTypeFont;

/** Skin with additional fonts. There is only one font per skin. */
public class JSkinWithTrueTypeFonts extends Skin {

	protected JTrueTypeFont font;

	public JSkinWithTrueTypeFonts(FileHandle skin, TextureAtlas atlas, JTrueTypeFont font) {
		super(atlas);
		// The font is set before load, so lookups made while the skin file is read already see it.
		this.font = font;
        load(skin);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get (String name, Class<T> type) {
		if (type == BitmapFont.class)
			return (T) font;
		return super.get(name, type);
	}

}
