/*
 * A footer row that only shows the load-more text held in the NewsDetailItem it is bound to.
 */
package com.zensalio.drug.ui.newsdetail;

import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class LoadMoreItem extends BaseViewHolder<NewsDetailItem> {
    @BindView(R.id.cube_views_load_more_default_footer_text_view)
    TextView mCubeViewsLoadMoreDefaultFooterTextView;
    @Override
    public int getLayoutId() {
        return R.layout.cyan_comment_load_more_layout;
    }

    @Override
    public void bindDataAt(NewsDetailItem bean, int position) {
        // The text comes entirely from the item, so the adapter decides what the footer says.
        mCubeViewsLoadMoreDefaultFooterTextView.setText(bean.loadMoreText);
    }


}
