/*
 * Runnable wrapper that calls the fragment's refreshRedDots when run; create is its only factory,
 * and its body matches OverScrollRefreshRunnable.
 */
package com.zensalio.drug.ui.main.data_tab;

final class OverScrollRetryRunnable implements Runnable {
    private final OverScrollMainSearchFragment fragment;

    private OverScrollRetryRunnable(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(OverScrollMainSearchFragment fragment) {
        return new OverScrollRetryRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.refreshRedDots();
    }
}
