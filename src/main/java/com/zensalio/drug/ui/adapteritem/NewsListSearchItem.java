/*
 * Shows a search entry row in the news list. The holder keeps its owning NewsListFragment and,
 * after its views are bound, subscribes a click subscriber built from itself. bindDataAt reads
 * nothing from the item, so the row looks the same at every position.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.NewsListFragment;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsListSearchItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {
  @BindView(R.id.textView) TextView mTextView;
  final NewsListFragment fragment;

  public NewsListSearchItem(NewsListFragment fragment) {

    this.fragment = fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.item_news_list_search;
  }

  @Override public void bindView(View view) {
    super.bindView(view);
    ViewClickObservables.clicks(view).subscribe(new NewsListSearchSubscriber(this));
  }

  @Override public void bindDataAt(NewsListModel.BookMarkInformation item, int position) {

  }
}
