/*
 * Each time an activity is created, installs a global focus-change listener on the root view of
 * that activity's window. The fixer holds the input method manager and the reflected fields and
 * method it receives at construction. It never changes them, and it hands the same four references
 * to every listener it creates.
 */
package com.android.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/* package */ final class InputMethodLeakFixer extends ActivityCallbacksBase {

    final InputMethodManager imm;
    final Field servedViewField;
    final Field nextServedViewField;
    final Method finishInputLockedMethod;

    /* package */ InputMethodLeakFixer(InputMethodManager imm,
            Field servedViewField, Field nextServedViewField, Method finishInputLockedMethod) {
        this.imm = imm;
        this.servedViewField = servedViewField;
        this.nextServedViewField = nextServedViewField;
        this.finishInputLockedMethod = finishInputLockedMethod;
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        FocusHelper.FocusChangeListener listener = new FocusHelper.FocusChangeListener(
                imm, servedViewField, nextServedViewField, finishInputLockedMethod);
        // Registering on the root view's tree observer means focus moves anywhere in the window's
        // view hierarchy reach this listener.
        activity.getWindow().getDecorView().getRootView()
                .getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
    }
}
