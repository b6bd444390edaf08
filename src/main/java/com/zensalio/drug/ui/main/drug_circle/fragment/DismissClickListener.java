/*
 * Stateless singleton dialog listener that dismisses whichever dialog it is attached to; it is the
 * cancel button of the comment delete confirmation.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.content.DialogInterface;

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
