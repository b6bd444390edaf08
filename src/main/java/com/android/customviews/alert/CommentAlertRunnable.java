package com.android.customviews.alert;

/**
 * Runnable that dismisses the captured dialog when run.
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
		CommentAlertDialog.dismiss(dialog);
	}
}
