/*
 * Syncs the collection button with the server's favorite flag for the shown news item, with onNext
 * passing each BaseModel to updateFavoriteState.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BaseModel;

class FavoriteStatusSubscriber extends SimpleSubscriber<BaseModel> {
    final NewsDetailActivity activity;

    FavoriteStatusSubscriber(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseModel val) {
        updateFavoriteState(val);
    }

    public void updateFavoriteState(BaseModel val) {
        // informationFavorite 0 clears the button and sets bookmarkType "1", while 1 selects it
        // and sets "0"; any other value leaves both as they were.
        if (Integer.valueOf("0") == val.informationFavorite) {
            activity.bookmarkType = "1";
            activity.mBottomBar.getCollectionButton().setSelected(false);
        } else if (Integer.valueOf("1") == val.informationFavorite) {
            activity.bookmarkType = "0";
            activity.mBottomBar.getCollectionButton().setSelected(true);
        }
    }
}
