/*
 * Moves the player entity by the distance a single finger drags across the screen, measured in
 * world coordinates. process runs over every Touchable entity and stores its Lower speed percent,
 * so the value from the last entity processed in a frame scales the drags that follow. touchDown
 * anchors the first touch point and sets the fire flag. touchDragged adds each world-space step,
 * times that percent, to the player's Transform and clamps it to the 960 by 640 area, and touchUp
 * clears the step and the fire flag. Every input handler returns false, so events keep passing to
 * other processors.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Touchable;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.common.G;

public class TouchableSystem extends EntityProcessingSystem implements InputProcessor {
    /**
     * Margins for clamping, with integer division: x stays between w/2 and 960 - w/2 (100 to 860
     * with these values), and y between h/2 and 640 - h/2 (75 to 565).
     */
    public static int w = 200;
    public static int h = 150;
    @Mapper
    private ComponentMapper<Lower> lwm;
    @Mapper
    private ComponentMapper<Transform> tm;
    @Mapper
    private ComponentMapper<Touchable> touchm;
    @Mapper
    private ComponentMapper<Velocity> vm;
    /**
     * Last touch point in world coordinates; each drag step is measured from it.
     */
    private Vector3 v3tmp = new Vector3(0, 0, 0);
    /**
     * Current drag point after unprojecting.
     */
    private Vector3 v3tms = new Vector3(0, 0, 0);
    /**
     * Last point that moved the player, so a repeated drag event at the same point is skipped.
     */
    private Vector3 v3tmc = new Vector3(0, 0, 0);


    private float x = 0;
    private float y = 0;
    private float lowerPercent = 1;
    private LevelShare levelShared;

    public TouchableSystem(LevelShare parLevelShared) {
        super(Aspect.getAspectForAll(Touchable.class));
        levelShared = parLevelShared;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    protected void process(Entity e) {
        Lower lower;
        if ((lower = lwm.getSafe(e)) != null) {
            // Without a Lower component the drag moves the player at full speed.
            lowerPercent = lower.getLowerSpeedPercent();
        } else {
            lowerPercent = 1;
        }
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    boolean touch = false;
    float xx = 0;
    float yy = 0;

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!touch && pointer <= 0 && G.update) {
            touch = Gdx.input.isTouched(0);
            levelShared.isFire = true;
            // unproject turns screen pixels into world units in place, so the anchor and later
            // drag points share one space.
            G.camera.unproject(v3tmp.set(screenX, screenY, 0));
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Dragging has no effect once control is stopped, the game is over, or health is at zero
        // or below.
        if (!levelShared.isStopControl && !levelShared.isGameOver && levelShared.getCurrentHealth() > 0) {
            if (pointer <= 0 && G.update) {
                G.camera.unproject(v3tms.set(screenX, screenY, 0));
                x = v3tms.x - v3tmp.x;
                y = v3tms.y - v3tmp.y;
                // The anchor moves to the current point, so the next step measures only the new
                // movement.
                G.camera.unproject(v3tmp.set(screenX, screenY, 0));
                Transform transform;
                if ((transform = tm.get(levelShared.getEntityPlayer())) != null) {
                    if (!v3tmc.idt(v3tms)) {
                        // Example: player x 300, a 20-unit drag to the right and a percent of 0.5
                        // give xx = 310.
                        xx = transform.getX() + (x * lowerPercent);
                        yy = transform.getY() + (y * lowerPercent);
                        // A NaN xx fails both comparisons and reaches the else branch, where the
                        // NaN check keeps it out of the Transform.
                        if (xx <= w / 2) {
                            transform.setX(w / 2);
                        } else if (xx >= 960 - w / 2) {
                            transform.setX(960 - w / 2);
                        } else {
                            if (!Float.isNaN(xx))
                                transform.setX(xx);
                        }
                        if (yy <= h / 2) {
                            transform.setY(h / 2);
                        } else if (yy > 640 - h / 2) {
                            transform.setY(640 - h / 2);
                        } else {
                            if (!Float.isNaN(yy))
                                transform.setY(yy);
                        }

                        v3tmc.set(v3tms);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {

        // Only the first pointer ends the drag and the firing; other fingers lifting change
        // nothing.
        if (pointer == 0) {
            x = 0;
            y = 0;
            levelShared.isFire = false;
            touch = Gdx.input.isTouched(0);
        }
        return false;
    }
}
