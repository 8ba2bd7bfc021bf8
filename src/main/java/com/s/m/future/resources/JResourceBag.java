/*
 * Holds resource pointers requested together from one JResourceManager and hands out their
 * resources. The manager sets available once every pointer is resolved; until then update and
 * finishLoading drive loading. get checks availability, membership and pointer state before
 * returning a resource. Disposing releases the bag's references back to its manager exactly once.
 */
package com.s.m.future.resources;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JResourceBag implements Disposable {
    private static int nextBagId = 1;

    protected final ArrayList<JResourcePointer> list = new ArrayList<JResourcePointer>();
    private final JResourceManager manager;
    /**
     * Unique per bag, drawn from a static counter; pointers remember the last bag that read them.
     */
    private final int bagId = nextBagId++;
    private boolean disposed;
    boolean available;

    JResourceBag(JResourceManager manager, List<JResourcePointer> list) {
        this.manager = manager;
        this.list.addAll(list);
        this.available = true;
        this.disposed = false;
    }

    private void checkPointer(JResourcePointer pointer) {
        if (!this.available) {
            throw new RuntimeException("Bag is not available");
        }
        // A pointer already stamped with this bag's id skips the linear contains scan on repeat
        // reads.
        if (pointer.getLastestUsedBagId() != this.bagId && !this.list.contains(pointer)) {
            throw new RuntimeException("Can not get resource that not added to bag");
        }
        pointer.setLastestUsedBagId(this.bagId);
        if (!pointer.isAvailable()) {
            throw new RuntimeException("Resource is not load or disposed outside the bag.");
        }
    }

    void append(JResourceManager manager, List<JResourcePointer> list) {
        if (this.disposed) {
            throw new RuntimeException("Can not append resource pointer to a disposed resource bag");
        }
        if (manager != this.manager) {
            throw new RuntimeException("Different resource manager is not allowed for a resource bag");
        }
        this.list.addAll(list);
    }

    @Override
    public void dispose() {
        // A bag releases its references once. Disposing while still loading finishes loading
        // first.
        if (!this.disposed) {
            // Loading is finished before release so that each pointer has been resolved by the
            // manager when its count is decreased.
            this.finishLoading();
            this.manager.release(this);
            this.list.clear();
            this.available = false;
            this.disposed = true;
        }
    }

    public void finishLoading() {
        // Busy-waits, calling the manager each pass until this bag reports available.
        while (!this.update()) {

        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(JResourcePointer pointer) {
        this.checkPointer(pointer);
        return (T) pointer.getResource();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(JResourcePointer pointer, Class<T> type) {
        return (T) this.get(pointer);
    }

    public float getLoadRatio() {
        float rs = 0;
        if (!this.available) {
            // While loading, the ratio counts resolved pointers: 3 of 4 gives 0.75, and an empty
            // list gives 0.
            if (this.list.size() > 0) {
                int availableCount = 0;
                for (JResourcePointer pointer : this.list) {
                    if (pointer.isAvailable()) {
                        availableCount++;
                    }
                }
                rs = availableCount * 1.0f / this.list.size();
            }
        } else {
            rs = 1;
        }
        return rs;
    }

    @SuppressWarnings("unchecked")
    public <T> T getUnsafe(JResourcePointer pointer, Class<T> type) {
        // Skips the availability and bag checks; a pointer not in the list returns null.
        return this.list.contains(pointer) ? (T) pointer.getResource() : null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getUserData(JResourcePointer pointer) {
        this.checkPointer(pointer);
        if (pointer.getUserData() == null) {
            throw new RuntimeException("Resource pointer does not contains user data.");
        }
        return (T) pointer.getUserData();
    }

    @SuppressWarnings("unchecked")
    public <T> T getUserData(JResourcePointer pointer, Class<T> type) {
        return (T) this.getUserData(pointer);
    }

    public boolean update() {
        if (!this.available) {
            // Only asks the manager while loading; once true, available stays set until dispose.
            this.available = this.manager.update(this);
        }
        return this.available;
    }
}
