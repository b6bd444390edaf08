/*
 * Scheduled by PageChangeListener 300 ms after a page change; it re-measures the comment box by
 * running MeasureInputRunnable for the listener's activity on the current thread.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

final class PageRefreshRunnable implements Runnable {
    private final PageChangeListener listener;
    private PageRefreshRunnable(PageChangeListener listener) {
        this.listener = listener;
    }
    public static Runnable create(PageChangeListener listener) {
        return new PageRefreshRunnable(listener);
    }

    @Override public void run() {
        new MeasureInputRunnable(listener.activity).run();
    }
}
