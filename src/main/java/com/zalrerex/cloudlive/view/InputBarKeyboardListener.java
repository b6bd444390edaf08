/*
 * Bridges KeyboardVisibilityListener callbacks into InputBarView state. Each event is dropped
 * while OrientationManager reports a pending state. Otherwise it notifies the view's optional
 * keyboardStateListener and updates keyboardShowing, and in landscape it forwards the change to
 * onKeyboardVisibilityChanged. A hidden keyboard also closes the view's popup if it is open.
 */
package com.zalrerex.cloudlive.view;

import playerui.OrientationManager;

class InputBarKeyboardListener implements KeyboardVisibilityListener.KeyboardHeightCallback {
    final InputBarView view;

    InputBarKeyboardListener(InputBarView view) {
        this.view = view;
    }

    @Override
    public void onKeyboardShown(int height) {
        if (!OrientationManager.getInstance(view.getContext()).isPending()) {
            if (view.keyboardStateListener != null) {
                view.keyboardStateListener.onKeyboardShow();
            }

            // InputBarDismissListener also reads keyboardShowing, to decide whether a popup
            // dismissal should report the keyboard area as hidden.
            view.keyboardShowing = true;
            if (OrientationManager.getInstance(view.getContext()).isLandscape()) {
                view.onKeyboardVisibilityChanged(true);
            }

        }
    }

    @Override
    public void onKeyboardHidden() {
        if (!OrientationManager.getInstance(view.getContext()).isPending()) {
            if (view.keyboardStateListener != null) {
                view.keyboardStateListener.onKeyboardHide();
            }

            view.keyboardShowing = false;
            if (OrientationManager.getInstance(view.getContext()).isLandscape()) {
                view.onKeyboardVisibilityChanged(false);
            }

            if (view.popupWindow.isShowing()) {
                view.popupWindow.dismiss();
            }
        }
    }
}
