/*
 * Shows a banner carousel as one row of the news list: after the row's views are bound the looper
 * view is first given null banners, and each bind hands it the Android banner entries of the
 * item's first banner node.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;

import butterknife.BindView;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.base.BaseViewHolder;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.app.PicLooperView;

import java.util.ArrayList;

public class NewsListBannerItem extends BaseViewHolder<NewsListModel.BookMarkInformation> {
  @BindView(R.id.picslooper) AutoScrollViewPager mPicslooper;
  @BindView(R.id.pageIndexor) CircleIndicator mPageIndexor;
  @BindView(R.id.slideshowView) PicLooperView mPicLooperView;

  @Override public int getLayoutId() {
    return R.layout.item_news_list_banner;
  }

  @Override public void bindView(View view) {
    super.bindView(view);
    mPicLooperView.showBanners(null);
  }

  @Override public void bindDataAt(NewsListModel.BookMarkInformation item, int position) {
    mPicLooperView.setShowIndicator(false);
    mPicLooperView.setType(3);
    // Only the first node is read, so an empty nodes list makes get(0) throw
    // IndexOutOfBoundsException, and a null banner or nodes throws NullPointerException.
    ArrayList<MBannerModel.Nodes.Android> dataSet = item.banner.nodes.get(0).android;
    mPicLooperView.showBanners(dataSet);
    mPicLooperView.setScrollDuration(5.0);
  }
}
