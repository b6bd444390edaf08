/*
 * Subscriber for a drug-favorites load. On success it marks the fragment loaded and calls
 * setViewVisibility(GONE, VISIBLE), the reverse of the connection-failure case; it then appends
 * the page to the adapter and finishes loading. On error it finishes loading with null, opens the
 * other-device-login dialog for ErrorcodeException message 905, and calls
 * setViewVisibility(VISIBLE, GONE) only for ConnectException.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.manager.UserManager;

import java.net.ConnectException;
import java.util.List;

class FavoriteListSubscriber extends SimpleSubscriber {

    final DrugFavoriteFragment fragment;

    FavoriteListSubscriber(DrugFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onNext(Object drugs) {
        @SuppressWarnings("unchecked")
        List<DrugModel> models = (List<DrugModel>) drugs;
        showFavorites(models);
    }

    public void showFavorites(List<DrugModel> models) {
        fragment.loaded = true;

        fragment.setViewVisibility(View.GONE, View.VISIBLE);

        // Only the first page (page 0 or below) jumps the list back to the top; later pages keep
        // the scroll position while their rows are appended.
        if (fragment.currentPage <= 0) {
            fragment.listView.setSelection(0);
        }

        //list添加到收藏List中
        fragment.adapter.append(models);
        DrugFavoriteFragment.finishLoading(fragment, models);

    }

    @Override public void onError(Throwable e) {
        super.onError(e);
        DrugFavoriteFragment.finishLoading(fragment, null);
        if (e instanceof ErrorcodeException) {
            if (e.getMessage().equals("905")) {   // 其他设备登录
                UserManager.getInstance().otherDeviceLoginDialog(fragment.activity);
            }
       } else if (e instanceof ConnectException) {
            fragment.setViewVisibility(View.VISIBLE, View.GONE);
        }
    }
}
