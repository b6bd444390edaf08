package com.zensalio.drug.ui.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zensalio.drug.ui.fragment.DrugListFragment;
import com.zensalio.model.DrugModel;
import com.zensalio.model.JsonParser;

import java.util.ArrayList;

/**
 * The user's favourite drugs: the loading dialog goes, then they fill the screen's list, or the
 * no-favourites dialog shows when there are none.
 */
final class FavoritesCallback extends RequestCallBack<String> {

    private final MyFavoriteActivity activity;

    FavoritesCallback(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dismissLoading();
        ArrayList<DrugModel> drugs = JsonParser.parseDrugItem(responseInfo.result);
        if (drugs == null || drugs.isEmpty()) {
            activity.showEmptyDialog();
        } else {
            ((DrugListFragment) activity.contentFragment).adapter.addAll(drugs);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dismissLoading();
    }
}
