/*
 * Stateless dialog button handler shared as one instance, since it holds no fields; a click only
 * dismisses the dialog, as BindPhoneSubscriber uses it for the change-phone button.
 */
package com.zensalio.drug.user.login;

import android.content.DialogInterface;

final class BindCancelClickListener implements DialogInterface.OnClickListener {
    private static final BindCancelClickListener INSTANCE = new BindCancelClickListener();

    private BindCancelClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
