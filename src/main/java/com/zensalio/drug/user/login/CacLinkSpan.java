/*
 * A clickable text span that, when tapped, opens a fixed web page in WebUrlActivity, using the
 * activity held by the verify-phone screen as the context.
 */
package com.zensalio.drug.user.login;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zensalio.drug.webviews.WebUrlActivity;

class CacLinkSpan extends ClickableSpan {
    final YDThirdVerifyPhoneActivity activity;

    CacLinkSpan(YDThirdVerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebUrlActivity.start(activity.activity, "http://www.cac.gov.cn/2016-06/28/c_1119122192.htm",  false);
    }
}
