/*
 * Applies a fetched link preview to the share activity. The preview view gets the data in every
 * case; the success flag then picks between showing success and keeping linkData, or showing
 * failure, clearing linkData and adding the URL to PostLinkCache. A thrown error also shows
 * failure and clears linkData.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.LinkData;

class PostNewsLinkSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    PostNewsLinkSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object linkData) {
        handleLinkData((LinkData) linkData);
    }

    public void handleLinkData(LinkData linkData) {
        Log.d("YDPostShareActivity", "onNext : postNewsBean: " + linkData);
        // Set before the success check, so even a failed LinkData reaches the view.
        this.activity.mPostNews.setLinkData(linkData);
        if (linkData.isSuccess()) {
            this.activity.mPostNews.showSuccess();
            this.activity.linkData = linkData;
            return;
        }
        this.activity.mPostNews.showFailure();
        this.activity.linkData = null;
        // Only a failed LinkData adds its URL to the cache; onError clears linkData without
        // caching anything.
        PostLinkCache.INSTANCE.add(linkData.getUrl());
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Log.d("YDPostShareActivity", "onError: ");
        this.activity.mPostNews.showFailure();
        this.activity.linkData = null;
    }
}
