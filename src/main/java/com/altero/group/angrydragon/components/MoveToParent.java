/*
 * Artemis component that records a parent Entity and a pair of floats pX and pY given at
 * construction. It holds data only; each setter replaces one value with no checks.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.artemis.Entity;

public class MoveToParent extends Component {

    private float pX = 0f, pY = 0f;
    private Entity parent = null;

    public MoveToParent(Entity parent, float pX, float pY) {
        this.parent = parent;
        this.pX = pX;
        this.pY = pY;
    }

    public Entity getParent() {
        return parent;
    }

    public float getX() {
        return pX;
    }

    public float getY() {
        return pY;
    }

    public void setPX(float pX) {
        this.pX = pX;
    }

    public void setPY(float pY) {
        this.pY = pY;
    }

    public void setParrent(Entity parentEntity) {
        this.parent = parentEntity;
    }

}
