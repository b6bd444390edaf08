/*
 * Header row for the search history list. It binds no data, and a click on its delete icon goes to
 * ClearHistoryClickSubscriber, which posts a clear-history event.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.bean.database.NewsSearchHistory;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class CircleSearchHistoryTitleItem extends BaseViewHolder<NewsSearchHistory> {
    @BindView(R.id.ic_delete)
    ImageView mIcDelete;

    @Override
    public int getLayoutId() {
        return R.layout.item_user_search_title;
    }


    @Override
    public void bindView(View view) {
        super.bindView(view);

        ViewClickObservables.clicks(mIcDelete).subscribe(new ClearHistoryClickSubscriber(this));
    }

    /**
     * Nothing to fill: the layout is static and both arguments are ignored.
     */
    @Override
    public void bindDataAt(NewsSearchHistory data, int position) {

    }

}
