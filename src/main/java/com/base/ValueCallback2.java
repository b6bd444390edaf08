package com.base;

/**
 * Single-method consumer for one value of type T.
 */
public interface ValueCallback2<T> {
    void accept(T value);
}
