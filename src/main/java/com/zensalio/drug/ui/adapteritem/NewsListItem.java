/*
 * Renders a news row with one cover image. bindView subscribes a click subscriber built from this
 * holder. bindDataAt then stores the current item and position on the holder, fills title, source,
 * time and hit count, and loads the cover through Glide. When reparam is empty it also picks the
 * title color from the adapter's bookmark lookup. The views must already be bound when bindDataAt
 * runs, because it dereferences each of them.
 */
package com.zensalio.drug.ui.adapteritem;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.NewsListAdapter;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsListItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {
  @BindView(R.id.divider) View mDivider;
  @BindView(R.id.txv_zixun_favo_title) TextView mTxvZixunFavoTitle;
  @BindView(R.id.txv_zixun_favo_laiyuan) TextView mTxvZixunFavoLaiyuan;
  @BindView(R.id.txv_zixun_favo_time) TextView mTxvZixunFavoTime;
  @BindView(R.id.txv_zixun_hint) TextView mTxvZixunHint;
  @BindView(R.id.img_favorites_zixun) ImageView mImgFavoritesZixun;
  @BindView(R.id.img_zixun_item) ImageView mImgZixunItem;
  @BindColor(R.color.main_color) int mMainColor;
  ItemListener<NewsListModel.BookMarkInformation> listener;
  /**
   * Only the first constructor sets this, so holders built with the compact constructor keep it
   * null and every title gets news_title_color.
   */
  @Nullable private NewsListAdapter favoriteChecker;
  /**
   * model and position keep the last bound item and index on the holder, the object that is passed
   * to the click subscriber.
   */
  NewsListModel.BookMarkInformation model;
  int position;
  private final boolean compact;

  public NewsListItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      @Nullable NewsListAdapter favoriteChecker) {
    this.listener = listener;
    this.compact = false;
    this.favoriteChecker = favoriteChecker;
  }

  public NewsListItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      boolean compact) {
    this.listener = listener;
    this.compact = compact;
  }

  @Override public int getLayoutId() {
    return R.layout.item_news_list_right_pic;
  }

  @Override public void bindView(View view) {
    super.bindView(view);
    ViewClickObservables.clicks(view).subscribe(new NewsListItemSubscriber(this));
  }

  @Override public void bindDataAt(NewsListModel.BookMarkInformation item, int positionIndex) {
    this.model = item;
    this.position = positionIndex;
    // Only the top row hides its divider. Both branches set visibility because a reused holder may
    // have shown the other state before.
    if (positionIndex == 0) {
      mDivider.setVisibility(View.GONE);
    } else {
      mDivider.setVisibility(View.VISIBLE);
    }

    // Both flags are true when qfie is null, empty or exactly "text", and qfie "video" gives
    // false. Each flag is the last argument to StringUtils.highlight, next to reparam and the main
    // color.
    boolean hasTitleWrapper =
        TextUtils.isEmpty(item.qfie) || TextUtils.equals("text", item.qfie);
    boolean hasSourceWrapper =
        TextUtils.isEmpty(item.qfie) || TextUtils.equals("text", item.qfie);

    mTxvZixunFavoTitle.setText(StringUtils.highlight(item.information.informationTitle,
        item.reparam, mMainColor, hasTitleWrapper));

    mTxvZixunFavoLaiyuan.setText(StringUtils.highlight(item.information.source, item.reparam,
        mMainColor,
        hasSourceWrapper));

    mTxvZixunFavoTime.setText(item.information.releaseTime);

    mTxvZixunHint.setText(item.information.hitsize + UiThreadUtils.getString(R.string.hits));
    // 加载图片
    String url = item.getCoverUrl();
    Glide.with(listener.getContext())
        .load(url)
        .placeholder(R.drawable.news_list_holder)
        .error(R.drawable.news_list_holder)
        .dontAnimate()
        .into(mImgZixunItem);

    // The title color is set only when reparam is empty, and otherwise the color already on the
    // view stays. A bookmarked informationId gets news_time_color, and any other id gets
    // news_title_color.
    if (TextUtils.isEmpty(item.reparam)) {
      boolean isRead =
          favoriteChecker != null && favoriteChecker.isBookMarked(item.information.informationId);
      if (isRead) {
        mTxvZixunFavoTitle.setTextColor(UiThreadUtils.getColor(R.color.news_time_color));
      } else {
        mTxvZixunFavoTitle.setTextColor(UiThreadUtils.getColor(R.color.news_title_color));
      }
    }
  }
}
