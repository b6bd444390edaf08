/*
 * A clickable text span that opens a fixed web page in the app's WebUrlActivity when tapped. It
 * uses the verify-phone activity's host activity as the context.
 */
package com.zensalio.drug.user.login;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zensalio.drug.webviews.WebUrlActivity;

class WebLinkSpan extends ClickableSpan {
  final YDThirdVerifyPhoneActivity activity;

  WebLinkSpan(YDThirdVerifyPhoneActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View widget) {
    WebUrlActivity.start(activity.activity,
        "http://www.cac.gov.cn/2016-06/28/c_1119122192.htm",
        false);
  }
}
