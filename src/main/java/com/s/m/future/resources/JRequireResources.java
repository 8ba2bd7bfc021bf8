/*
 * Contract for objects that list the resources they need and then receive a bag.
 */
package com.s.m.future.resources;

public interface JRequireResources {
    void assignResources(JResourceBag bag);

    JResourcePointerContainer requireResources();
}
