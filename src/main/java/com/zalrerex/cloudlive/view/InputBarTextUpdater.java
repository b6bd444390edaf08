/*
 * Runnable that shows the view's count in its count text, and skips the update while countText is
 * still null.
 */
package com.zalrerex.cloudlive.view;

class InputBarTextUpdater implements Runnable {
    final InputBarView view;

    InputBarTextUpdater(InputBarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.countText != null) {
            view.countText.setText(view.count + "");
        }

    }
}
