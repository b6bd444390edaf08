/*
 * Click handler that dismisses the LargeImagePopupWindow it was built with, whatever view was
 * clicked.
 */
package com.zalrerex.cloudlive.view;

import android.view.View;

class LargeImagePopupDismissListener implements View.OnClickListener {
    final LargeImagePopupWindow window;

    LargeImagePopupDismissListener(LargeImagePopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss();
    }
}
