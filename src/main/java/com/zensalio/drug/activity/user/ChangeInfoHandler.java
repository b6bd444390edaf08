package com.zensalio.drug.activity.user;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zensalio.drug.R;
import com.zensalio.util.Utility;

/**
 * Shows the result of a name or password change: on success the screen closes, otherwise the
 * error is shown and the form stays.
 */
final class ChangeInfoHandler extends Handler {

    private final BaseChangeInfoActivity activity;

    ChangeInfoHandler(BaseChangeInfoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BaseChangeInfoActivity.USER_INFO_CHANGE_RESULT
                && Utility.isLoginSuccess((String) msg.obj)) {
            activity.app.showToast(activity.getString(R.string.older_change_success));
            activity.finish();
        } else {
            activity.app.showDialog(R.string.entry_error, R.string.error, null);
        }
    }
}
