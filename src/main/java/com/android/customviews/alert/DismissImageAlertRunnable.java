/*
 * Captures one ImageAlertFragment so a posted task can close it later; dismissAllowingStateLoss
 * still dismisses after the host has saved its state.
 */
package com.android.customviews.alert;

final class DismissImageAlertRunnable implements Runnable {
    private final ImageAlertFragment fragment;

    private DismissImageAlertRunnable(ImageAlertFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(ImageAlertFragment fragment) {
        return new DismissImageAlertRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.dismissAllowingStateLoss();
    }
}
