/*
 * Binds YDDrugSearchActivity's annotated view fields and its hint array, then clears those fields
 * on unbind. The one-argument constructor uses the activity's decor view as the root; the
 * two-argument constructor looks up each view by id under that root and assigns it to the matching
 * field. After unbind, the stored target is null, and any later unbind throws.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.indicator.CircleIndicator;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.android.customviews.widget.AppBar;
import com.android.filter.view.TabIndicator;
import com.zensalio.drug.R;

public class YDDrugSearchActivity_ViewBinding implements Unbinder {
  private YDDrugSearchActivity target;

  @UiThread
  public YDDrugSearchActivity_ViewBinding(YDDrugSearchActivity target) {
    // Uses the whole window's decor view as the root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDDrugSearchActivity_ViewBinding(YDDrugSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has a different type, so a layout without one of these ids fails at bind time.
    target.mCategoryBtn = Utils.findRequiredViewAsType(source, R.id.search_category, "field 'mCategoryBtn'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_auto, "field 'mEditText'", EditText.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mHotSearchTabs = Utils.findRequiredViewAsType(source, R.id.hot_search_tabs, "field 'mHotSearchTabs'", TabIndicator.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageButton.class);
    target.mCategoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mCategoryList'", ListView.class);
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'mSearchList'", ListView.class);
    target.mRlFloatSearch = Utils.findRequiredViewAsType(source, R.id.rl_float_search, "field 'mRlFloatSearch'", RelativeLayout.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'mTextSearch'", TextView.class);
    target.mListHistoryTitle = Utils.findRequiredViewAsType(source, R.id.list_history_title, "field 'mListHistoryTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'mHistoryListView'", ListView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);

    // The hint array comes from resources rather than views, so the source view's context supplies
    // it.
    Context context = source.getContext();
    target.mHints = context.getResources().getStringArray(R.array.DRUG_HINTS_ARRAY);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDDrugSearchActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared here; mHints keeps its array after unbind.
    target.mCategoryBtn = null;
    target.mEditText = null;
    target.mTvCategory = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mHotSearchTabs = null;
    target.mClose = null;
    target.mCategoryList = null;
    target.mSearchList = null;
    target.mRlFloatSearch = null;
    target.mTextSearch = null;
    target.mListHistoryTitle = null;
    target.mAppBar = null;
    target.mHistoryListView = null;
    target.mIvCategory = null;
  }
}
