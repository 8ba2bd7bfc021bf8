/*
 * Artemis component recording a screen position and three touch-state flags (touched, down and
 * up), each set and read independently by callers. TouchableCommand lets code act on a Touchable
 * through its single execute method.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Touchable extends Component {

    /**
     * Starts at a fixed non-zero position until setScreenX and setScreenY replace it.
     */
    private float screenX = 348.5f;
    private float screenY = 1293.5f;
    private boolean isTouch = false, isDown = false, isUp = false;

    public float getScreenX() {
        return screenX;
    }

    public float getScreenY() {
        return screenY;
    }

    public boolean isDown() {
        return isDown;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setDown(boolean isDown) {
        this.isDown = isDown;
    }

    public void setScreenX(float screenX) {
        this.screenX = screenX;
    }

    public void setScreenY(float screenY) {
        this.screenY = screenY;
    }

    public void setTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    public void setUp(boolean isUp) {
        this.isUp = isUp;
    }

    public interface TouchableCommand {

        public void execute(Touchable touchable);
    }
}
