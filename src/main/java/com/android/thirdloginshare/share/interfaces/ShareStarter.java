/*
 * Contract for starting a share of a ShareContent, with results reported to a ShareCallback.
 */
package com.android.thirdloginshare.share.interfaces;

import app.sharecontent.ShareContent;

public interface ShareStarter {
  void share(ShareContent shareContent, ShareCallback callback);
}
