/*
 * Decides at random whether to show an ad, and hides floating ads through the platform bridge in
 * G.
 */
package com.altero.group.common;

import com.s.m.future.log.JLogger;

import java.util.Random;

public class AdsHelper {
    private static final Random rand = new Random(System.currentTimeMillis());

    public static boolean calculateToShowAds() {
        return calculateToShowAds(50);
    }

    public static boolean calculateToShowAds(int percent) {
        int randPercent = rand.nextInt(100);
        // nextInt(100) yields 0 to 99, so a percent of 50 succeeds on 51 of the 100 values.
        if (randPercent <= percent) {
            rand.nextInt(100);
            return true;
        }
        JLogger.debug("random choose to not show ads");
        return false;
    }

    public static void hideAllAds() {
        G.flatformNative.hideFloatingAds();
    }


}
