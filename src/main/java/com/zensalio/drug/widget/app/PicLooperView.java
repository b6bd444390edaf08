/*
 * Auto-scrolling banner carousel. showBanners fills the item list, builds a pager adapter and
 * starts scrolling every three seconds. The adapter wraps any pager position into the list, loads
 * each model's image with Glide, and tags it so a BannerClickListener can route clicks to
 * handleNavigation or handleNewsNavigation by type. Those handlers open a drug, web or search
 * screen depending on navto and count the click through BaseActivity.countClick. setType and
 * setShowIndicator affect the list and indicator only when called before showBanners.
 */
package com.zensalio.drug.widget.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.AutoScrollViewPager;
import com.android.http.util.GsonUtil;
import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.MBannerModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.ArrayPagerAdapter;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.data_tab.YouzanActivity;
import com.zensalio.drug.ui.newslist.NewsDetailActivity;
import com.zensalio.drug.util.ObservableUtil;
import com.zensalio.drug.util.SearchUtil;

import java.util.ArrayList;

public class PicLooperView extends RelativeLayout implements View.OnClickListener {

  private static final boolean INDICATOR_ENABLED = true;

  /**
   * Type value that selects the news placeholder and news image loading.
   */
  private static final int TYPE_NEWS = 3;

  public static final String BANNER_CLICK_EVENT = "bannerClick";

  @BindView(R.id.picslooper)
  protected AutoScrollViewPager mAutoScrollViewPager;

  @BindView(R.id.pageIndexor)
  protected CircleIndicator mIndicator;

  private boolean showIndicator = INDICATOR_ENABLED;

  /**
   * Construction context, shared with the click listener and Rx action in this package for
   * starting screens.
   */
  final Context context;

  public PicLooperView(Context context) {
    this(context, null);
  }

  public PicLooperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public void setShowIndicator(boolean show) {
    showIndicator = show;
  }

  /**
   * Rebuilds the list and adapter on every call. setupAdapter reads banners.toArray(), so
   * updateBanners must run first.
   */
  public void showBanners(ArrayList<MBannerModel.Nodes.Android> banners) {
    updateBanners(banners);
    setupAdapter(context);
    mAutoScrollViewPager.setInterval(3 * 1000L);
    mAutoScrollViewPager.startAutoScroll();
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Banner kind set by setType. It is zero until set, which selects the default placeholder here
   * and the news route in BannerClickListener.
   */
  int type;

  /**
   * Holds either banner models or, when none were given, a single drawable resource id.
   * instantiateItem tells the two apart with instanceof.
   */
  private ArrayList<Object> banners;

  private void updateBanners(ArrayList<MBannerModel.Nodes.Android> banners) {
    // A fresh list is built each time, so earlier banners never linger. Null or empty input leaves
    // one placeholder: the news holder for type 3, the default banner otherwise.
    this.banners = new ArrayList<>();
    if (banners != null && banners.size() > 0) {
      this.banners.addAll(banners);
    } else {
      if (type == TYPE_NEWS) {
        this.banners.add(R.drawable.news_banner_holder);
      } else {
        this.banners.add(R.drawable.banner_default_640x120_ipone5);
      }
    }
  }

  public void setScrollDuration(double durationInSeconds) {
    // Depends on inflation having run, since mAutoScrollViewPager is bound in onFinishInflate.
    mAutoScrollViewPager.setScrollFactor(durationInSeconds);
  }

  private void setupAdapter(Context context) {
    mAutoScrollViewPager.setAdapter(new BannerPagerAdapter(context, banners.toArray()));
    // Hiding changes only visibility; the indicator is still attached to the pager below.
    if (!showIndicator) {
      mIndicator.setVisibility(GONE);
    }
    mIndicator.setViewPager(mAutoScrollViewPager);
    mIndicator.setCurrentPosition(0);
  }

  @Override public void onClick(View v) {

  }

  private class BannerPagerAdapter extends ArrayPagerAdapter {

    private BannerPagerAdapter(Context context, Object[] items) {
      super(context, items);
    }

    /**
     * Pager positions may fall outside the item range. With 3 items, position 7 gives (3 + 1) % 3
     * = 1 and position -2 gives (3 - 2) % 3 = 1. updateBanners always leaves at least one item, so
     * the count used as divisor is never zero.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      // wrap the pager position into the range of the items
      position = (getCount() + (position % getCount())) % getCount();
      Object object = items[position];
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // Model items get a network image, a tag and a click listener. Resource ids get a plain
      // image with no listener, so placeholders do nothing when tapped.
      if (object instanceof MBannerModel.Nodes.Android) {

        if (type == TYPE_NEWS) {

          // News banners use the news holder as both placeholder and error image; other types use
          // the default banner image.
          Glide.with(UiThreadUtils.getContext())
              .load(((MBannerModel.Nodes.Android) object).node.image)
              .placeholder(R.drawable.news_banner_holder)
              .error(R.drawable.news_banner_holder)
              .centerCrop()
              .into(imageView);
        } else {

          Glide.with(UiThreadUtils.getContext())
              .load(((MBannerModel.Nodes.Android) object).node.image)
              .error(R.drawable.banner_default_640x120_ipone5)
              .placeholder(R.drawable.banner_default_640x120_ipone5)
              .centerCrop()
              .into(imageView);
        }

        // bindItemClick reads this tag back to decide whether to attach a listener, so it must be
        // set first.
        imageView.setTag(R.id.IMAGE_TAG, object);
        bindItemClick(imageView, position);
      } else {
        imageView = new ImageView(context);
        imageView.setImageResource((Integer) object);
      }

      // Each page takes this carousel's measured width and height at the moment the page is built.
      imageView.setLayoutParams(new ViewGroup.LayoutParams(getMeasuredWidth(), getMeasuredHeight()));
      container.addView(imageView);
      return imageView;
    }
  }

  /**
   * Drug-route handler. params starts as "__ad_drug-" plus navto plus "-" and gains the target, so
   * navto "list" with keyword "x" is counted as "__ad_drug-list-x". Unknown navto values open
   * nothing but are still counted.
   */
  void handleNavigation(@NonNull MBannerModel.Nodes.Android.Node node, int position) {

    String params = "__ad_drug-" + node.navto + "-";

    // BannerClickListener calls this only with a non-empty navto, which this string switch needs
    // because a null would throw.
    switch (node.navto) {
      case "detail":
        String detail = node.detail;

        if (!TextUtils.isEmpty(detail)) {
          // a numeric detail is a drug id, anything else is parsed as a drug model
          if (StringUtils.isNumeric(detail)) {
            // Id "0" opens nothing and adds no suffix, so the click is counted as
            // "__ad_drug-detail-".
            if (!"0".equals(detail)) {
              DrugDetailsActivity.start(context, detail);
              params += detail;
            }
          } else {
            // The JSON is parsed right away and then emitted on ApiTransformers' schedulers.
            // DrugModelFilter drops empty models and DrugDetailAction opens the screen. This
            // branch adds no suffix to params.
            ObservableUtil.justObservable(GsonUtil.fromJson(detail, DrugModel.class))
                .compose(ApiTransformers.applySchedulers())
                .filter(DrugModelFilter.getInstance())
                .subscribe(DrugDetailAction.create(this));
          }
        }

        break;
      case "weburl":
        detail = node.weburl;
        // The page opens only when ensureYouZan returns true, but the url is counted either way.
        if (YouzanActivity.ensureYouZan(context, detail)) {
          NewsDetailActivity.start(context, detail);
        }
        params += detail;

        break;
      case "list":
        String keyword = node.list;
        SearchUtil.openSearchFromText(context, keyword);
        params += keyword;
        break;
    }

    // Clicks are counted only when this view's context is a BaseActivity.
    if (getContext() instanceof BaseActivity) {
      ((BaseActivity) getContext()).countClick(params);
    }
  }

  /**
   * News-route handler. Both "detail" and "weburl" open node.weburl, never node.detail, and count
   * "__ad_news-" plus navto plus "-" plus the url. Other navto values are only counted.
   */
  final void handleNewsNavigation(@NonNull MBannerModel.Nodes.Android.Node node, int position) {

    String params = "__ad_news-" + node.navto + "-";

    switch (node.navto) {
      case "detail":
      case "weburl":
        String detail = node.weburl;
        if (YouzanActivity.ensureYouZan(context, detail)) {
          NewsDetailActivity.start(context, detail);
        }
        params += detail;
        break;
    }

    if (getContext() instanceof BaseActivity) {
      ((BaseActivity) getContext()).countClick(params);
    }
  }

  /**
   * Reads the tag back from the image, so untagged images get no listener. The listener keeps this
   * view, the tagged model and the wrapped position.
   */
  private void bindItemClick(ImageView imageView, int position) {

    Object object = imageView.getTag(R.id.IMAGE_TAG);
    if (object != null) {
      imageView.setOnClickListener(BannerClickListener.create(this, object, position));
    }
  }

  @Override
  protected void onFinishInflate() {
    // In the layout editor nothing is bound, so these calls are skipped there.
    if (!isInEditMode()) {

      // Binding must come first, because the pager and indicator fields stay null until
      // ButterKnife fills them.
      ButterKnife.bind(this);

      mAutoScrollViewPager.setFocusable(true);
      mIndicator.setIndicatorMargin(10);
      mIndicator.setIndicatorPadding(6);
    }

    super.onFinishInflate();
  }
}
