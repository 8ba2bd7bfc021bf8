/*
 * Factory callback a pool uses to build elements instead of reflection.
 */
package com.s.m.future.pool;

public interface JPoolElementCreator <E extends JPoolElementInterface>{
    E createElement();
}
