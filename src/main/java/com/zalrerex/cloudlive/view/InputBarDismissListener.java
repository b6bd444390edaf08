/*
 * Popup dismiss handler that stamps the view's popupDismissTime with the current wall-clock
 * milliseconds. When the screen is in landscape and no keyboard is showing, it also tells the view
 * that the keyboard area is hidden.
 */
package com.zalrerex.cloudlive.view;

import android.widget.PopupWindow;

import playerui.OrientationManager;

class InputBarDismissListener implements PopupWindow.OnDismissListener {
    final InputBarView view;

    InputBarDismissListener(InputBarView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.popupDismissTime = System.currentTimeMillis();
        if (!view.keyboardShowing && OrientationManager.getInstance(view.getContext()).isLandscape()) {
            view.onKeyboardVisibilityChanged(false);
        }

    }
}
