package com.zensalio.drug.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The test screen's PDF download has ended (message 0, whether it worked or not): its progress
 * dialog goes.
 */
final class UiHandler extends Handler {

    private final TestActivity activity;

    UiHandler(TestActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
    }
}
