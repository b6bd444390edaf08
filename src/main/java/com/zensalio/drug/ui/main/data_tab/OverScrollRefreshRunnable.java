/*
 * Defers a call to the fragment's refreshRedDots so it can run later as a Runnable; it does the
 * same work as OverScrollRetryRunnable.
 */
package com.zensalio.drug.ui.main.data_tab;

final class OverScrollRefreshRunnable implements Runnable {
    private final OverScrollMainSearchFragment fragment;

    private OverScrollRefreshRunnable(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(OverScrollMainSearchFragment fragment) {
        return new OverScrollRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.refreshRedDots();
    }
}
