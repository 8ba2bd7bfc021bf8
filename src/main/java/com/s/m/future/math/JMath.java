/*
 * Extends libGDX MathUtils with sign helpers that treat zero as positive, returning 1.
 */
package com.s.m.future.math;

import com.badlogic.gdx.math.MathUtils;

public class JMath extends MathUtils {
    public static float sign(float input) {
        return input >= 0 ? 1 : -1;
    }

    public static int sign(int input) {
        return input >= 0 ? 1 : -1;
    }
}
