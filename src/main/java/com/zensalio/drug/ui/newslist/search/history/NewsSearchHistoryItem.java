/*
 * Row holder for one past search: it shows the search text, keeps the bound NewsSearchHistory
 * record, and sends taps on the text and on the delete icon to subscribers that read that record
 * when posting. Click streams are attached once in bindView, while bindDataAt runs again each time
 * the row is reused.
 */
package com.zensalio.drug.ui.newslist.search.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bean.database.NewsSearchHistory;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsSearchHistoryItem extends BaseViewHolder<NewsSearchHistory> {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.line)
    View mLine;

    NewsSearchHistory searchHistory;

    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_history;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        ViewClickObservables.clicks(mTvContent).subscribe(new ContentClickSubscriber(this));
        ViewClickObservables.clicks(mIvDelete).subscribe(new DeleteClickSubscriber(this));
    }

    @Override
    public void bindDataAt(NewsSearchHistory searchHistory, int position) {
        // A null record returns early, leaving the text, divider and searchHistory from the
        // previous binding.
        if (searchHistory == null) return;
        this.searchHistory = searchHistory;
        // Only position 1 shows the divider; other positions hide it but keep its space
        // (INVISIBLE, not GONE).
        mLine.setVisibility(position==1?View.VISIBLE:View.INVISIBLE);
        mTvContent.setText(searchHistory.searchContent);
    }
}
