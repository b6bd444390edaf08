/*
 * Sets up a vertical list of recommendations whose rows are RecommendItem instances, all built
 * with the one showFollow flag given to createAdapter, and updates rows in place when a user's
 * follow state changes.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem.RecommendItem;

import java.util.List;

public class RecommendAdapters {
    public static RecommendAdapter createAdapter(boolean flag) {
        return new RecommendAdapter(flag);
    }

    public static void setupList(Context context, RecyclerView listView, RecyclerView.Adapter adapter) {
        // The single-argument constructor gives the default vertical orientation.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
        listView.setLayoutManager(layoutManager);
        // Not fixed, since row content decides the list's size.
        listView.setHasFixedSize(false);
        // 自适应高度
        layoutManager.setAutoMeasureEnabled(true);
        listView.setAdapter(adapter);
    }

    public static class RecommendAdapter extends com.base.ItemAdapter<AppRecommendJson.Data> {
        private final boolean showFollow;

        public RecommendAdapter(boolean showFollow) {
            this.showFollow = showFollow;
        }

        @NonNull
        @Override
        public com.base.AdapterItem<AppRecommendJson.Data> createItem(int viewType) {
            return new RecommendItem(showFollow);
        }

        /**
         * Scans every row and updates each whose member_id matches; TextUtils.equals treats two
         * nulls as equal. Each match gets its own notifyItemChanged, several matches all change,
         * and no match does nothing.
         */
        public void updateFollowState(CircleUserBean targetUser, boolean followed) {
            List<AppRecommendJson.Data> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                AppRecommendJson.Data recommendItem = items.get(i);
                if (TextUtils.equals(recommendItem.member_id, targetUser.member_id)) {
                    recommendItem.setFollow(followed);
                    notifyItemChanged(i);
                }
            }
        }
    }
}
