/*
 * Artemis component for a timed speed reduction. The constructor stores the remaining speed
 * fraction, so percent 0.3 gives lowerPercent 0.7. decreateTime lowers the time countdown, and
 * expiredLower reports true once it drops below zero. The component also holds a saved speed
 * value, an init flag and a style constant, all set and read by callers.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Lower extends Component {

    public static final int STYLE_ENEMY_LOW = 1;
    public static final int STYLE_NONE_LOW = 0;

    private float lowerPercent = 1f;
    private float SpeedTruth = 0f;
    private float timeEffectLoer = 0f;

    /**
     * Starts true; only setInitLow clears it.
     */
    private boolean init = true;
    private int style = STYLE_NONE_LOW;

    public Lower(float percent, float time) {
        lowerPercent = 1f - percent;
        timeEffectLoer = time;
    }

    public void decreateTime(float time) {
        timeEffectLoer -= time;
    }

    public boolean expiredLower() {
        return timeEffectLoer < 0;
    }

    public float getLowerSpeedPercent() {
        return lowerPercent;
    }

    public float getSpeedTruTh() {
        return SpeedTruth;
    }

    public int getStyle() {
        return style;
    }

    public float getTime() {
        return timeEffectLoer;
    }

    public boolean isInitLow() {
        return init;
    }

    public void setInitLow(boolean init) {
        this.init = init;
    }

    public void setSpeedTruth(float speedTruth) {
        SpeedTruth = speedTruth;
    }

    public Lower setStyle(int style) {
        this.style = style;
        return this;
    }

    /**
     * Stores the value directly, without the 1 - percent conversion the constructor applies.
     */
    public void setlowerSpeedPercent(float lowerPercent) {
        this.lowerPercent = lowerPercent;
    }

}
