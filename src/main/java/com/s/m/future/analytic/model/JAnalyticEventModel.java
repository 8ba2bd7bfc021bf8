/*
 * Serialized fields of one analytics event: name, keys and values.
 */
package com.s.m.future.analytic.model;

import java.util.ArrayList;

public class JAnalyticEventModel {
    protected String name;
    protected ArrayList<String> keys;
    protected ArrayList<Object> values;
}
