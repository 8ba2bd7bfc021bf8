/*
 * Artemis component holding two countdowns, a delay and a move time, plus a vX/vY pair and two
 * flags. The caller subtracts elapsed time with decreaseTimeDelay and decreaseTimeMove. isDelay
 * and isMove stay true only while their value is above zero, so a countdown started at 0 is
 * finished from the outset.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class InitBoss extends Component {

    private float timeDelay = 0f, timeMove = 0f;
    private float vX = 0f, vY = 0f;
    /**
     * Starts true; only setInit clears it.
     */
    private boolean init = true;

    private boolean stopAnimInit = false;

    public InitBoss(float timeDelay, float timeMove) {
        setTimeDelay(timeDelay);
        setTimeMove(timeMove);
    }

    public void decreaseTimeDelay(float time) {
        timeDelay -= time;
    }

    public void decreaseTimeMove(float time) {
        timeMove -= time;
    }

    public float getTimeDelay() {
        return timeDelay;
    }

    public float getTimeMove() {
        return timeMove;
    }

    public float getvX() {
        return vX;
    }

    public float getvY() {
        return vY;
    }

    public boolean isDelay() {
        return timeDelay > 0;
    }

    public boolean isInit() {
        return init;
    }

    public boolean isMove() {
        return timeMove > 0;
    }

    public boolean isStopAnimInit() {
        return stopAnimInit;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public InitBoss setStopAnimInit(boolean stopAnimInit) {
        this.stopAnimInit = stopAnimInit;
        return this;
    }

    public void setTimeDelay(float timeDelay) {
        this.timeDelay = timeDelay;
    }

    public void setTimeMove(float timeMove) {
        this.timeMove = timeMove;
    }

    /**
     * Sets both values at once through the per-axis setters.
     */
    public void setXY(float vX, float vY) {
        setvX(vX);
        setvY(vY);
    }

    public void setvX(float vX) {
        this.vX = vX;
    }

    public void setvY(float vY) {
        this.vY = vY;
    }

}
