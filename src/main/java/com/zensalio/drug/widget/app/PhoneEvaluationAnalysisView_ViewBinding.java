/*
 * Butter Knife binding for PhoneEvaluationAnalysisView. Construction looks up the layout container
 * and the two image views in the source view and stores them in the target's fields; unbind sets
 * those fields back to null. Each lookup is required, so a layout lacking one of the ids fails at
 * bind time instead of later.
 */
package com.zensalio.drug.widget.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class PhoneEvaluationAnalysisView_ViewBinding implements Unbinder {
  private PhoneEvaluationAnalysisView target;

  @UiThread
  public PhoneEvaluationAnalysisView_ViewBinding(PhoneEvaluationAnalysisView target) {
    // The one-argument form searches the target view itself for the bound children.
    this(target, target);
  }

  @UiThread
  public PhoneEvaluationAnalysisView_ViewBinding(PhoneEvaluationAnalysisView target, View source) {
    this.target = target;

    target.mRlZixunXinyaoZhuanli = Utils.findRequiredViewAsType(source, R.id.rl_zixun_xinyao_zhuanli, "field 'mRlZixunXinyaoZhuanli'", RelativeLayout.class);
    target.mNewdrugValuation = Utils.findRequiredViewAsType(source, R.id.newdrug_valuation, "field 'mNewdrugValuation'", ImageView.class);
    target.mPatentAnalysis = Utils.findRequiredViewAsType(source, R.id.patent_analysis, "field 'mPatentAnalysis'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneEvaluationAnalysisView target = this.target;
    // Unbinding works once. A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlZixunXinyaoZhuanli = null;
    target.mNewdrugValuation = null;
    target.mPatentAnalysis = null;
  }
}
