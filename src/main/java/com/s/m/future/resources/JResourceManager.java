/*
 * Loads resources for bags, with reference counting over a libGDX AssetManager. createBag counts
 * pointers that are already loaded and queues the rest, asking the AssetManager to load a path
 * only for its first waiting request; bags still loading wait in toLoad. Each update advances the
 * AssetManager and resolves pointers bag by bag in queue order. Releasing a bag drops its counts
 * and unloads resources nobody uses, except long-term ones, which stay until
 * releaseLongTermResources.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.file.JFileHandle;
import com.s.m.future.resources.loader.JSkinWithTrueTypeFontsLoader;
import com.s.m.future.resources.loader.JTextureRegionLoader;
import com.s.m.future.resources.loader.JTrueTypeFontLoader;
import com.s.m.future.ui.element.JSkinWithTrueTypeFonts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class JResourceManager implements Disposable {
    private static int nextManagerID = 1;

    protected final AssetManager assetManager;
    protected final FileHandleResolver resolver;
    protected final JResourceRedirector resourceRedirector;
    /**
     * Per-instance id drawn from a static counter.
     */
    final int managerID = nextManagerID++;
    /**
     * Long-term pointers whose count reached zero; they stay loaded until
     * releaseLongTermResources.
     */
    private final Set<JResourcePointer> longTermPointers;
    /**
     * Bags still loading, in the order they were queued; update completes them first to last.
     */
    private final ArrayList<JResourceBag> toLoad;

    public JResourceManager() {
        this((byte[]) null, (JResourceRedirector) null);
    }

    public JResourceManager(FileHandleResolver resolver) {
        this(resolver, null);
    }

    public JResourceManager(FileHandleResolver resolver, JResourceRedirector redirector) {
        this.resolver = resolver;
        this.resourceRedirector = redirector;
        this.assetManager = new AssetManager(this.resolver);
        this.assetManager.setLoader(JTrueTypeFont.class, new JTrueTypeFontLoader(this.resolver));
        this.assetManager.setLoader(JSkinWithTrueTypeFonts.class, new JSkinWithTrueTypeFontsLoader(this.resolver));
        // TextureRegion and TiledMap loads also resolve their files through this resolver.
        this.assetManager.setLoader(TextureRegion.class, new JTextureRegionLoader(this.resolver));
        this.assetManager.setLoader(TiledMap.class, new TmxMapLoader(this.resolver));
        this.toLoad = new ArrayList<JResourceBag>();
        this.longTermPointers = new HashSet<JResourcePointer>();
    }

    public JResourceManager(byte[] pathesAndOffsets) {
        this(pathesAndOffsets, null);
    }

    public JResourceManager(byte[] pathesAndOffsets, JResourceRedirector redirector) {
        this(JFileHandle.internalResolver(pathesAndOffsets), redirector);
    }

    public JResourceBag add(JResourcePointerContainer container) {
        return this.add(container.list);
    }

    public JResourceBag add(ArrayList<JResourcePointer> pointers) {
        return this.createBag(null, pointers);
    }

    public JResourceBag add(JResourcePointer... list) {
        if (list.length != 0) {
            ArrayList<JResourcePointer> listConverted = new ArrayList<JResourcePointer>();
            for (JResourcePointer pointer : list) {
                listConverted.add(pointer);
            }
            return this.add(listConverted);
        } else {
            // An empty call yields an empty bag, which createBag marks available at once because 0
            // of 0 pointers are loaded.
            return this.add(new ArrayList<JResourcePointer>());
        }
    }

    public JResourceBag append(JResourceBag bag, JResourcePointerContainer container) {
        return this.createBag(bag, container.list);
    }

    protected JResourceBag createBag(JResourceBag bag, ArrayList<JResourcePointer> pointers) {
        if (bag == null) {
            bag = new JResourceBag(this, pointers);
        } else {
            bag.append(this, pointers);
        }
        int len = pointers.size();
        int available = 0;
        for (int id = 0; id < len; id++) {
            JResourcePointer pointer = pointers.get(id);
            if (pointer.isAvailable()) {
                pointer.increaseRefCount(this);
                available++;
            } else {
                // Redirection is tried once per pointer; a redirect that yields no existing file
                // keeps the original path.
                if (!pointer.isPathCorrected()) {
                    if (this.resourceRedirector != null) {
                        FileHandle file = this.resolver.resolve(pointer.getOriginalPath());
                        file = this.resourceRedirector.redirect(this.resolver, file);
                        if (file != null && file.exists()) {
                            pointer.setPath(file.path());
                        }
                    }
                    pointer.setPathCorrected(true);
                }
                // Only the first waiting request queues the load; later requests just raise the
                // preload count.
                if (pointer.getRefCountPreload() == 0) {
                    this.assetManager.load(pointer.getPath(), (Class) pointer.getType(), (AssetLoaderParameters) pointer.getParameters());
                }
                pointer.increaseRefCountPreload(this);
            }
        }
        // A bag already in the queue stays there even if these new pointers are all loaded, so it
        // keeps its place in order.
        if (available == pointers.size() && !this.toLoad.contains(bag)) {
            bag.available |= true;
        } else {
            bag.available = false;
            if (!this.toLoad.contains(bag)) {
                this.toLoad.add(bag);
            }
        }
        return bag;
    }

    @Override
    public void dispose() {
        this.assetManager.dispose();
    }

    void release(JResourceBag bag) {
        int len = bag.list.size();
        for (int id = 0; id < len; ++id) {
            JResourcePointer pointer = bag.list.get(id);
            pointer.decreaseRefCount(this);
            // At zero, ordinary resources unload now, while long-term ones are parked for a later
            // sweep.
            if (pointer.getRefCount() == 0) {
                if (!pointer.isLongTerm()) {
                    this.unload(pointer);
                } else {
                    this.longTermPointers.add(pointer);
                }
            }
        }
    }

    public int releaseLongTermResources() {
        int rs = 0;
        // Parked pointers that gained references again are only dropped from the set, not
        // unloaded; the return value counts unloads.
        for (JResourcePointer pointer : this.longTermPointers) {
            if (pointer.getRefCount() == 0) {
                rs++;
                this.unload(pointer);
            }
        }
        this.longTermPointers.clear();
        return rs;
    }

    void unload(JResourcePointer pointer) {
        this.assetManager.unload(pointer.getPath());
        // Clears the pointer's manager and resource after its path is unloaded.
        pointer.set(null, null);
    }

    boolean update(JResourceBag bag) {
        // Throws when no bag is queued; JResourceBag.update calls this only while its bag is not
        // available.
        if (this.toLoad.size() == 0) {
            throw new RuntimeException("There is no bag in list to load");
        } else {
            this.assetManager.update();
            int bagCount = this.toLoad.size();
            // Bags finish strictly in queue order: with toLoad holding A then B, update(B) returns
            // false while any pointer of A is still loading, even if B's resources are ready.
            for (int bagID = 0; bagID < bagCount; bagID++) {
                JResourceBag curBag = this.toLoad.get(bagID);
                for (int ptrID = 0, len = curBag.list.size(); ptrID < len; ptrID++) {
                    JResourcePointer pointer = curBag.list.get(ptrID);
                    if (!pointer.isAvailable()) {
                        if (!this.assetManager.isLoaded(pointer.getPath())) {
                            // stop at the first bag that is still loading
                            return false;
                        } else {
                            // Loaded pointers are resolved as they are reached, even in bags
                            // queued ahead of the one asked about.
                            pointer.set(this, this.assetManager.get(pointer.getPath()));
                        }
                    }
                }
                if (curBag == bag) {
                    this.toLoad.remove(bagID);
                    return true;
                }
            }
            // Reached when every queued bag is resolved but the given bag is not in the queue.
            return false;
        }
    }

}
