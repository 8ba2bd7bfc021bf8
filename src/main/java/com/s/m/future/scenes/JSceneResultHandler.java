/*
 * Callback that receives the value a result-returning scene yields on disposal.
 */
package com.s.m.future.scenes;

public interface JSceneResultHandler<T> {
    void handleSceneResult(T result);
}
