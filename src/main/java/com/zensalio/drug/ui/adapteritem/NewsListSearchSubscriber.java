/*
 * Opens NewsSearchActivity when the search row is clicked, using the host activity of the item's
 * fragment.
 */
package com.zensalio.drug.ui.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.newslist.search.NewsSearchActivity;

class NewsListSearchSubscriber extends SimpleSubscriber<Object> {
    final NewsListSearchItem item;

    NewsListSearchSubscriber(NewsListSearchItem newsListSearchItem) {
        item = newsListSearchItem;
    }

    @Override
    public void onNext(Object click) {
        openSearch((Void) click);
    }

    public void openSearch(Void value) {
        // Both checks are needed because a fragment that is detached returns null from
        // getActivity, and starting the search page needs a live activity.
        if (item.fragment != null && item.fragment.getActivity() != null) {
            NewsSearchActivity.start(item.fragment.getActivity());
        }
    }
}
