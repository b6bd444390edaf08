/*
 * Keeps a reference to one SiginSuccessDialog and dismisses it, allowing state loss, whenever the
 * runnable is executed.
 */
package com.android.customviews.alert;

final class DismissSuccessRunnable implements Runnable {
    private final SiginSuccessDialog dialog;

    private DismissSuccessRunnable(SiginSuccessDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(SiginSuccessDialog dialog) {
        return new DismissSuccessRunnable(dialog);
    }

	@Override
	public void run() {
		dialog.dismissAllowingStateLoss();
	}
}
