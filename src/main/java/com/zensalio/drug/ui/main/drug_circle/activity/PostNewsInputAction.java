package com.zensalio.drug.ui.main.drug_circle.activity;

import android.util.Log;

class PostNewsInputAction implements rx.functions.Action1 {
    final YDPostShareActivity activity;

    PostNewsInputAction(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void call(Object obj) {
        handleInput((String) obj);
    }

    /**
     * For each input string, the preview shows its loading state and the URL is recorded on the
     * activity.
     */
    public void handleInput(String str) {
        Log.d("YDPostShareActivity", "doOnNext: ");
        this.activity.mPostNews.showLoading();
        this.activity.setLinkUrl(str);
    }
}
