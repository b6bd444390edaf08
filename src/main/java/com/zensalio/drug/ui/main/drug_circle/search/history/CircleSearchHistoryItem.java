/*
 * Row holder for one saved search entry. bindView wires clicks on the text and on the delete icon
 * to subscribers that read this holder's history field when the click arrives. bindDataAt fills
 * that field and the text for each row, so a click always acts on whichever entry was bound last.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.bean.database.UserSearchHistory;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class CircleSearchHistoryItem extends BaseViewHolder<UserSearchHistory> {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.line)
    View mLine;
    /**
     * Null until bindDataAt receives non-null data; a null row leaves the previous entry and text
     * in place.
     */
    UserSearchHistory history;

    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_history;
    }


    @Override
    public void bindView(View view) {
        super.bindView(view);

        ViewClickObservables.clicks(mTvContent).subscribe(new SearchContentClickSubscriber(this));
        ViewClickObservables.clicks(mIvDelete).subscribe(new SearchDeleteClickSubscriber(this));

    }

    @Override
    public void bindDataAt(UserSearchHistory data, int position) {
        if (data != null) {
            history = data;
            // The divider shows only at position 1; every other position hides it with INVISIBLE,
            // which keeps its space in the layout.
            mLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            mTvContent.setText(data.searchContent);
        }
    }

}
