/*
 * Artemis component holding a countdown: increaseDelayTime subtracts elapsed time from delay.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Expire extends Component {

    private float delay = 0.0f;

    public Expire(float delay) {
        this.delay = delay;
    }

    public float getDelay() {
        return delay;
    }

    public void increaseDelayTime(float time) {
        delay -= time;
    }

    public boolean isExpire() {
        // Strictly below zero, so a delay of exactly 0 is not yet expired.
        return delay < 0;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

}
