/*
 * Clickable span bound to one phone registration activity; a tap starts AgreementActivity from
 * that activity's activity field, just as AgreementLinkSpan does.
 */
package com.zensalio.drug.user.register;

import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpan extends ClickableSpan {
    final YDUserRegisterPhoneActivity activity;

    AgreementSpan(YDUserRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        AgreementActivity.start(activity.activity);
    }
}
