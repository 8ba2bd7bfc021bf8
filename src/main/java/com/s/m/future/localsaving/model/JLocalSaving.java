/*
 * Lifecycle hooks for a saved model; every hook body here is empty.
 */
package com.s.m.future.localsaving.model;

public class JLocalSaving {

    public void beforeSave() {
    }

    public void fixWithOtherSaving(JLocalSaving otherSaving) {
    }

    public void loaded() {

    }
}
