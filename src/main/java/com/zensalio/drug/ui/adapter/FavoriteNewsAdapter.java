/*
 * Adapter for the bookmarked news list, where every row is a FavoriteNewsItem sharing one click
 * listener. Rows can be removed by information id, which searches the data for the first match.
 */
package com.zensalio.drug.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zensalio.api.model.ZiXunfavoListModel;
import com.zensalio.drug.ui.adapteritem.FavoriteNewsItem;

import java.util.List;

public class FavoriteNewsAdapter extends com.base.list.ItemAdapter<ZiXunfavoListModel.Bookmarkinformation> {
    private final View.OnClickListener clickListener;

    public FavoriteNewsAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public com.base.AdapterItem<ZiXunfavoListModel.Bookmarkinformation> createItem(int type) {
        return new FavoriteNewsItem(clickListener);
    }

    /**
     * Returns true only when a match was found and removed. Only the first matching row goes;
     * duplicates remain.
     */
    public boolean removeById(String itemId) {
        int index = indexOfId(itemId);
        if (-1 != index) {
            getData().remove(index);
            notifyDataSetChanged();
            return true;
        }
        return false;

    }

    public int indexOfId(String value) {
        List<ZiXunfavoListModel.Bookmarkinformation> list = getData();
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals is null-safe, so a null itemId matches an entry whose informationId
            // is null; each entry's information must itself be non-null.
            if (TextUtils.equals(value, list.get(i).information.informationId)) {
                Log.d("wb", "indexOf: " + i + ",dataSize : " + list.size());

                return i;
            }
        }
        return -1;

    }


}
