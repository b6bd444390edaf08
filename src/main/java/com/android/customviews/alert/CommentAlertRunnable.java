package com.android.customviews.alert;

/**
 * Runnable that passes the captured dialog to AppToast.access$1100 when run.
 */
final class CommentAlertRunnable implements Runnable {
    private final CommentAlertDialog dialog;

    private CommentAlertRunnable(CommentAlertDialog dialog2) {
        dialog = dialog2;
    }

    public static Runnable create(CommentAlertDialog dialog2) {
        return new CommentAlertRunnable(dialog2);
    }

	@Override
	public void run() {
		AppToast.access$1100(dialog);
	}
}
