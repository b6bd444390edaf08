package com.android.customviews.alert;

/**
 * Dismisses allowing state loss, so it can run after the state is saved.
 */
final class DismissSuccessRunnable implements Runnable {
    private final SiginSuccessDialog dialog;

    private DismissSuccessRunnable(SiginSuccessDialog dialog2) {
        dialog = dialog2;
    }

    public static Runnable create(SiginSuccessDialog dialog2) {
        return new DismissSuccessRunnable(dialog2);
    }

	@Override
	public void run() {
		dialog.dismissAllowingStateLoss();
	}
}
