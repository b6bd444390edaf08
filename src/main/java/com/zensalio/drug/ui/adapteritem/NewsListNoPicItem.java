/*
 * Renders a text-only news row. bindView subscribes a click subscriber built from this holder.
 * bindDataAt stores the item and position, fills title, source, release time and hit count, and
 * hides the divider on the top row. When reparam is empty, it colors the title from the adapter's
 * bookmark lookup. The row loads no image.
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
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.NewsListAdapter;
import com.zensalio.drug.util.ViewClickObservables;

public class NewsListNoPicItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {
  @BindView(R.id.divider) View mDivider;
  @BindView(R.id.txv_zixun_favo_title) TextView mTxvZixunFavoTitle;
  @BindView(R.id.txv_zixun_favo_laiyuan) TextView mTxvZixunFavoLaiyuan;
  @BindView(R.id.txv_zixun_favo_time) TextView mTxvZixunFavoTime;
  @BindView(R.id.txv_zixun_hint) TextView mTxvZixunHint;
  @BindView(R.id.img_favorites_zixun) ImageView mImgFavoritesZixun;
  @BindColor(R.color.main_color) int mMainColor;
  ItemListener<NewsListModel.BookMarkInformation> listener;
  NewsListModel.BookMarkInformation model;
  int position;
  private final boolean compact;

  /**
   * Only the first constructor sets this, so the compact constructor leaves it null and every
   * title gets news_title_color.
   */
  @Nullable private NewsListAdapter favoriteChecker;

  public NewsListNoPicItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      @Nullable NewsListAdapter mFavoriteChecker) {
    this.listener = listener;
    this.compact = false;
    this.favoriteChecker = mFavoriteChecker;
  }

  public NewsListNoPicItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      boolean compact) {
    this.listener = listener;
    this.compact = compact;
  }

  @Override public int getLayoutId() {
    return R.layout.item_news_list_no_pic;
  }

  @Override public void bindView(View view) {
    super.bindView(view);
    ViewClickObservables.clicks(view).subscribe(new NewsListNoPicSubscriber(this));
  }

  @Override public void bindDataAt(NewsListModel.BookMarkInformation item, int positionIndex) {

    this.model = item;
    this.position = positionIndex;
    // Row 0 has no divider above it. Both branches set visibility because the holder is reused.
    if (positionIndex == 0) {
      mDivider.setVisibility(View.GONE);
    } else {
      mDivider.setVisibility(View.VISIBLE);
    }
    // Both flags are true when qfie is null, empty or exactly "text", and qfie "video" gives
    // false. Each is passed with reparam and the main color to StringUtils.highlight.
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

    // hitsize is joined directly to the hits string resource, so a hitsize of 12 is followed at
    // once by that text.
    mTxvZixunHint.setText(item.information.hitsize + UiThreadUtils.getString(R.string.hits));

    // A non-empty reparam leaves the title color as it was. Otherwise a bookmarked informationId
    // gets news_time_color and any other id gets news_title_color.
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
