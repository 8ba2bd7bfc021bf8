/*
 * Scene base whose result is passed to its handler after the manager disposes it.
 */
package com.s.m.future.scenes;

public abstract class JSceneReturnResult<T> extends JScene {
    JSceneResultHandler<T> resultHandler;

    public abstract T getSceneResult();
}
