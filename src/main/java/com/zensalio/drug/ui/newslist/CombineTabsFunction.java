/*
 * Adapts NewsFragment.mergeChannels to RxJava's Func2, so the fragment merges a PhoneTabModel and
 * a channel list; instances come only from create, which returns a raw Func2.
 */
package com.zensalio.drug.ui.newslist;

import com.zensalio.api.model.PhoneTabModel;

import java.util.ArrayList;

import rx.functions.Func2;

final class CombineTabsFunction implements Func2<PhoneTabModel, ArrayList, Object> {
    private final NewsFragment fragment;

    private CombineTabsFunction(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func2 create(NewsFragment fragment) {
        return new CombineTabsFunction(fragment);
    }

    @Override
    public Object call(PhoneTabModel tabModel, ArrayList channels) {
        return fragment.mergeChannels(tabModel, channels);
    }
}
