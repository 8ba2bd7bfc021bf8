/*
 * Static helpers that position and size scene2d actors against a base actor or stage. The align
 * and nextTo methods read the base actor's x and y, so they assume the actors share its parent's
 * coordinates. The inside methods read only the base's width and height, so their results are
 * local coordinates inside the base, or stage coordinates for the Stage overloads. Where both
 * paddings are taken, y comes before x.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class JAlignHelper {

    /**
     * Moves only y, centring each actor on the base's vertical middle; base y 100 and height 40
     * give centerY 120, so an actor 20 high lands at y 110.
     */
    public static void alignHorizontalCenter(Actor baseActor, Actor... actors) {
        float centerY = baseActor.getY() + baseActor.getHeight() / 2;
        for (Actor actor : actors) {
            actor.setY(centerY - actor.getHeight() / 2);
        }
    }

    /**
     * Moves only y so each actor's top edge matches the base's top edge.
     */
    public static void alignHorizontalTop(Actor baseActor, Actor... actors) {
        float y = baseActor.getY() + baseActor.getHeight();
        for (Actor actor : actors) {
            actor.setY(y - actor.getHeight());
        }
    }

    /**
     * Moves only x, centring each actor on the base's horizontal middle.
     */
    public static void alignVerticalCenter(Actor baseActor, Actor... actors) {
        float centerX = baseActor.getX() + baseActor.getWidth() / 2;
        for (Actor actor : actors) {
            actor.setX(centerX - actor.getWidth() / 2);
        }
    }

    /**
     * Moves only x, lining up left edges with the base.
     */
    public static void alignVerticalLeft(Actor baseActor, Actor... actors) {
        float x = baseActor.getX();
        for (Actor actor : actors) {
            actor.setX(x);
        }
    }

    public static void insideBottomCenter(Actor insideActor, Actor baseActor, float paddingY) {
        // x centres horizontally: base width 200 and inside width 50 give x 75; an inside actor
        // wider than the base gets a negative x and overhangs both sides equally.
        insideActor.setPosition((baseActor.getWidth() - insideActor.getWidth()) / 2, paddingY);
    }

    public static void insideBottomCenter(Actor insideActor, Stage baseStage, float paddingY) {
        insideActor.setPosition((baseStage.getWidth() - insideActor.getWidth()) / 2, paddingY);
    }

    public static void insideBottomLeft(Actor insideActor, Actor baseActor, float paddingY, float paddingX) {
        insideActor.setPosition(paddingX, paddingY);
    }

    public static void insideBottomLeft(Actor insideActor, Stage baseStage, float paddingY, float paddingX) {
        insideActor.setPosition(paddingX, paddingY);
    }

    public static void insideBottomRight(Actor insideActor, Actor baseActor, float paddingY, float paddingX) {
        // Right edge sits paddingX in from the base's right edge: base width 200, inside width 50
        // and padding 10 give x 140.
        insideActor.setPosition(baseActor.getWidth() - insideActor.getWidth() - paddingX, paddingY);
    }

    public static void insideBottomRight(Actor insideActor, Stage baseStage, float paddingY, float paddingX) {
        insideActor.setPosition(baseStage.getWidth() - insideActor.getWidth() - paddingX, paddingY);
    }

    public static void insideCenter(Actor insideActor, Actor baseActor) {
        insideActor.setPosition((baseActor.getWidth() - insideActor.getWidth()) / 2, (baseActor.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideCenter(Actor insideActor, Stage baseStage) {
        insideActor.setPosition((baseStage.getWidth() - insideActor.getWidth()) / 2, (baseStage.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideCenterLeft(Actor insideActor, Actor baseActor, float paddingX) {
        insideActor.setPosition(paddingX, (baseActor.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideCenterLeft(Actor insideActor, Stage baseStage, float paddingX) {
        insideActor.setPosition(paddingX, (baseStage.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideCenterRight(Actor insideActor, Actor baseActor, float paddingX) {
        insideActor.setPosition(baseActor.getWidth() - insideActor.getWidth() - paddingX, (baseActor.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideCenterRight(Actor insideActor, Stage baseStage, float paddingX) {
        insideActor.setPosition(baseStage.getWidth() - insideActor.getWidth() - paddingX, (baseStage.getHeight() - insideActor.getHeight()) / 2);
    }

    public static void insideFillHeight(Actor insideActor, Actor baseActor, float paddingYBoth) {
        insideFillHeight(insideActor, baseActor, paddingYBoth, paddingYBoth);
    }

    /**
     * Sets height and y together so the actor spans the base minus both paddings: base height 100,
     * top 10 and bottom 5 give height 85 at y 5; paddings larger than the base give a negative
     * height.
     */
    public static void insideFillHeight(Actor insideActor, Actor baseActor, float paddingYTop, float paddingYBottom) {
        insideActor.setHeight(baseActor.getHeight() - paddingYTop - paddingYBottom);
        insideActor.setY(paddingYBottom);
    }

    public static void insideFillWidth(Actor insideActor, Actor baseActor, float paddingXBoth) {
        insideFillWidth(insideActor, baseActor, paddingXBoth, paddingXBoth);
    }

    /**
     * Works like insideFillHeight along x: the left padding becomes x, and the width shrinks by
     * both paddings.
     */
    public static void insideFillWidth(Actor insideActor, Actor baseActor, float paddingXLeft, float paddingXRight) {
        insideActor.setWidth(baseActor.getWidth() - paddingXLeft - paddingXRight);
        insideActor.setX(paddingXLeft);
    }

    public static void insideTopCenter(Actor insideActor, Actor baseActor, float paddingY) {
        // Base height 100, inside height 20 and padding 10 give y 70.
        insideActor.setPosition((baseActor.getWidth() - insideActor.getWidth()) / 2, baseActor.getHeight() - insideActor.getHeight() - paddingY);
    }

    public static void insideTopCenter(Actor insideActor, Stage baseStage, float paddingY) {
        insideActor.setPosition((baseStage.getWidth() - insideActor.getWidth()) / 2, baseStage.getHeight() - insideActor.getHeight() - paddingY);
    }

    public static void insideTopLeft(Actor insideActor, Actor baseActor, float paddingY, float paddingX) {
        insideActor.setPosition(paddingX, baseActor.getHeight() - insideActor.getHeight() - paddingY);
    }

    public static void insideTopLeft(Actor insideActor, Stage baseStage, float paddingY, float paddingX) {
        insideActor.setPosition(paddingX, baseStage.getHeight() - insideActor.getHeight() - paddingY);
    }

    public static void insideTopRight(Actor insideActor, Actor baseActor, float paddingY, float paddingX) {
        insideActor.setPosition(baseActor.getWidth() - insideActor.getWidth() - paddingX, baseActor.getHeight() - insideActor.getHeight() - paddingY);
    }

    public static void insideTopRight(Actor insideActor, Stage baseStage, float paddingY, float paddingX) {
        insideActor.setPosition(baseStage.getWidth() - insideActor.getWidth() - paddingX, baseStage.getHeight() - insideActor.getHeight() - paddingY);
    }

    /**
     * Stacks actors downward at the base's x, each paddingY under the one before; base y 200,
     * heights 30 then 20 and padding 10 give y 160 then 130.
     */
    public static void nextToBottom(Actor baseActor, float paddingY, Actor... actors) {
        float y = baseActor.getY();
        for (Actor actor : actors) {
            actor.setPosition(baseActor.getX(), y - actor.getHeight() - paddingY);
            y = actor.getY();
        }
    }

    /**
     * Places actors leftward in a row at the base's y, each paddingX to the left of the previous
     * actor's x.
     */
    public static void nextToLeft(Actor baseActor, float paddingX, Actor... actors) {
        float x = baseActor.getX();
        for (Actor actor : actors) {
            actor.setPosition(x - actor.getWidth() - paddingX, baseActor.getY());
            x = actor.getX();
        }
    }

    public static void nextToRight(Actor baseActor, float paddingX, Actor... actors) {
        // Starts paddingX past the base's right edge; base x 0, width 100 and padding 5 put the
        // first actor at 105, and one 50 wide moves the next to 160.
        float x = baseActor.getX() + baseActor.getWidth() + paddingX;
        for (Actor actor : actors) {
            actor.setPosition(x, baseActor.getY());
            x = actor.getX() + actor.getWidth() + paddingX;
        }
    }

    /**
     * Stacks actors upward, each one paddingY above the previous, starting above baseActor.
     */
    public static void nextToTop(Actor baseActor, float paddingY, Actor... actors) {
        // Base y 0, height 40 and padding 10 put the first actor at y 50.
        float y = baseActor.getY() + baseActor.getHeight() + paddingY;
        for (Actor actor : actors) {
            actor.setPosition(baseActor.getX(), y);
            y = actor.getY() + actor.getHeight() + paddingY;
        }
    }

    /**
     * Copies width and height from source to target; positions are untouched.
     */
    public static void sameSize(Actor source, Actor target) {
        target.setSize(source.getWidth(), source.getHeight());
    }

}
