/*
 * Base pooled element that remembers its owning pool; freeing runs a cleanup hook, then hands the
 * element back to that pool, which detaches it.
 */
package com.s.m.future.pool;

import com.s.m.future.log.JLogger;
import com.s.m.future.text.JText;

public class JPoolElement implements JPoolElementInterface {
    protected JPool pool;

    @Override
    public void freeToPool() {
        // JPool.free clears this field, so a second freeToPool only logs a warning.
        if (this.pool != null) {
            this.cleanBeforeFreeToPool();
            this.pool.free(this);
        } else {
            JLogger.warning(JText.append("Pool element (", this.getClass().getName(), ") does not have pool to free to"));
        }
    }

    protected void cleanBeforeFreeToPool() {

    }

    @Override
    public JPool getPool() {
        return this.pool;
    }

    @Override
    public void setPool(JPool pool) {
        this.pool = pool;
    }

}
