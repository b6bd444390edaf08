/*
 * Binds one bookmarked news entry to a list row: title, cover image, type label and a title color
 * that greys out entries the adapter reports as bookmarked. bindView wires a click stream once per
 * row view; bindDataAt may run repeatedly and stores the entry and position on the holder.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.NewsListAdapter;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsListTopItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {

    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @Nullable
    private NewsListAdapter favoriteFilter;
    ItemCallbacks.ItemListener<NewsListModel.BookMarkInformation> listener;
    NewsListModel.BookMarkInformation bookmarkInfo;
    int position;

    /**
     * listener supplies the context for image loading; a null favoriteFilter means no entry is
     * treated as bookmarked.
     */
    public NewsListTopItem(@NonNull ItemCallbacks.ItemListener<NewsListModel.BookMarkInformation> listener, @Nullable NewsListAdapter favoriteFilter) {
        this.listener = listener;

        this.favoriteFilter = favoriteFilter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news_list_top;
    }

    @Override
    public void bindView(View itemView) {
        super.bindView(itemView);
        // The subscriber gets the holder, not the data, so it sees whatever bookmarkInfo and
        // position the last bindDataAt stored.
        ViewClickObservables.clicks(itemView).subscribe(new NewsListTopSubscriber(this));
    }

    @Override
    public void bindDataAt(NewsListModel.BookMarkInformation data, int pos) {
        this.bookmarkInfo = data;
        this.position = pos;
        // Both branches are set so a rebound holder drops the last state: position 0 hides the
        // divider, position 3 shows it.
        if (position == 0) {
            mDivider.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
        mTvContent.setText(data.information.informationTitle);
        String url = data.getCoverUrl();
        Glide.with(listener.getContext())
                .load(url)
                .placeholder(R.drawable.news_list_holder)
                .error(R.drawable.news_list_holder)
                .dontAnimate().into(mIvCover);
        // isEmpty counts null as empty, so either hides the cover.
        mIvCover.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // imgType -1 labels the row "专题", any other value "资讯".
        mTvType.setText(data.information.imgType == -1 ? "专题" : "资讯");
        // With a non-empty reparam the color is left as an earlier bind set it.
        if (TextUtils.isEmpty(data.reparam)) {
            boolean isBookmarked = favoriteFilter != null && favoriteFilter.isBookMarked(data.information.informationId);
            if (isBookmarked) {
                mTvContent.setTextColor(UiThreadUtils.getColor(R.color.news_time_color));
            } else {
                mTvContent.setTextColor(UiThreadUtils.getColor(R.color.news_title_color));
            }
        }
    }

}
