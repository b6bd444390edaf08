/*
 * Variant of the top news row for topics: same layout and binding steps, but the top marker is
 * hidden and the type label is fixed to "专题" when the view is wired, not per entry. A click stream
 * on the row goes to NewsListTopicSubscriber, which is handed the holder whose bookmarkInfo and
 * position bindDataAt keeps current.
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

public class NewsListTopicItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {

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
     * listener provides the context for Glide; a null favoriteFilter leaves every entry in the
     * unbookmarked color.
     */
    public NewsListTopicItem(@NonNull ItemCallbacks.ItemListener<NewsListModel.BookMarkInformation> listener, @Nullable NewsListAdapter favoriteFilter) {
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
        ViewClickObservables.clicks(itemView).subscribe(new NewsListTopicSubscriber(this));
        // Done once per row view, so rebinding never has to reset these two views.
        mTvTop.setVisibility(View.GONE);
        mTvType.setText("专题");
    }

    @Override
    public void bindDataAt(NewsListModel.BookMarkInformation data, int pos) {
        this.bookmarkInfo = data;
        this.position = pos;
        // Divider hidden only at position 0, e.g. position 2 shows it; both states are set for
        // rebound holders.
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
        // A null or empty url hides the cover, though Glide is still asked to load it.
        mIvCover.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // Entries with a non-empty reparam keep the title color from an earlier bind.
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
