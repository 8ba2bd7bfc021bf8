/*
 * A BitmapFont subtype that passes font data, page regions and the integer-position flag unchanged
 * to BitmapFont.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class JTrueTypeFont extends BitmapFont{

	public JTrueTypeFont(BitmapFontData data, TextureRegion[] pageRegions, boolean integer) {
	
		super(data, pageRegions, integer);
	}
}
