/*
 * Share result listener for TopicShareSubscriber. Its onComplete only forwards to
 * ShareListenerBase.onComplete, so the base class handles completion.
 */
package com.zensalio.drug.ui.newsdetail;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import com.zensalio.drug.util.ShareListenerBase;

/*package */class TopicShareResultListener extends ShareListenerBase {

    final TopicShareSubscriber subscriber;

    TopicShareResultListener(TopicShareSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        super.onComplete(platform, i, hashMap);
    }
}
