package com.zensalio.drug.webviews;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.base.BaseDialogFragment;

/**
 * A dialog fragment whose dialog hands the back key to unsubscribeSubscriptions() first; only when
 * that returns false does the dialog treat back as usual.
 */
public class BackHandledDialogFragment extends BaseDialogFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_UP
                    && unsubscribeSubscriptions());
        }
    }

    /**
     * Handles a back press; true when it was handled here.
     */
    public boolean unsubscribeSubscriptions() {
        return false;
    }
}
