package com.android.customviews.refresh;

/**
 * The screen side of a RefreshHandler: a screen that loads for a list fragment implements this.
 */
public interface RefreshListener extends RefreshHandler {
}
