package com.android.customviews.alert;

/**
 * Dismisses allowing state loss, so running it after the state is saved does not throw.
 */
final class DismissImageAlertRunnable implements Runnable {
    private final ImageAlertFragment fragment;

    private DismissImageAlertRunnable(ImageAlertFragment fragment2) {
        fragment = fragment2;
    }

    public static Runnable create(ImageAlertFragment fragment2) {
        return new DismissImageAlertRunnable(fragment2);
    }

    @Override
    public void run() {
        fragment.dismissAllowingStateLoss();
    }
}
