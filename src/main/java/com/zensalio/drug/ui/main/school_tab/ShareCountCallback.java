/*
 * Share-result listener for ShareItemSubscriber's dialog; on completion it counts a click named
 * share- plus the platform name and, unlike ShareCallback, skips super.onComplete.
 */
package com.zensalio.drug.ui.main.school_tab;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import com.zensalio.drug.util.ShareListenerBase;

class ShareCountCallback extends ShareListenerBase {
    final ShareItemSubscriber subscriber;

    ShareCountCallback(ShareItemSubscriber subscriber) {
        super();
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        this.subscriber.activity.countClick("share-" + platform.getName());
    }
}
