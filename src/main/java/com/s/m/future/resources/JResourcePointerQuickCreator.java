/*
 * Factory methods build JResourcePointer objects for common libGDX asset types, passing shared
 * loader parameters and this object as the post-processor. The constructor calls setupParameters,
 * which sets linear filtering everywhere and turns integer font positions on. When a pointer's
 * resource is loaded, postProcess applies texture filters to atlases and skins and applies the
 * integer-position flag to bitmap fonts, including those inside skins. TrueType font and texture
 * region pointers get composite path keys built with "::".
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTextureRegionLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.text.JText;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.Map;

public class JResourcePointerQuickCreator implements JResourcePointer.JResourceLoadedPostProcessor{
	
	/**
	 * These parameter objects are shared by reference with every pointer created, so changing a
	 * field later also affects pointers already made.
	 */
	protected BitmapFontLoader.BitmapFontParameter bitmapFontParameters;
	protected TextureLoader.TextureParameter textureParameters;
	protected JTextureRegionLoader.TextureRegionParameter textureRegionParameters;
	/**
	 * This parameter will be applied to all pointer of JTrueTypeFont
	 */
	protected boolean bitmapFontUseIntegerPostion;

	public JResourcePointerQuickCreator() {
		
		super();
		
		// Runs from the constructor, so a subclass override executes before that subclass's own
		// field initializers.
		setupParameters();
	}
	
	private JResourcePointer textureAtlas(String path, boolean longTerm
			, JResourcePointer.JResourcePointerUserDataCreator userDataCreator){
		
		return new JResourcePointer(TextureAtlas.class, path, null, longTerm, this, userDataCreator);
	}
	
	protected JResourcePointer MapTMX(String path, boolean longTerm){
		
		return new JResourcePointer(TiledMap.class, path, null, longTerm, this);
	}
	
	/**
	 * path is a String.format pattern filled with the index; for example "bg_%d.png" with length 3
	 * gives bg_0.png, bg_1.png and bg_2.png.
	 */
	protected JResourcePointer[] arrayTexture(String path, int length, boolean longTerm){
		
		JResourcePointer[] pointers = new JResourcePointer[length];
		for(int i = 0; i < length; i++){
			
			pointers[i] = texture(String.format(path, i), longTerm);
		}
		
		return pointers;
	}
	
	protected JResourcePointer fontBitmap(String path, boolean longTerm){
		
		return new JResourcePointer(BitmapFont.class, path, bitmapFontParameters, longTerm, this);
	}
	
	/**
	 * The key is built from path, "::" and fontSize, so one file at two sizes gives two pointers;
	 * flip, filters and the integer flag are copied at call time, with maxFilter used as the
	 * magnification filter.
	 */
	protected JResourcePointer fontTrueType(String path, int fontSize, String glyphs, boolean longTerm){
		
		return new JResourcePointer(JTrueTypeFont.class, JText.append(path, "::", fontSize)
				, new JTrueTypeFontLoader.JTrueTypeFontLoaderParameters(fontSize, glyphs, bitmapFontParameters.flip, bitmapFontUseIntegerPostion
						, bitmapFontParameters.minFilter, bitmapFontParameters.maxFilter)
				, longTerm, this);
	}
	
	/**
	 * Not long-term.
	 */
	protected JResourcePointer particle(String path){
		
		return new JResourcePointer(ParticleEffect.class, path, null, false, this);
	}
	
	protected JResourcePointer particle(String path, boolean longTerm){
		
		return new JResourcePointer(ParticleEffect.class, path, null, longTerm, this);
	}

	/* (non-Javadoc)
	 * @see com.s.m.future.resources.JResourcePointer.JResourceLoadedPostProcessor#postProcess(java.lang.Object)
	 */
	@Override
	public void postProcess(Object resource) {
		
		// Chooses work by the runtime type of the resource; types not matched here, such as
		// Texture, Sound or TiledMap, pass through unchanged.
		if(resource instanceof TextureAtlas){

			for(Texture t : ((TextureAtlas)resource).getTextures()){
				
				t.setFilter(textureParameters.minFilter, textureParameters.magFilter);
			}
		}
		
		else if(resource instanceof BitmapFont){
			
			((BitmapFont)resource).setUseIntegerPositions(bitmapFontUseIntegerPostion);
		}
		
		else if(resource instanceof Skin){
			
			// Atlas pages get the texture filters first, then font pages get the bitmap font
			// filters, so any texture shared by both ends up with the font filters.
			Skin skin = (Skin)resource;
			for(Texture t : skin.getAtlas().getTextures()){
				
				t.setFilter(textureParameters.minFilter, textureParameters.magFilter);
			}
			for(BitmapFont f : skin.getAll(BitmapFont.class).values()){
				
				f.setUseIntegerPositions(bitmapFontUseIntegerPostion);
				TextureRegion[] regions = f.getRegions();
				for(TextureRegion region : regions){
					
					region.getTexture().setFilter(bitmapFontParameters.minFilter, bitmapFontParameters.maxFilter);
				}
			}
		}
	}
	
	/**
	 * Use FreeTypefont and Skin need some parameters
	 */
	protected void setupParameters(){
		
		// All three parameter sets use Linear filtering for both minification and magnification.
		textureParameters = new TextureLoader.TextureParameter();
		textureParameters.minFilter = Texture.TextureFilter.Linear;
		textureParameters.magFilter = Texture.TextureFilter.Linear;
		
		textureRegionParameters = new JTextureRegionLoader.TextureRegionParameter();
		textureRegionParameters.minFilter = Texture.TextureFilter.Linear;
		textureRegionParameters.magFilter = Texture.TextureFilter.Linear;
		
		bitmapFontParameters = new BitmapFontLoader.BitmapFontParameter();
		bitmapFontParameters.minFilter = Texture.TextureFilter.Linear;
		bitmapFontParameters.maxFilter = Texture.TextureFilter.Linear;
		
		// On by default; postProcess reads it each time a resource loads, while fontTrueType
		// copies it at creation.
		bitmapFontUseIntegerPostion = true;
	}
	
	/**
	 * Not long-term, and it passes no loader parameters.
	 */
	protected JResourcePointer skin(String path){
		
		return new JResourcePointer(Skin.class, path, null, false, this);
	}
	
	/**
	 * The fonts map goes into the loader parameters together with a null first argument.
	 */
	protected JResourcePointer skinWithTrueTypeFont(String jsonPath, Map<String, JResourcePointer> fonts
			, boolean longTerm){
		
		return new JResourcePointer(JSkinWithTrueTypeFonts.class, jsonPath
				, new JSkinWithTrueTypeFontsLoader.JSkinWithTrueTypeFontsLoaderParameters(null, fonts)
				, longTerm, this);
	}
	
	protected JResourcePointer sound(String path, boolean longTerm){
		
		return new JResourcePointer(Sound.class, path, null, longTerm, this);
	}
	
	protected JResourcePointer texture(String path){
		
		return texture(path, false);
	}
	
	protected JResourcePointer texture(String path, boolean longTerm){
		
		return new JResourcePointer(Texture.class, path, textureParameters, longTerm, this);
	}
	
	/**
	 * userDataClass needs a public constructor that takes a TextureAtlas, since getConstructor
	 * finds only public ones; if construction fails, the stack trace is printed and the user data
	 * stays null.
	 */
	protected JResourcePointer textureAtlas(String path, boolean longTerm, final Class<?> userDataClass){
		
		return textureAtlas(path, longTerm, userDataClass == null ? null : new JResourcePointer.JResourcePointerUserDataCreator() {
			
			@Override
			public Object create(Object resource) {
				
				try {
					
					return userDataClass.getConstructor(TextureAtlas.class).newInstance((TextureAtlas)resource);
				} 
				
				catch (Exception e) {
					
					e.printStackTrace();
				}
				
				return null;
			}
		});
	}
	
	protected JResourcePointer textureRegion(String path){
		
		return textureRegion(path, false);
	}
	
	/**
	 * The key is built from path and "::" through JText.appendTmp, and the pointer gets the shared
	 * textureRegionParameters.
	 */
	protected JResourcePointer textureRegion(String path, boolean longTerm){
		
		return new JResourcePointer(TextureRegion.class
				, JText.appendTmp(path, "::")
				, textureRegionParameters, longTerm, this);
	}
}
