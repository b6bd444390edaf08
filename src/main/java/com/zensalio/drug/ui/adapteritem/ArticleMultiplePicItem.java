/*
 * Binds one news row with a title, a release time, a tag row and up to three pictures to its list
 * item view. The owner calls bindView once on the inflated view. That call wires row clicks to an
 * ArticleMultiplePicSubscriber and tag clicks to a listener built from this holder. bindDataAt
 * then fills the views for each row shown and keeps the latest bean and position in
 * package-visible fields. Pictures are fetched through Glide with the callback's context.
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
import butterknife.BindViews;

import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.android.customviews.linear.ArticleTagLayout;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.ArticleListResultBean.NewsListBean;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.search.NewsSearchActivity;
import com.zensalio.drug.util.ViewClickObservables;
import com.base.BaseViewHolder;
import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

import java.util.List;

public class ArticleMultiplePicItem extends BaseViewHolder<NewsListBean> {


    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.txv_zixun_favo_title)
    TextView mTxvZixunFavoTitle;
    @BindView(R.id.txv_zixun_favo_time)
    TextView mTxvZixunFavoTime;
    @BindView(R.id.tags)
    ArticleTagLayout mTags;
    /**
     * Three slots in list order; the picture at index i of the bean's path list goes to slot i.
     */
    @BindViews({R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    List<AutoMeasureHeightImageView> mImgs;
    NewsListBean newsBean;

    /**
     * Supplies the context for every picture load, so the constructor takes it as non-null.
     */
    ItemListener<NewsListBean> callback;
    int position;

    public ArticleMultiplePicItem(@NonNull ItemListener<NewsListBean> callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_article_list_multiple_pic;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // This runs once per inflated view, not once per row; bindDataAt only swaps the fields, so
        // no new click wiring is added when a view is reused.
        ViewClickObservables.clicks(view).subscribe(new ArticleMultiplePicSubscriber(this));
        // a tag click opens the news search for that tag
        mTags.setOnTagClickListener(ArticleMultiplePicTagListener.create(this));
    }

    /**
     * Does nothing unless the row view's context is an Activity and the tag has text; a null tag
     * and an empty tag both count as empty.
     */
    static void onTagClick(ArticleMultiplePicItem item, String tag) {
        Context context = item.mDivider.getContext();
        if (context instanceof Activity && !TextUtils.isEmpty(tag)) {
            NewsSearchActivity.start((Activity) context, tag);
        }
    }


    @Override
    public void bindDataAt(NewsListBean data, int position) {
        newsBean = data;
        this.position = position;

        // The top row hides its divider so that no line sits above the first item; every other row
        // shows it again, which resets a recycled view.
        if (position==0){
            mDivider.setVisibility(View.GONE);
        }else {
            mDivider.setVisibility(View.VISIBLE);
        }
        mTxvZixunFavoTitle.setText( newsBean.getName());
        mTxvZixunFavoTime.setText(newsBean.getReleaseTime());
        mTags.setTags(newsBean.getTagNames());

        final List<String> imgPathArr = newsBean.getImgPathArr();
        if (imgPathArr != null) {
            for (int i = 0; i < imgPathArr.size(); i++) {
                String imgPath = imgPathArr.get(i);
                // Paths after the third are read but skipped, since there are only three slots.
                if (i < 3) {
                    loadImage(imgPath, mImgs.get(i));
                }
            }
        }
        // Slots past the last loaded picture are cleared so a reused row shows no stale image.
        // With two paths, loaded is 2 and only the third slot is cleared. With null, loaded is 0
        // and all three are cleared. With five paths, loaded is 3 and none are cleared.
        int loaded = imgPathArr == null ? 0 : Math.min(imgPathArr.size(), 3);
        for (int i = loaded; i < mImgs.size(); i++) {
            Glide.clear(mImgs.get(i));
        }
    }

    /**
     * The load is tied to callback.getContext(), with news_list_holder given to two of the calls.
     */
    private void loadImage(String url, ImageView imageView) {
        Glide.with(callback.getContext())
                .load(url)
                .placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder)
                .centerCrop()
                .into(imageView);
    }

}
