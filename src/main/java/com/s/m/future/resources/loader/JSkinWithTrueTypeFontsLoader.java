/*
 * Builds a JSkinWithTrueTypeFonts through the asset manager from a skin file, a texture atlas and
 * TrueType fonts described by the loader parameters. getDependencies queues the atlas and one
 * JTrueTypeFont per font map value, so the manager has loaded them before loadSync runs. loadAsync
 * does no work, and loadSync fetches the loaded atlas and a font and builds the skin on the
 * synchronous loading thread.
 */
package com.s.m.future.resources.loader;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.resources.JTrueTypeFont;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.Map;

/**
 * Loads assets as an instance of {@link JSkinWithTrueTypeFonts}
 *
 */
@SuppressWarnings("rawtypes")
public class JSkinWithTrueTypeFontsLoader extends

AsynchronousAssetLoader<JSkinWithTrueTypeFonts, JSkinWithTrueTypeFontsLoader.JSkinWithTrueTypeFontsLoaderParameters> {

    /**
     * Required for every load: getDependencies throws when it is null, and loadSync reads its
     * fields without checking them.
     */
    public static class JSkinWithTrueTypeFontsLoaderParameters extends AssetLoaderParameters<JSkinWithTrueTypeFonts> {
        /** Use if atlas path not same with skin file path */
        public final String textureAtlasPath;

        /**
         * Each value's path and parameters become a JTrueTypeFont dependency; the keys are not
         * read by this loader.
         */
        public final Map<String, JResourcePointer> fontMap;

        /**
         * @param fontMap map contains key, path, parameter.
         */
        public JSkinWithTrueTypeFontsLoaderParameters(String textureAtlasPath, Map<String, JResourcePointer> fontMap) {
            this.textureAtlasPath = textureAtlasPath;
            this.fontMap = fontMap;
        }
    }

    public JSkinWithTrueTypeFontsLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
            JSkinWithTrueTypeFontsLoaderParameters parameter) {
        if (parameter == null) {
            throw new RuntimeException("JSkinWithTrueTypeFonts must be load with parameters");
        }
        Array<AssetDescriptor> deps = new Array<AssetDescriptor>();

        String atlasPath = parameter.textureAtlasPath != null ? parameter.textureAtlasPath
                : file.pathWithoutExtension() + ".atlas";
        deps.add(new AssetDescriptor<TextureAtlas>(atlasPath, TextureAtlas.class));

        for (JResourcePointer fontPointer : parameter.fontMap.values()) {
            deps.add(new AssetDescriptor<JTrueTypeFont>(fontPointer.getPath(), JTrueTypeFont.class, (AssetLoaderParameters) fontPointer
                    .getParameters()));
        }
        return deps;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file,
            JSkinWithTrueTypeFontsLoaderParameters parameter) {
        // do nothing
    }

    @Override
    public JSkinWithTrueTypeFonts loadSync(AssetManager manager, String fileName, FileHandle file,
            JSkinWithTrueTypeFontsLoaderParameters parameter) {

        String atlasPath = parameter.textureAtlasPath != null ? parameter.textureAtlasPath
                : file.pathWithoutExtension() + ".atlas";
        TextureAtlas atlas = manager.get(atlasPath, TextureAtlas.class);

        // Only the path of the first value the font map's iterator yields is used for the skin
        // font; an empty map makes next() throw NoSuchElementException.
        JSkinWithTrueTypeFonts skin = new JSkinWithTrueTypeFonts(file, atlas, manager.get(
                parameter.fontMap.values().iterator().next().getPath(), JTrueTypeFont.class));

        return skin;
    }

}
