/*
 * Row holder for one keyword suggestion: it stores the bound SmartSearchBean and shows its name
 * with the params text highlighted in the main colour. Taps anywhere on the row go to
 * SmartTipClickSubscriber, which posts the stored bean. The click stream is attached once in
 * bindView, and later bindDataAt calls only replace the bean it reads.
 */
package com.zensalio.drug.ui.newslist.search.keywordtip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.zensalio.api.model.NewsSmartSearchModel;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsSearchSmartTipItem extends BaseViewHolder<NewsSmartSearchModel.SmartSearchBean> {
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.content)
    TextView mContent;

    NewsSmartSearchModel.SmartSearchBean searchBean;

    @Override
    public int getLayoutId() {
        return R.layout.item_news_search_smart_tip;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        ViewClickObservables.clicks(rootView).subscribe(new SmartTipClickSubscriber(this));
    }

    @Override
    public void bindDataAt(NewsSmartSearchModel.SmartSearchBean searchBean, int position) {
        this.searchBean = searchBean;
        // The first row hides its divider but keeps the space; every later row shows it.
        mLine.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        mContent.setText(StringUtils.highlightKeywords(searchBean.name,searchBean.params,UiThreadUtils.getColor(R.color.main_color)));
    }
}
