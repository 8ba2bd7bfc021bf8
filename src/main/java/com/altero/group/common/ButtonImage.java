/*
 * A text button that works as a two-state toggle, showing one of the two drawables its style had
 * when it was built. The isUp flag picks that face, and checkLick writes it into both the up and
 * down style slots, so pressing does not change the image. A click runs the callback, flips the
 * flag, refreshes the face and plays the click sound. While isCheckUp is true, clicks in the up
 * state are ignored.
 */
package com.altero.group.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ButtonImage extends TextButton {
    private Runnable run = null;
    private boolean isUp = true;
    private boolean isCheckUp = true;

    private float width = 0;
    private float heigh = 0;
    private Drawable up;
    private Drawable down;

    public ButtonImage(TextButtonStyle style, Runnable run) {
        this("", style, run);
    }

    public ButtonImage(String name, TextButtonStyle style, Runnable run) {
        super(name, style);
        up = style.up;
        down = style.down;
        this.run = run;
        addLickListener();
        // Original size, kept so setScale always scales from it rather than from an earlier scaled
        // size.
        width = getWidth();
        heigh = getHeight();

    }

    private void checkLick() {
        if (isUp) {
            getStyle().up = up;
            getStyle().down = up;
        } else {
            getStyle().up = down;
            getStyle().down = down;
        }
    }

    public void addLickListener() {
        addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Example: with isCheckUp true, a click acts only while isUp is false; after
                // setCheckUp(false), clicks toggle in both directions.
                if (!isCheckUp || !isUp) {
                    if (run != null)
                        run.run();
                    if (isUp) {
                        isUp = false;
                    } else {
                        isUp = true;
                    }
                    checkLick();
                    AudioManager.playSound(G.uiFactory.soundClick);
                    // Lets the base ClickListener finish its own click handling.
                    super.clicked(event, x, y);
                }
            }

        });
    }

    public boolean isCheckUp() {
        // Returns the current up state, not the isCheckUp setting.
        return isUp;
    }

    public void setCheck(boolean isCheck) {
        this.isUp = isCheck;
        checkLick();
    }

    public void setCheckUp(boolean flag) {
        isCheckUp = flag;
    }

    @Override
    public void setScale(float scaleXY) {
        super.setScale(scaleXY);
        // Example: a button built at 100 by 50 becomes 150 by 75 after setScale(1.5).
        setSize(width * scaleXY, heigh * scaleXY);
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);

    }

    public void setUp(boolean isup) {
        this.isUp = isup;
        checkLick();
    }

}
