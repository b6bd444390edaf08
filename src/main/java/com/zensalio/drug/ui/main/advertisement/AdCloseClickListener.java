/*
 * Close-button handler for the ad dialog. It sets closeRequested first so the pending three-second
 * countdown will not dismiss again, then dismisses allowing state loss so the close still works
 * after state is saved.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.view.View;

final class AdCloseClickListener implements View.OnClickListener {

    private final AdWebViewImage$$DialogFragment fragment;

    private AdCloseClickListener(AdWebViewImage$$DialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AdWebViewImage$$DialogFragment fragment) {
        return new AdCloseClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.closeRequested = true;
        fragment.dismissAllowingStateLoss();
    }
}
