/*
 * On each event from the seed center screen, gets a share image from R.mipmap.icon under the name
 * default_share_app_icon.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.util.Utility;

class ShareAppSubscriber extends SimpleSubscriber<Void> {

  final SeedCenterActivity activity;

  ShareAppSubscriber(SeedCenterActivity activity) {
    this.activity = activity;
  }

  @Override public void onNext(Void result) {
    shareApp(result);
  }

  void shareApp(Void result) {
    String shareImage = Utility.getDownloadFile(R.mipmap.icon, "default_share_app_icon");
    // The image goes to shareContent together with the activity's appShareUrl, inviteUrl,
    // shareAppTitle and shareAppContent.
    activity.shareContent(32, activity.appShareUrl, activity.inviteUrl,
        activity.shareAppTitle, activity.shareAppContent, shareImage);
  }
}
