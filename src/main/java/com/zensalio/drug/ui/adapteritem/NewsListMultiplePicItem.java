/*
 * Renders a news row with up to three thumbnails. bindView hooks a click subscriber built from
 * this holder. bindDataAt stores the item and position, fills title, source, time and hits, and
 * loads the item's image URL array into the three image views in order. When reparam is empty, it
 * colors the title from the adapter's bookmark lookup.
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
import butterknife.BindViews;

import com.zensalio.drug.ui.adapteritem.ItemCallbacks.ItemListener;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.AutoMeasureHeightImageView;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.newslist.NewsListAdapter;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.List;

public class NewsListMultiplePicItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {
  @BindView(R.id.divider) View mDivider;
  @BindView(R.id.txv_zixun_favo_title) TextView mTxvZixunFavoTitle;
  @BindView(R.id.txv_zixun_favo_laiyuan) TextView mTxvZixunFavoLaiyuan;
  @BindView(R.id.txv_zixun_favo_time) TextView mTxvZixunFavoTime;
  @BindView(R.id.txv_zixun_hint) TextView mTxvZixunHint;
  @BindView(R.id.img_favorites_zixun) ImageView mImgFavoritesZixun;
  /**
   * Holds the thumbnails in the order pic1, pic2, pic3. bindDataAt uses the same index i for this
   * list and for the URL array, so this order decides which URL lands in which slot.
   */
  @BindViews({ R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3 }) List<AutoMeasureHeightImageView> mImgs;
  @BindColor(R.color.main_color) int mMainColor;
  ItemListener<NewsListModel.BookMarkInformation> listener;
  NewsListModel.BookMarkInformation model;
  int position;
  private final boolean compact;

  /**
   * Null when the compact constructor is used, and then every title gets news_title_color.
   */
  @Nullable private NewsListAdapter favoriteChecker;

  public NewsListMultiplePicItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      @Nullable NewsListAdapter mFavoriteChecker) {
    this.listener = listener;
    this.compact = false;
    this.favoriteChecker = mFavoriteChecker;
  }

  public NewsListMultiplePicItem(@NonNull ItemListener<NewsListModel.BookMarkInformation> listener,
      boolean compact) {
    this.listener = listener;
    this.compact = compact;
  }

  @Override public int getLayoutId() {
    return R.layout.item_news_list_multiple_pic;
  }

  @Override public void bindView(View view) {
    super.bindView(view);
    ViewClickObservables.clicks(view).subscribe(new NewsListMultiplePicSubscriber(this));
  }

  @Override public void bindDataAt(NewsListModel.BookMarkInformation item, int positionIndex) {

    this.model = item;
    this.position = positionIndex;
    // Only index 0 hides the divider. Both branches run so a reused holder drops its old state.
    if (positionIndex == 0) {
      mDivider.setVisibility(View.GONE);
    } else {
      mDivider.setVisibility(View.VISIBLE);
    }

    // True when qfie is null, empty or exactly "text". Each flag goes to StringUtils.highlight
    // with reparam and the main color.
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
    // May be null or hold any number of URLs, and only indexes 0 to 2 are read.
    String[] url = item.getImageUrl();

    // Each of the three slots gets a load call even without a URL, so each view's earlier request
    // is replaced. With two URLs, slots 0 and 1 get url[0] and url[1] and slot 2 gets the empty
    // string. A null array gives the empty string to all three.
    for (int i = 0; i < 3; i++) {
      String imgurl = "";
      if (url != null && url.length > i) {
        imgurl = url[i];
      }
      // 加载图片
      Glide.with(listener.getContext())
          .load(imgurl)
          .placeholder(R.drawable.news_list_holder)
          .error(R.drawable.news_list_holder)
          .dontAnimate()
          .into(mImgs.get(i));
    }
    // With a non-empty reparam the title keeps its current color. Otherwise a bookmarked
    // informationId gives news_time_color and any other id gives news_title_color.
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
