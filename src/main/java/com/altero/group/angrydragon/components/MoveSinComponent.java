/*
 * Artemis component holding a target position and a cyclic list of four offsets, which getPoint
 * hands out one at a time. Passing false to the constructor negates every offset, so the sequence
 * becomes 100, -100, -100, 100.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.math.Vector2;

public class MoveSinComponent extends Component {

    private Vector2 posisionTarget = new Vector2();
    private int index = 0;
    public boolean isFist = true;
    private boolean move_sin = true;
    private int[] points = {-100, 100, 100, -100};

    public MoveSinComponent(boolean move_sin) {

        this.move_sin = move_sin;

        if (!this.move_sin) {
            for (int i = 0; i < points.length; i++) {
                points[i] = -points[i];
            }
        }

    }

    public int getPoint() {

        // Wraps before reading, so after the fourth call the index returns to 0 and the cycle
        // repeats.
        if (index >= points.length) {
            this.index = 0;
        }

        int result = points[index];
        this.index++;
        return result;
    }

    public Vector2 getPostionTarget() {
        return posisionTarget;
    }

    public float getPostionTargetX() {
        return posisionTarget.x;
    }

    public float getPostionTargetY() {
        return posisionTarget.y;
    }

    public void setPosision(float posX, float posY) {
        posisionTarget.set(posX, posY);
    }

}
