package com.android.common.di.core;

/**
 * A screen that holds a dependency-injection component, which its fragments fetch from it.
 */
public interface ComponentContainer<T> {

    T getComponent();
}
