/*
 * Generates a bitmap font from a TrueType file through FreeType and wraps it as a JTrueTypeFont.
 * loadAsync creates the generator in the fontGenerator field from the part of the asset name
 * before the separator. loadSync then uses that generator to render glyphs at the requested size
 * and charset, filters the resulting textures and disposes the generator. The field carries state
 * from each loadAsync call to the matching loadSync call.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;
import com.s.m.future.resources.JTrueTypeFont;

@SuppressWarnings("rawtypes")
public class JTrueTypeFontLoader extends
		AsynchronousAssetLoader<JTrueTypeFont, JTrueTypeFontLoader.JTrueTypeFontLoaderParameters> {

	public static class JTrueTypeFontLoaderParameters extends AssetLoaderParameters<JTrueTypeFont> {
		public final int fontSize;
		public final String charset;
		public final boolean flip;

		public final boolean useIntegerPosition;

		public final Texture.TextureFilter minFilter, magFilter;

		public JTrueTypeFontLoaderParameters(int fontSize, String charset, boolean flip,
				boolean useIntegerPosition, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
			this.fontSize = fontSize;
			this.charset = charset;
			this.flip = flip;
			this.useIntegerPosition = useIntegerPosition;
			this.minFilter = minFilter;
			this.magFilter = magFilter;
		}
	}

	public static final String SPEPARATOR = "::";

	private FreeTypeFontGenerator fontGenerator;

	public JTrueTypeFontLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
			JTrueTypeFontLoaderParameters parameter) {
		// The font has no other assets to wait for, so nothing is queued.
		return null;

	}

	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file,
			JTrueTypeFontLoaderParameters parameter) {

		// Text after the separator is dropped, so fonts/a.ttf::24 and fonts/a.ttf::32 read the
		// same file while the manager keeps them as separate assets.
		String imagePath = fileName.split(SPEPARATOR)[0];
		fontGenerator = new FreeTypeFontGenerator(resolve(imagePath));
	}

	@Override
	public JTrueTypeFont loadSync(AssetManager manager, String fileName, FileHandle file,
			JTrueTypeFontLoaderParameters parameter) {

		try {
			// Checked inside the try so the generator made in loadAsync is still disposed when
			// parameters are missing.
			if (parameter == null) {
				throw new RuntimeException("JTrueTypeFont must be load with parameters");
			}

			FreeTypeFontGenerator.FreeTypeBitmapFontData bitmapFontData = fontGenerator.generateData(parameter.fontSize,
					parameter.charset, parameter.flip);
			JTrueTypeFont result = new JTrueTypeFont(bitmapFontData, bitmapFontData.getTextureRegions(),
					parameter.useIntegerPosition);

			// Filters are set per texture page, so a font whose glyphs span several pages gets
			// every page filtered.
			for (TextureRegion texReg : result.getRegions()) {

				texReg.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
			}

			return result;
		} finally {
			// The generator is no longer needed once loading ends. The textures stay owned by the
			// result.
			if (fontGenerator != null) {
				fontGenerator.dispose();
				fontGenerator = null;
			}
		}
	}

}
