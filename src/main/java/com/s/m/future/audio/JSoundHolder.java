/*
 * Base for objects that list the resources they need in requireResources and set themselves up in
 * init once the loaded bag is assigned. A second assignment throws, but passing null leaves it
 * open to assignment.
 */
package com.s.m.future.audio;

import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;

public abstract class JSoundHolder {
    protected abstract void init();

    protected JResourceBag bag;

    public JSoundHolder() {
        this.bag = null;
    }

    public final void assignResources(JResourceBag bag) {
        if (this.bag != null) {
            throw new RuntimeException("Can not assign resources twice for sound holder");
        } else {
            this.bag = bag;

            this.init();
        }
    }

    abstract public JResourcePointerContainer requireResources();
}
