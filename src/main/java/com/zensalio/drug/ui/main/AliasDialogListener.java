/*
 * Serves as the DialogInterface handed to a dialog: dismiss records on MainActivity that the ad
 * has been shown and then sets up its view pager, while cancel does nothing.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

/**
 * 对话框关闭时通知 MainActivity。
 */
class AliasDialogListener implements DialogInterface {

    final MainActivity activity;

    AliasDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void dismiss() {
        activity.adShown = true;
        activity.setupViewPager();
    }
}
