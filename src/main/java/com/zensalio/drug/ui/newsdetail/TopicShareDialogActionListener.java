/*
 * Share result listener used by TopicShareDialogSubscriber's dialog. Its onComplete has an empty
 * body without a super call, so ShareListenerBase's completion handling does not run.
 */
package com.zensalio.drug.ui.newsdetail;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import com.zensalio.drug.util.ShareListenerBase;

/*package */class TopicShareDialogActionListener extends ShareListenerBase {

    final TopicShareDialogSubscriber subscriber;

    TopicShareDialogActionListener(TopicShareDialogSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }
}
