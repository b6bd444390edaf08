/*
 * A list row that shows the expand text from NewsDetailItem. A tap passes the clicked view and the
 * row's bind-time position to the host activity through LoadMoreListener.
 */
package com.zensalio.drug.ui.newsdetail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class ExpandMoreItem extends BaseViewHolder<NewsDetailItem> {
    final LoadMoreListener listener;
    @BindView(R.id.load_more_hot)
    TextView mLoadMoreHot;

    public ExpandMoreItem(Activity activity) {
        // The activity must implement LoadMoreListener or this cast throws. A null activity leaves
        // listener null, which onExpandClick allows for.
        listener = (LoadMoreListener) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_load_more_hot_layout;
    }

    @Override
    public void bindDataAt(NewsDetailItem bean, int position) {
        mLoadMoreHot.setText(bean.expandMoreText);
        // The position is fixed when the row is bound and reaches loadMoreHot unchanged.
        mLoadMoreHot.setOnClickListener(ExpandMoreClickListener.create(this, position));
    }

    final void onExpandClick(int position, View v) {
        if (listener != null) {
            listener.loadMoreHot(v, position);
        }
    }

    interface LoadMoreListener {
        void loadMoreHot(View view, int position);
    }
}
