/*
 * Routes a tap on a Discover item to one of three screens, chosen by flags fixed when the listener
 * is created: the circle screen, the book store screen, or a web page at the item's URL.
 */
package com.zensalio.drug.ui.main.discover_tab;

import android.view.View;

import com.zensalio.api.model.Discover;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.main.discover_tab.activity.CircleActivity;
import com.zensalio.drug.webviews.WebUrlActivity;

final class DiscoverItemClickListener implements View.OnClickListener {
        private final DiscoverItemAdapter adapter;
        private final boolean isCircle;
        private final boolean isBookStore;
        private final Discover.DiscoverBean.DatalistBean bean;

        private DiscoverItemClickListener(DiscoverItemAdapter discoverItemAdapter,
                                          boolean mIsCircle, boolean mIsBookStore,
                                          Discover.DiscoverBean.DatalistBean mBean) {
            this.adapter = discoverItemAdapter;
            isCircle = mIsCircle;
            isBookStore = mIsBookStore;
            bean = mBean;
        }

    /**
     * Factory used by DiscoverItemAdapter; each item gets its own listener that holds its own
     * bean.
     */
    public static View.OnClickListener create(DiscoverItemAdapter discoverItemAdapter, boolean mIsCircle, boolean mIsBookStore, Discover.DiscoverBean.DatalistBean mBean) {
            return new DiscoverItemClickListener(discoverItemAdapter, mIsCircle, mIsBookStore, mBean);
        }

        @Override
        public void onClick(View v) {
            // Circle is checked before book store, so an item with both flags set opens the circle
            // screen, and an item with neither opens its URL. The activity is read from the
            // fragment at tap time, not when the listener is created.
            if (isCircle) {
                CircleActivity.start(adapter.fragment.activity);
            } else if (isBookStore) {
                YouzanActivity.start(adapter.fragment.activity);
            } else {
                String url = bean.getUrl();
                WebUrlActivity.start(adapter.fragment.activity, url);
            }
        }
    }
