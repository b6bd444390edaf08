/*
 * Handles taps on ChatListFragment's empty view by reloading the list page from a freshly built
 * URL and then hiding the empty view.
 */
package com.zensalio.drug.ui.circle.chat;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;

class ReloadSubscriber extends SimpleSubscriber {

    final ChatListFragment fragment;

    ReloadSubscriber(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object click) {
        handleReload((Void) click);
    }

    /*重新加载数据，隐藏空数据页*/
    public void handleReload(Void v) {
        fragment.webView.loadUrl(fragment.buildUrl());
        fragment.mEmptyView.setVisibility(View.GONE);
    }
}
