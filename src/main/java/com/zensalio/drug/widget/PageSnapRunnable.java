package com.zensalio.drug.widget;

/**
 * Runs when a page scroll of Image3DSwitchView has ended: the children are placed again around
 * the (already updated) current page, which also resets the scroll to 0.
 */
final class PageSnapRunnable implements Runnable {
    private final Image3DSwitchView view;
    private final int mode;

    PageSnapRunnable(Image3DSwitchView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.setLayoutPending(true);
    }
}
