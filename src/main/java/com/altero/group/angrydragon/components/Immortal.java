/*
 * Artemis component timing a window together with a color flash. A caller subtracts elapsed time
 * from all three countdowns via decreaseTimeImmortal and restarts the window with
 * resetTimImmortal. It polls isChangeColor and isTimeChangeEffect for the flash and
 * isExpiredTimeImmortal for the end. The flash periods and type are static, so setTimeChangeColor
 * or setType on one instance affects every instance until a changed instance expires and restores
 * the defaults.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.graphics.Color;
import com.altero.group.angrydragon.system.HealthSystem;

public class Immortal extends Component {

    public static float IMM_BOSS = 0.1f;
    public static float IMM_ENEMY = 0.2f;
    public static float IMM_PLAYER_INIT = 0f;
    public static float IMM_PLAYER = 0.1f;

    public static float TIME_COLOR_CHANGE = 0.1f;

    private static float TIME_EFFECT_COLOR_CHANGE = 0.1f;
    private static int type = 0;
    /**
     * Snapshots of the shared periods taken when the class loads. isExpiredTimeImmortal writes them
     * back after setTimeChangeColor changed them.
     */
    private static final float DEFAULT_TIME_COLOR_CHANGE = TIME_COLOR_CHANGE;
    private static final float DEFAULT_TIME_EFFECT_COLOR_CHANGE = TIME_EFFECT_COLOR_CHANGE;

    private Color colorTest1 = new Color(Color.rgba8888(0.92156863f, 0.21176471f, 0.11764706f, 1f));
    private Color colorTest2 = new Color(Color.rgba8888(0.92156863f, 0.21176471f, 0.11764706f, 0.1f));

    private Color colorTest = colorTest1;

    private float timeImmortal = 0.0f;
    private float currentTimeImmortal = 0.0f;

    private float currentTimeChangeColor = 0.0f;
    private float current_time_effectchange_color = 0.0f;
    private boolean isChange = false;

    /**
     * currentTimeImmortal stays 0 here, so the window is not yet expired and resetTimImmortal will
     * fill it to IMM_ENEMY.
     */
    public Immortal() {
        timeImmortal = IMM_ENEMY;
    }

    public Immortal(float timeImmortal) {
        this.timeImmortal = timeImmortal;
        this.currentTimeImmortal = this.timeImmortal;
    }

    public void decreaseTimeImmortal(float time) {
        currentTimeImmortal -= time;
        currentTimeChangeColor -= time;
        current_time_effectchange_color -= time;
    }

    public Color getColor() {
        return colorTest;
    }

    public float getTimeDelay() {
        return timeImmortal;
    }

    public float getTimeImmortal() {
        return this.timeImmortal;
    }

    /**
     * Fires once the color countdown is at or below zero, including on the very first call. It
     * then re-arms that countdown and the effect window from the shared static periods.
     */
    public boolean isChangeColor() {

        if (currentTimeChangeColor <= 0) {
            this.currentTimeChangeColor = TIME_COLOR_CHANGE;
            this.current_time_effectchange_color = TIME_EFFECT_COLOR_CHANGE;
            return true;
        }

        return false;
    }

    public boolean isExpiredTimeImmortal() {

        boolean result = false;

        // Strictly below zero, so exactly 0 is not yet expired. An instance that changed the
        // shared periods restores them, the static type and its opaque color once.
        if (currentTimeImmortal < 0) {
            if (isChange) {
                type = 0;
                TIME_COLOR_CHANGE = DEFAULT_TIME_COLOR_CHANGE;
                TIME_EFFECT_COLOR_CHANGE = DEFAULT_TIME_EFFECT_COLOR_CHANGE;
                colorTest = colorTest1;
                isChange = false;
            }
            result = true;
        }

        return result;
    }

    public boolean isTimeChangeEffect() {
        return current_time_effectchange_color > 0;
    }

    public void resetTimImmortal() {
        // Skipped while HealthSystem.isDisableHelth is set, and never extends a window that is
        // still running.
        if (!HealthSystem.isDisableHelth) {
            if (currentTimeImmortal <= 0) {
                this.currentTimeImmortal = timeImmortal;
            }
        }
    }

    public Immortal setColor(Color colorTest) {
        this.colorTest = colorTest;
        return this;
    }

    /**
     * Also rewrites the static periods that every instance re-arms from; isChange marks this
     * instance to restore them when its window expires.
     */
    public void setTimeChangeColor(float time_effect_color_change, float time_color_change, float time_immortal) {
        this.currentTimeImmortal = time_immortal;
        this.currentTimeChangeColor = time_color_change;
        this.current_time_effectchange_color = time_effect_color_change;

        TIME_COLOR_CHANGE = time_color_change;
        TIME_EFFECT_COLOR_CHANGE = time_effect_color_change;
        isChange = true;
    }

    public void setTimeCurrent(float time) {
        this.currentTimeImmortal = time;
    }

    public void setTimeImmortal(float time) {
        this.timeImmortal = time;
        currentTimeImmortal = timeImmortal;
    }

    // type 0 uses the opaque color, any other type the faded one
    public void setType(int t) {
        Immortal.type = t;
        if (Immortal.type == 0) {
            colorTest = colorTest1;
        } else {
            colorTest = colorTest2;
        }
    }
}
