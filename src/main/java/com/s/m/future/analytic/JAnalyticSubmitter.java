/*
 * Sends one JSON string of analytics data; false means it failed.
 */
package com.s.m.future.analytic;

public interface JAnalyticSubmitter {
    public boolean submit(String data);
}
