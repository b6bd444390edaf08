/*
 * Static header row for recommendations whose only behavior is a click stream on the more view; it
 * has no data to bind.
 */
package com.zensalio.drug.ui.adapteritem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class RecommendTitleItem extends BaseViewHolder {
    public RecommendTitleItem() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_title;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
        Context context = itemView.getContext();
        // Outside a BaseActivity no click handling is set up, since the subscription is registered
        // with the activity.
        if (!(context instanceof BaseActivity)) return;
        BaseActivity activity = (BaseActivity) context;
        //查看更多
        activity.addSubscription(ViewClickObservables
                .clicks(mMore)
                .subscribe(new RecommendTitleSubscriber(this, context)));


    }

    @BindView(R.id.more)
    TextView mMore;


    @Override
    public void bindDataAt(Object data, int pos) {
    }
}
