/*
 * Binds a news row with a title, a release time, tags and one cover picture on the side to its
 * item view. The owner calls bindView once on the inflated view to wire row clicks to an
 * ArticleRightPicSubscriber and tag clicks to a listener built from this holder. bindDataAt then
 * fills the texts and tags and starts a Glide load of the bean's cover URL into the image view.
 * The latest bean and position stay in package-visible fields.
 */
package com.zensalio.drug.ui.adapteritem;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.customviews.linear.ArticleTagLayout;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.ArticleListResultBean.NewsListBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.search.NewsSearchActivity;
import com.zensalio.drug.util.ViewClickObservables;
import com.base.BaseViewHolder;
import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

public class ArticleRightPicItem extends BaseViewHolder<NewsListBean> {

    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.txv_zixun_favo_title)
    TextView mTxvZixunFavoTitle;
    @BindView(R.id.txv_zixun_favo_time)
    TextView mTxvZixunFavoTime;
    /**
     * Single target for the cover picture, reused by each row bound to this holder.
     */
    @BindView(R.id.img_zixun_item)
    ImageView mImgZixunItem;
    @BindView(R.id.tags)
    ArticleTagLayout mTags;

    NewsListBean newsBean;
    /**
     * Supplies the context for the cover load and must not be null.
     */
    ItemListener<NewsListBean> callback;
    int position;

    public ArticleRightPicItem(@NonNull ItemListener<NewsListBean> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_right_pic;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Wired once per inflated view; later binds change only the fields, not this wiring.
        ViewClickObservables.clicks(view).subscribe(new ArticleRightPicSubscriber(this));
        // a tag click opens the news search for that tag
        mTags.setOnTagClickListener(ArticleRightPicTagListener.create(this));
    }

    /**
     * Launches the search only for an Activity context and a tag with text; an empty or null tag
     * does nothing.
     */
    static void onTagClick(ArticleRightPicItem item, String tag) {
        Context context = item.mDivider.getContext();
        if (context instanceof Activity && !TextUtils.isEmpty(tag)) {
            NewsSearchActivity.start((Activity) context, tag);
        }
    }

    @Override
    public void bindDataAt(NewsListBean data, int position) {
        newsBean = data;
        this.position = position;

        // The first row hides the divider, and later rows show it again, so a recycled view gets
        // the right state.
        if (position==0){
            mDivider.setVisibility(View.GONE);
        }else {
            mDivider.setVisibility(View.VISIBLE);
        }
        mTxvZixunFavoTitle.setText( newsBean.getName());
        mTxvZixunFavoTime.setText(newsBean.getReleaseTime());
        mTags.setTags(newsBean.getTagNames());

        // Every bind starts a new cover load into the same view, tied to callback.getContext(), with
        // news_list_holder given to two of the calls.
        final String coverUrl = newsBean.getCoverUrl();
        Glide.with(callback.getContext())
                .load(coverUrl)
                .placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder)
                .centerCrop()
                .into(mImgZixunItem);
    }
}
