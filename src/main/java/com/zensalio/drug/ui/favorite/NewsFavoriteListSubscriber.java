/*
 * Applies one page of the favorites list to the fragment. A missing or empty page switches to the
 * empty state; otherwise the paging fields are updated and the items either replace or extend the
 * adapter's data. On error the load-more state is reset, and a connection failure also shows the
 * empty view in place of the list.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ZiXunfavoListModel;

import java.net.ConnectException;

class NewsFavoriteListSubscriber extends SimpleSubscriber {
    final NewsFavoriteFragment fragment;

    NewsFavoriteListSubscriber(NewsFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Object page) {
        showBookmarks((ZiXunfavoListModel) page);
    }

    /**
     * Load-more state is reset on every error. Only a ConnectException also switches the views.
     */
    public void onError(Throwable throwable) {
        super.onError(throwable);
        fragment.resetLoadMoreState();
        if (throwable instanceof ConnectException) {
            fragment.setEmptyAndListVisibility(View.VISIBLE, View.GONE);
        }
    }

    public void showBookmarks(ZiXunfavoListModel ziXunfavoListModel) {
        // Set before any branch, so isLoaded is true even when the page comes back empty.
        fragment.isLoaded = true;
        // A null model, a null list and an empty list are all treated as empty, and onDataLoaded
        // still runs, with null.
        if (ziXunfavoListModel == null || ziXunfavoListModel.bookmarkinformation == null || ziXunfavoListModel.bookmarkinformation.isEmpty()) {
            fragment.showEmptyState();
            fragment.onDataLoaded(null);
            return;
        }
        fragment.setEmptyAndListVisibility(View.GONE, View.VISIBLE);
        // pager.total and pager.current are copied before the page check below, which reads
        // currentPage. A null pager would throw here.
        fragment.pageCount = ziXunfavoListModel.pager.total;
        fragment.currentPage = ziXunfavoListModel.pager.current;
        // The first page replaces the list, later pages are appended
        if (fragment.currentPage == 0) {
            fragment.adapter.refresh(ziXunfavoListModel.bookmarkinformation);
        } else {
            fragment.adapter.append(ziXunfavoListModel.bookmarkinformation);
        }
        // Runs on both the replace path and the append path, and is given only this page's items.
        fragment.onDataLoaded(ziXunfavoListModel.bookmarkinformation);
    }
}
