/*
 * Abstract UI factory that declares the resources it needs and builds itself once they arrive:
 * assignResources stores the bag and then calls init, so init can rely on bag being set.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.resources.JRequireResources;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;

public abstract class JUiFactory implements Disposable, JRequireResources {

    protected JResourceBag bag = null;

    protected abstract void init();

    @Override
    public abstract JResourcePointerContainer requireResources();

    @Override
    public void dispose() {
        // do nothing by default
    }

    @Override
    public final void assignResources(JResourceBag resourceBag) {
        // A second assignment throws instead of running init again.
        if (bag == null)
        {
            bag = resourceBag;
            init();
        }
        else
        {
            throw new RuntimeException("Can not assign resources twice for ui factory");
        }
    }

}
