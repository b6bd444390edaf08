/*
 * ShareSDK result listener for news shares. A completed share records a click event named "share-"
 * plus the platform name through the subscriber's activity. For example, a platform named X
 * records "share-X". Errors and cancels do nothing.
 */
package com.zensalio.drug.ui.newsdetail;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class NewsShareActionListener implements PlatformActionListener {

    final NewsShareSubscriber subscriber;

    NewsShareActionListener(NewsShareSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        subscriber.activity.countClick("share-" + platform.getName());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
