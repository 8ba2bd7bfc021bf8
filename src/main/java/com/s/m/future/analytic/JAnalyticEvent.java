/*
 * One analytics event: a name plus optional parallel lists of keys and values.
 */
package com.s.m.future.analytic;

import com.s.m.future.analytic.model.JAnalyticEventModel;

import java.util.ArrayList;

public class JAnalyticEvent extends JAnalyticEventModel {
    // For Json, which creates the events that JAnalytic.loadEvents reads from the temporary file.
    private JAnalyticEvent() {
    }

    public JAnalyticEvent(String name) {
        this(name, null, null);
    }

    /**
     * Keys and values must both be null, or both be present with equal sizes, or it throws; for
     * example, two keys with one value fails with "2 != 1". The lists are stored as passed.
     */
    public JAnalyticEvent(String name, ArrayList<String> keys, ArrayList<Object> values) {
        this.name = name;
        this.keys = keys;
        this.values = values;

        if (this.keys != null && this.values == null || this.keys == null && this.values != null) {
            throw new RuntimeException("One of analytic event keys or values is null");
        } else if (this.keys != null && this.values != null && this.keys.size() != this.values.size()) {
            throw new RuntimeException("Analytic event keys and values does not have same size: " + this.keys.size() + " != " + this.values.size());
        }
    }
}
