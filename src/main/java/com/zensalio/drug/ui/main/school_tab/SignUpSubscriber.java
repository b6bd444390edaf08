package com.zensalio.drug.ui.main.school_tab;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class SignUpSubscriber extends SimpleSubscriber<Void> {
    final SchoolSignUpActivity activity;

    SignUpSubscriber(SchoolSignUpActivity activity) {
        this.activity = activity;
    }

    /**
     * Each emission loads the URL returned by the activity's getSignUpUrl() into its
     * web view, then hides the empty view.
     */
    @Override
    public void onNext(Void v) {
      loadContent(v);
    }

    public void loadContent(Void v) {
        activity.webView.loadUrl(activity.getSignUpUrl());
        activity.mEmptyView.setVisibility(View.GONE);
    }
}
