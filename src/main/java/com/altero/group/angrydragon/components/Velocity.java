/*
 * Stores a direction (x, y) and a Speed multiplier; getVelocityX/Y return each component times
 * Speed. setVelocityXY turns an angle in radians into a unit direction through cos/sin; for
 * example, angle 0 with Speed 5 gives velocity (5, 0).
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public  class Velocity extends Component {

    private float Speed = 1f;
    private float x=0f,y=0f;

    public Velocity() {

    }

    public Velocity(float x, float y) {
        set(x, y);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getSpeed() {
        return Speed;
    }

    public Velocity setSpeed(float Speed) {
        this.Speed = Speed;
        return this;
    }

    public float getVelocityX() {

        return x*Speed;
    }

    /**
     * Sets only x; y keeps its old value, so the vector is unit length only after setVelocityXY or
     * a matching setVelocityY.
     */
    public void setVelocityX(float angle) {
        x=(float) Math.cos(angle);
    }

    public float getVelocityY() {
        return y*Speed;
    }

    public void setVelocityY(float angle) {
        y=(float) Math.sin(angle);
    }

    public void setVelocityXY(float angle) {
        setVelocityX(angle);
        setVelocityY(angle);
    }

    public void set(float x,float y) {
        this.x = x;
        this.y = y;
    }
}
