package com.zensalio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * "Yes" of the back dialog on the task root: closes every screen on the activity stack.
 */
final class BackConfirmListener implements View.OnClickListener {

    private final Context context;

    BackConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Context top;
        while ((top = Utility.getTopActivity()) != null) {
            Utility.popActivity(top);
            ((Activity) top).finish();
        }
        ((Activity) context).finish();
    }
}
