/*
 * Clickable text span that, when tapped, opens the agreement screen by passing the held
 * registration activity's activity field to AgreementActivity.start.
 */
package com.zensalio.drug.user.register;

import android.text.style.ClickableSpan;
import android.view.View;

class AgreementLinkSpan extends ClickableSpan {
    final YDUserRegisterPhoneActivity activity;

    AgreementLinkSpan(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AgreementActivity.start(activity.activity);
    }
}
