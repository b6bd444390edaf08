/*
 * Runnable that closes the playback activity's progress dialog when run.
 */
package com.zalrerex.cloudlive.activity;

/**
 * 对话框关闭执行器
 * 用于处理对话框关闭操作
 */
class DismissDialogRunnable implements Runnable {
    final PlaybackNativeActivity activity;

    DismissDialogRunnable(PlaybackNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null and isShowing checks make a run before the dialog exists, or a second run, do
        // nothing.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
