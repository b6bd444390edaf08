/*
 * Looks up each of the fragment's eleven bound views by id in an inflated layout and stores it in
 * the matching field, then sets every one of those fields back to null on unbind. The constructor
 * takes the fragment and the root view to search. A binding can be undone once; a second unbind
 * throws. Between the two calls the view fields are set, and after unbind the fragment's own null
 * checks, as in showBanners and updateBadge, are what keep late callbacks from touching them.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.app.Indicator;
import com.zensalio.drug.widget.app.PhoneDrugModelView;
import com.zensalio.drug.widget.app.PhoneEvaluationAnalysisView;
import com.zensalio.drug.widget.app.PicLooperView;

public class OverScrollMainSearchFragment_ViewBinding implements Unbinder {
  private OverScrollMainSearchFragment target;

  @UiThread
  public OverScrollMainSearchFragment_ViewBinding(OverScrollMainSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field from the quoted description.
    target.mLinChuangImg = Utils.findRequiredViewAsType(source, R.id.main_search_linchuang_image, "field 'mLinChuangImg'", ImageView.class);
    target.mNcesImage = Utils.findRequiredViewAsType(source, R.id.main_search_nces_image, "field 'mNcesImage'", ImageView.class);
    target.mMainSearchMabsImage = Utils.findRequiredViewAsType(source, R.id.main_search_mabs_image, "field 'mMainSearchMabsImage'", ImageView.class);
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
    target.mSearchPageSearchbar = Utils.findRequiredViewAsType(source, R.id.search_page_searchbar, "field 'mSearchPageSearchbar'", Button.class);
    target.mShowAllBtn = Utils.findRequiredViewAsType(source, R.id.main_search_showall_image, "field 'mShowAllBtn'", ImageView.class);
    target.mLooperView = Utils.findRequiredViewAsType(source, R.id.slideshowView, "field 'mLooperView'", PicLooperView.class);
    target.mAnalysisView = Utils.findRequiredViewAsType(source, R.id.rl_zixun_xinyao_zhuanli, "field 'mAnalysisView'", PhoneEvaluationAnalysisView.class);
    target.mPhoneDrugModelView = Utils.findRequiredViewAsType(source, R.id.phonedrugview, "field 'mPhoneDrugModelView'", PhoneDrugModelView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indication, "field 'mIndicator'", Indicator.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.root_scroll_in_frame, "field 'mScrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OverScrollMainSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the guard above.
    this.target = null;

    // From here on, any fragment code that touches these views must check for null.
    target.mLinChuangImg = null;
    target.mNcesImage = null;
    target.mMainSearchMabsImage = null;
    target.mLeftImage = null;
    target.mSearchPageSearchbar = null;
    target.mShowAllBtn = null;
    target.mLooperView = null;
    target.mAnalysisView = null;
    target.mPhoneDrugModelView = null;
    target.mIndicator = null;
    target.mScrollView = null;
  }
}
