/*
 * Binds a text-only news row to its item view, showing the title, release time and tags. bindView
 * is called once on the inflated view and wires row clicks to an ArticleNoPicSubscriber and tag
 * clicks to a listener built from this holder. bindDataAt then fills the views for each row and
 * keeps the bean and position in package-visible fields.
 */
package com.zensalio.drug.ui.adapteritem;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.customviews.linear.ArticleTagLayout;
import com.zensalio.api.model.ArticleListResultBean.NewsListBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.search.NewsSearchActivity;
import com.zensalio.drug.util.ViewClickObservables;
import com.base.BaseViewHolder;
import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

public class ArticleNoPicItem extends BaseViewHolder<NewsListBean> {

    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.txv_zixun_favo_title)
    TextView mTxvZixunFavoTitle;
    @BindView(R.id.txv_zixun_favo_time)
    TextView mTxvZixunFavoTime;
    @BindView(R.id.tags)
    ArticleTagLayout mTags;
    NewsListBean newsBean;
    ItemListener<NewsListBean> callback;
    int position;

    public ArticleNoPicItem(@NonNull ItemListener<NewsListBean> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_no_pic;
    }

    @Override
    public void bindView(View view) {
        // mTags is used right after this call, so the bound fields must be set by the time the
        // super call returns.
        super.bindView(view);
        ViewClickObservables.clicks(view).subscribe(new ArticleNoPicSubscriber(this));
        // a tag click opens the news search for that tag
        mTags.setOnTagClickListener(ArticleNoPicTagListener.create(this));
    }

    /**
     * Opens the search only when the row view's context is an Activity and the tag is neither null
     * nor empty; otherwise the click is dropped.
     */
    static void onTagClick(ArticleNoPicItem item, String tag) {
        Context context = item.mDivider.getContext();
        if (context instanceof Activity && !TextUtils.isEmpty(tag)) {
            NewsSearchActivity.start((Activity) context, tag);
        }
    }

    @Override
    public void bindDataAt(NewsListBean data, int position) {
        newsBean = data;
        this.position = position;

        // Only position 0 hides the divider; setting VISIBLE on the else path undoes that when the
        // view is reused for a later row.
        if (position==0){
            mDivider.setVisibility(View.GONE);
        }else {
            mDivider.setVisibility(View.VISIBLE);
        }
        mTxvZixunFavoTitle.setText( newsBean.getName());
        mTxvZixunFavoTime.setText(newsBean.getReleaseTime());
        mTags.setTags(newsBean.getTagNames());
    }

}
