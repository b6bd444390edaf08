/*
 * Side-effect step run for each link string: puts the link preview into its loading state and
 * stores the link on the activity.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.util.Log;

class PostNewsInputAction implements rx.functions.Action1 {
    final YDPostShareActivity activity;

    PostNewsInputAction(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void call(Object link) {
        handleInput((String) link);
    }

    public void handleInput(String link) {
        Log.d("YDPostShareActivity", "doOnNext: ");
        // Loading is shown before the link is stored, so the preview is in loading state before
        // any result for this link arrives.
        this.activity.mPostNews.showLoading();
        this.activity.setLinkUrl(link);
    }
}
