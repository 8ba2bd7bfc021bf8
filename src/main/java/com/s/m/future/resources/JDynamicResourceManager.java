/*
 * Loads assets on demand through a libGDX AssetManager and caches them by resolved path. A name
 * passes through processName and, if a redirector is set, may be replaced by an existing
 * redirected file. get then blocks until the asset is loaded, while preload only queues it so
 * callers can drive loading with updatePreload and watch getPreloadRatio. Textures and bitmap
 * fonts receive linear-filter parameters, and custom loaders handle JTrueTypeFont and
 * JSkinWithTrueTypeFonts.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.HashMap;

public class JDynamicResourceManager implements Disposable {
    protected final AssetManager assetManager;
    protected final FileHandleResolver resolver;
    protected final HashMap<String, Object> loadedMap;
    protected final JResourceRedirector resourceRedirector;
    protected TextureLoader.TextureParameter textureParameters;
    protected BitmapFontLoader.BitmapFontParameter bitmapFontParameters;
    protected boolean bitmapFontUseIntegerPostion;

    public JDynamicResourceManager(FileHandleResolver resolver) {
        this(resolver, null);
    }

    public JDynamicResourceManager(FileHandleResolver resolver, JResourceRedirector redirector) {
        this.resolver = resolver;
        this.resourceRedirector = redirector;
        this.assetManager = new AssetManager(this.resolver);
        // Custom loaders must be registered before any load of these types is queued.
        this.assetManager.setLoader(JTrueTypeFont.class, new JTrueTypeFontLoader(this.resolver));
        this.assetManager.setLoader(JSkinWithTrueTypeFonts.class, new JSkinWithTrueTypeFontsLoader(this.resolver));
        this.loadedMap = new HashMap<String, Object>();

        // texture loader parameter
        this.textureParameters = new TextureLoader.TextureParameter();
        this.textureParameters.minFilter = Texture.TextureFilter.Linear;
        this.textureParameters.magFilter = Texture.TextureFilter.Linear;

        // bitmap loader parameter
        this.bitmapFontParameters = new BitmapFontLoader.BitmapFontParameter();
        this.bitmapFontParameters.minFilter = Texture.TextureFilter.Linear;
        this.bitmapFontParameters.maxFilter = Texture.TextureFilter.Linear;
        this.bitmapFontUseIntegerPostion = true;
    }

    /**
     * Falls back to the processed name whenever the redirect yields null or a file that does not
     * exist.
     */
    private String nameToPath(String name) {
        String rs = this.processName(name);
        if (this.resourceRedirector != null) {
            FileHandle file = this.resolver.resolve(rs);
            file = this.resourceRedirector.redirect(this.resolver, file);
            if (file != null && file.exists()) {
                rs = file.path();
            }
        }
        return rs;
    }

    @Override
    public void dispose() {
        this.assetManager.dispose();
        this.loadedMap.clear();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String name, Class<T> type) {
        String path = this.nameToPath(name);
        // The cache key is the final path, so two names redirected to the same file share one
        // object.
        Object rs = this.loadedMap.get(path);
        if (rs == null) {
            if (!this.assetManager.isLoaded(path)) {
                this.assetManager.load(path, type, this.getLoaderParameters(path, type));
                // finishLoading blocks and also completes every other queued preload, not just
                // this path.
                this.assetManager.finishLoading();
            }
            // An asset already loaded by an earlier preload is fetched without another load call.
            rs = this.assetManager.get(path, type);
            this.loadedMap.put(path, rs);
        }
        return (T) rs;
    }

    @SuppressWarnings("unchecked")
    protected <T> AssetLoaderParameters<T> getLoaderParameters(String path, Class<T> type) {
        if (type == Texture.class) {
            return (AssetLoaderParameters<T>) this.textureParameters;
        } else if (type == BitmapFont.class) {
            return (AssetLoaderParameters<T>) this.bitmapFontParameters;
        }
        // Other types get null, letting the registered loader use its defaults.
        return null;
    }

    public float getPreloadRatio() {
        return this.assetManager.getProgress();
    }

    public <T> boolean preload(String name, Class<T> type) {
        String path = this.nameToPath(name);
        boolean rs = false;
        // Returns true only when a load was newly queued; assets already cached or loaded yield
        // false.
        if (!this.loadedMap.containsKey(path) && !this.assetManager.isLoaded(path)) {
            this.assetManager.load(path, type, this.getLoaderParameters(path, type));
            rs = true;
        }
        return rs;
    }

    /**
     * Override hook to map names to paths; the base version returns the name unchanged.
     */
    protected String processName(String name) {
        return name;
    }

    public void unloadAll() {
        // Unlike dispose, clearing keeps the AssetManager usable for later loads.
        this.assetManager.clear();
        this.loadedMap.clear();
    }

    public void updatePreload() {
        this.assetManager.update();
    }
}
