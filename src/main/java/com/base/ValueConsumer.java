/*
 * Single-method callback that receives one value of type T.
 */
package com.base;

public interface ValueConsumer<T> {
    void accept(T value);
}
