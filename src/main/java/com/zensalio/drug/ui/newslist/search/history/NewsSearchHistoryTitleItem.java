/*
 * Header row of the search history list that shows no record data. Its only behaviour is routing
 * taps on its delete icon to TitleDeleteClickSubscriber, which posts an EmptyEventEight.
 */
package com.zensalio.drug.ui.newslist.search.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bean.database.NewsSearchHistory;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsSearchHistoryTitleItem extends BaseViewHolder<NewsSearchHistory> {

    @BindView(R.id.ic_delete)
    ImageView mIcDelete;

    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_title;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        ViewClickObservables.clicks(mIcDelete).subscribe(new TitleDeleteClickSubscriber(this));
    }

    /**
     * Nothing is bound here, so the header looks the same for any record or position.
     */
    @Override
    public void bindDataAt(NewsSearchHistory data, int position) {

    }
}
