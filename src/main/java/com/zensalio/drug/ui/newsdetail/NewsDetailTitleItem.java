/*
 * A header row that shows the title text from the NewsDetailItem it is bound to.
 */
package com.zensalio.drug.ui.newsdetail;

import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class NewsDetailTitleItem extends BaseViewHolder<NewsDetailItem> {
    @BindView(R.id.toolbar_left)
    TextView mToolbarLeft;

    @Override
    public int getLayoutId() {
        return R.layout.news_detail_comment_title_layout;
    }

    @Override
    public void bindDataAt(NewsDetailItem bean, int position) {
        // The title comes entirely from the item, so the adapter decides the header text.
        mToolbarLeft.setText(bean.title);
    }
}
