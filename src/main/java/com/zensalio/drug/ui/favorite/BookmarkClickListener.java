/*
 * Dialog-button listener for one bookmark. On click it sends the request from
 * NewsFavoriteFragment.buildBookmarkRequest through the shared API schedulers. A
 * FavoriteToggleSubscriber bound to the clicked view receives the result.
 * NewsFavoriteFragment.onClick attaches it only to the positive button of the remove-favorite
 * alert, so the request runs only after the user confirms.
 */
package com.zensalio.drug.ui.favorite;

import android.content.DialogInterface;
import android.view.View;

import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.ZiXunfavoListModel;

final class BookmarkClickListener implements DialogInterface.OnClickListener {

    private final NewsFavoriteFragment fragment;
    private final ZiXunfavoListModel.Bookmarkinformation bookmark;
    private final View view;

    private BookmarkClickListener(NewsFavoriteFragment fragment, ZiXunfavoListModel.Bookmarkinformation bookmark, View view) {
        this.fragment = fragment;
        this.bookmark = bookmark;
        this.view = view;
    }

    public static DialogInterface.OnClickListener create(NewsFavoriteFragment fragment, ZiXunfavoListModel.Bookmarkinformation
        bookmark, View view) {
        return new BookmarkClickListener(fragment, bookmark, view);
    }

    /**
     * The which argument is not read, so any button given this listener starts the request; the
     * alert's cancel button gets null instead.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.addSubscription(fragment.buildBookmarkRequest(bookmark)
            .compose(ApiTransformers.applySchedulers())
            .subscribe(new FavoriteToggleSubscriber(fragment, view, bookmark)));
    }
}
