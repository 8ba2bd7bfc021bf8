/*
 * Lets the asset manager load a TextureRegion either as a whole standalone texture or as a named
 * region inside a texture atlas, chosen by whether the asset name contains the separator.
 * getDependencies parses the name and stores the chosen dependency and region name in instance
 * fields. load reads them, applies the optional filter and clears them, so each load call depends
 * on the getDependencies call made just before it.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Allows asset manager to load {@link TextureRegion} directly from paths in
 * atlas like: <filePath>.atlas::<atlasRegionPath>
 * 
 * 
 */
public class JTextureRegionLoader extends SynchronousAssetLoader<TextureRegion, JTextureRegionLoader.TextureRegionParameter> {

    /**
     * The no-argument constructor defaults both minification and magnification to Nearest.
     */
    public static class TextureRegionParameter extends AssetLoaderParameters<TextureRegion> {
        public Texture.TextureFilter minFilter;
        public Texture.TextureFilter magFilter;

        public TextureRegionParameter() {
            this(Texture.TextureFilter.Nearest);
        }

        public TextureRegionParameter(Texture.TextureFilter filter) {
            this(filter, filter);
        }

        public TextureRegionParameter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
            this.minFilter = minFilter;
            this.magFilter = magFilter;
        }
    }

    public static final String SEPARATOR = "::";

    private AssetDescriptor<TextureAtlas> textureAtlasDep;
    private AssetDescriptor<Texture> textureDep;

    private String toFindInTextureAtlas;

    public JTextureRegionLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, TextureRegionParameter parameter) {
        Array<AssetDescriptor> deps = new Array<AssetDescriptor>();

        // For example textures/ui.atlas::button splits into an atlas dependency and region name
        // button, while textures/bg.png alone becomes a Texture dependency; any parts after the
        // second are ignored.
        String[] paths = fileName.split(SEPARATOR);
        if (paths.length == 1) {
            deps.add(textureDep = new AssetDescriptor<Texture>(resolve(paths[0]), Texture.class, null));
        } else if (paths.length > 1) {
            deps.add(textureAtlasDep = new AssetDescriptor<TextureAtlas>(resolve(paths[0]), TextureAtlas.class, null));
            toFindInTextureAtlas = paths[1];
        }

        return deps;
    }

    @Override
    public TextureRegion load(AssetManager assetManager, String fileName, FileHandle file, TextureRegionParameter parameter) {
        TextureRegion result;

        if (textureDep != null) {
            result = new TextureRegion(assetManager.get(textureDep));
        } else {
            result = assetManager.get(textureAtlasDep).findRegion(toFindInTextureAtlas);
            if (result == null) {
                throw new RuntimeException("Texture atlas is loaded but can not found correct region.");
            }
        }

        // The filter is set on the backing texture, so it affects every region sharing that
        // texture, not just this one; with no parameter the texture keeps its current filter.
        if (parameter != null) {
            result.getTexture().setFilter(parameter.minFilter, parameter.magFilter);
        }

        // Reset so the next getDependencies call starts clean; a leftover textureDep would
        // otherwise send a later atlas name down the texture branch.
        textureDep = null;
        textureAtlasDep = null;
        toFindInTextureAtlas = null;

        return result;
    }

}
