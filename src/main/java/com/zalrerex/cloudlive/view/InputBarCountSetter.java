/*
 * Runnable that shows the view's count in its count text, reading count at the moment it runs
 * rather than when it is built.
 */
package com.zalrerex.cloudlive.view;

class InputBarCountSetter implements Runnable {
    final InputBarView view;

    InputBarCountSetter(InputBarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.countText.setText(view.count + "");
    }
}
