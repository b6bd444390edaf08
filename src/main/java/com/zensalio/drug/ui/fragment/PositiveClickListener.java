package com.zensalio.drug.ui.fragment;

import android.content.DialogInterface;

/**
 * "Yes" of the mobile-data download question: the download goes ahead and the dialog closes;
 * onDismiss keeps the "don't ask again" choice.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

    private final DownLoadTips tips;

    PositiveClickListener(DownLoadTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        tips.dismiss();
    }
}
