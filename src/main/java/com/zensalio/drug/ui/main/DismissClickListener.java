/*
 * Stateless dialog button listener shared as one static instance; any button press dismisses the
 * dialog it came from, so callers need not create a listener for each dialog.
 */
package com.zensalio.drug.ui.main;

import android.content.DialogInterface;

/**
 * 取消掉显示的对话框。
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    private static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
