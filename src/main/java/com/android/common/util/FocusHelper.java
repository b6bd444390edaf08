/*
 * refresh looks up, by reflection, the input method manager's hidden served-view fields and its
 * finishInputLocked method, then registers a lifecycle callback on the application carrying them.
 * FocusChangeListener holds the same four handles. When focus moves to no view, it checks under a
 * lock on the manager whether the served view's activity is finishing or destroyed. In that case
 * it clears the next served view and finishes the input. Any reflection failure leaves the manager
 * untouched.
 */
package com.android.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Keeps the input method manager from holding on to a view of a closed screen: whenever focus
 * leaves a window, a served view whose activity is gone is released.
 */
public class FocusHelper {

    /**
     * Set before the lookups, so a system whose lookups fail is never retried.
     */
    private static boolean installed;

    /** Installs the release for every activity created from now on; later calls do nothing. */
    public static synchronized void refresh(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // These members are private to the framework; where one is missing, the exception is
            // caught below and nothing is registered.
            Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
            servedViewField.setAccessible(true);
            Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
            nextServedViewField.setAccessible(true);
            Method finishInputLockedMethod = InputMethodManager.class.getDeclaredMethod("finishInputLocked");
            finishInputLockedMethod.setAccessible(true);
            application.registerActivityLifecycleCallbacks(new InputMethodLeakFixer(imm,
                    servedViewField, nextServedViewField, finishInputLockedMethod));
        } catch (NoSuchFieldException | NoSuchMethodException | RuntimeException e) {
            // This system's input method manager holds its views differently: nothing to do.
        }
    }

    static final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
        private final InputMethodManager imm;
        private final Field servedViewField;
        private final Field nextServedViewField;
        private final Method finishInputLockedMethod;

        FocusChangeListener(InputMethodManager imm, Field servedViewField, Field nextServedViewField,
                Method finishInputLockedMethod) {
            this.imm = imm;
            this.servedViewField = servedViewField;
            this.nextServedViewField = nextServedViewField;
            this.finishInputLockedMethod = finishInputLockedMethod;
        }

        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Only a focus change to no view at all is handled; a move between views returns at
            // once.
            if (newFocus != null) {
                return;
            }
            try {
                // Reads and writes of the hidden fields happen while holding the manager
                // instance's lock.
                synchronized (imm) {
                    View served = (View) servedViewField.get(imm);
                    // A served view whose activity is still alive is left to the manager.
                    if (served == null || isActivityAlive(served.getContext())) {
                        return;
                    }
                    nextServedViewField.set(imm, null);
                    finishInputLockedMethod.invoke(imm);
                }
            } catch (Exception e) {
                // leave the manager as it is
            }
        }

        private static boolean isActivityAlive(Context context) {
            // Walks down the wrapper chain to the first Activity. A context with no activity
            // behind it, such as the application, counts as alive, so its views are never
            // released.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    return !activity.isFinishing() && !activity.isDestroyed();
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return true;
        }
    }
}
