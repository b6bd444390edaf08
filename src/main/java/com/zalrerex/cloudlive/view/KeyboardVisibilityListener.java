/*
 * Detects the soft keyboard by watching one view's global layout passes. Each pass compares the
 * root view's height with the visible window frame, and a gap over 200 pixels counts as a shown
 * keyboard. The keyboardVisible flag makes callbacks fire only on transitions, and the gap at the
 * moment of showing is kept as the keyboard height. The constructor registers the listener, and
 * callbacks run in the order they were added.
 */
package com.zalrerex.cloudlive.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private int keyboardHeight;
    private final View view;

    private final List<KeyboardHeightCallback> listeners ;


    private boolean keyboardVisible ;

    public interface KeyboardHeightCallback {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    public KeyboardVisibilityListener(View view) {
        this(view, false);
    }

    public KeyboardVisibilityListener(View view, boolean initialVisibility) {
        super();
        this.listeners = new LinkedList<KeyboardHeightCallback>();
        this.view = view;
        this.keyboardVisible = initialVisibility;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 1920 with a visible frame from 0 to 1120 gives 1920 - 1120 =
        // 800, which is over 200, so a hidden state flips to shown with height 800. A gap of
        // exactly 200 matches neither branch and keeps the current state.
        final int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);

        if (!keyboardVisible && heightDiff > 200) {
            keyboardVisible = true;
            notifyKeyboardShown(heightDiff);

        } else if (keyboardVisible && heightDiff < 200) {
            keyboardVisible = false;
            notifyKeyboardHidden();
        }
    }

    /**
     * Change the keyboard visibility state without actually triggering any listener event.
     */
    public void setKeyboardVisible(boolean visibility) {
        keyboardVisible = visibility;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void addListener(KeyboardHeightCallback listener) {
        this.listeners.add(listener);

    }

    public void removeListener(KeyboardHeightCallback listener) {
        this.listeners.remove(listener);

    }

    private void notifyKeyboardShown(int keyboardHeight) {
        // Stored only when the keyboard is shown, so after it hides getKeyboardHeight still
        // returns the last shown height, or 0 before any.
        this.keyboardHeight = keyboardHeight;
        // Iterates the LinkedList directly, so a callback that adds or removes listeners during
        // notification causes a ConcurrentModificationException.
        for (KeyboardHeightCallback listener : listeners) {
            if (listener != null) listener.onKeyboardShown(keyboardHeight);
        }
    }

    private void notifyKeyboardHidden() {
        for (KeyboardHeightCallback listener : listeners) {
            if (listener != null) listener.onKeyboardHidden();
        }
    }

}
