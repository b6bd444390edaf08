/*
 * Renders a block of recommended entries. bindDataAt does nothing, so all work happens in
 * bindData. bindData first runs the base binding, then rebuilds the child rows from the JSON's
 * data list and shows or hides two action links. Last, it subscribes clicks on the "more" link to
 * RecommendListOpener and clicks on the exchange link to CircleRefreshSubscriber, each given this
 * holder.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.customviews.linear.LinearLayoutWrapper;
import com.base.BaseViewHolder;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.RecommendItemView;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

/**
 * @Description: 推荐列表
 */
public class CircleRecommendItem extends BaseViewHolder<AppRecommendJson> {
    @BindView(R.id.recomment_linear_layout)
    LinearLayoutWrapper mRecommentLinearLayout;
    @BindView(R.id.exchange_recommend)
    TextView mExchangeRecommend;
    @BindView(R.id.recommend_more)
    TextView mRecommendMore;

    @Override
    public int getLayoutId() {
        return R.layout.circle_recommend_layout;
    }

    @Override
    public void bindDataAt(AppRecommendJson recommendJson, int position) {

    }

    /**
     * Old children are removed first, so a second bind replaces the rows instead of appending to
     * them. getData() and getPage() must be non-null, or this throws.
     */
    private void fillRecommendList(AppRecommendJson t) {
        mRecommentLinearLayout.removeAllViews();
        List<AppRecommendJson.Data> data = t.getData();
        int size = data.size();
        Context context = itemView.getContext();
        int totalPage = t.getPage().getTotalPage();
        // Both links appear when there are more than three entries or the page count is not 1. For
        // example, 2 entries and totalPage 1 hides both; 2 entries and totalPage 3 shows them; 4
        // entries and totalPage 1 shows them. An empty list leaves the page count as the only
        // test.
        mExchangeRecommend.setVisibility((size > 3 || totalPage != 1) ? View.VISIBLE : View.GONE);
        mRecommendMore.setVisibility((size > 3 || totalPage != 1) ? View.VISIBLE : View.GONE);
        for (int i = 0; i < size; i++) {
            AppRecommendJson.Data data1 = data.get(i);
            // One RecommendItemView is built per entry, in list order. The local name hides the
            // holder's itemView field only inside this loop.
            RecommendItemView itemView = new RecommendItemView(context);
            itemView.setData(data1);
            itemView.setNickNameColor(R.color.moment_nick_name_text_color);
            mRecommentLinearLayout.addView(itemView);
        }
    }

    @Override
    public void bindData(AppRecommendJson json) {
        // The base binding runs before the list is filled and before the click subscriptions are
        // made.
        super.bindData(json);
        fillRecommendList(json);
        ViewClickObservables.clicks(mRecommendMore)
                .subscribe(new RecommendListOpener(this));
        ViewClickObservables.clicks(mExchangeRecommend)
                .subscribe(new CircleRefreshSubscriber(this));
    }
}
