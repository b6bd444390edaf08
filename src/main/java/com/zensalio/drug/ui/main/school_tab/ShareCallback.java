/*
 * Share-result listener made for each row tapped in ShareSubscriber's dialog; on completion it
 * only defers to ShareListenerBase and records nothing more.
 */
package com.zensalio.drug.ui.main.school_tab;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import com.zensalio.drug.util.ShareListenerBase;

class ShareCallback extends ShareListenerBase {
    final ShareSubscriber subscriber;

    ShareCallback(ShareSubscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        super.onComplete(platform, i, hashMap);
    }
}
