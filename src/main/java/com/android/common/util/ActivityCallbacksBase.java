/*
 * Gives a no-op body to each of the seven activity lifecycle callbacks. A subclass registered with
 * the Application overrides only the events it needs. The class is package-private, so only
 * classes in this package extend it.
 */
package com.android.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that do nothing, for a subclass to pick the ones it needs.
 */
abstract class ActivityCallbacksBase implements Application.ActivityLifecycleCallbacks {
    /**
     * Each body here is empty, so an override needs no super call.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
