/*
 * Runnable that starts the CircleFragment's pull-to-refresh animation through autoRefresh, and
 * does nothing while mPtrLayout is still null.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

class AutoRefreshRunnable implements Runnable {
    final CircleFragment fragment;

    AutoRefreshRunnable(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mPtrLayout != null) {
            fragment.mPtrLayout.autoRefresh();
        }
    }
}
