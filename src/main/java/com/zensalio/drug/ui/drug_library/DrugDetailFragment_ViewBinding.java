/*
 * Wires the views of a drug detail layout into a DrugDetailFragment's fields and later releases
 * them. The constructor looks up each id inside the given source view with ButterKnife's
 * Utils.findRequiredViewAsType, which fails at once with an error naming the field when a view is
 * missing or of the wrong class, so the fragment never gets a half-filled set of fields. unbind
 * may be called at most once after construction: it nulls every field the constructor filled and
 * then drops its own reference to the fragment.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

/**
 * One instance serves one fragment. It holds only the target, not the views, so after construction
 * the views are reachable only through the fragment's fields until unbind clears them.
 */
public class DrugDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * second call.
   */
  private DrugDetailFragment target;

  /**
   * Must run on the UI thread, as the annotation states. source is the root view whose subtree
   * must hold every id bound below; the first lookup that fails stops the constructor, and the
   * fields after it stay unset.
   */
  @UiThread
  public DrugDetailFragment_ViewBinding(DrugDetailFragment target, View source) {
    this.target = target;

    // Each line pairs a layout id with a field and the class the view is cast to. The quoted text
    // is used only in the error message, e.g. a missing ll_recycle_indication view gives an error
    // naming field 'mIndication'.
    target.mIndication = Utils.findRequiredViewAsType(source, R.id.ll_recycle_indication, "field 'mIndication'", LinearLayout.class);
    target.mLlTarget = Utils.findRequiredViewAsType(source, R.id.ll_recycle_target, "field 'mLlTarget'", LinearLayout.class);
    target.mFavoriteCount = Utils.findRequiredViewAsType(source, R.id.drug_favorites_count, "field 'mFavoriteCount'", TextView.class);
    target.mFavoriteIcon = Utils.findRequiredViewAsType(source, R.id.drug_favorites_icon, "field 'mFavoriteIcon'", ImageView.class);
    target.mBtnGoumai = Utils.findRequiredViewAsType(source, R.id.btn_goumai, "field 'mBtnGoumai'", Button.class);
    target.mCsaCode = Utils.findRequiredViewAsType(source, R.id.drugdetails_csa_code_content, "field 'mCsaCode'", TextView.class);
    target.mLlBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand_layout, "field 'mLlBrand'", LinearLayout.class);
    target.mRlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'mRlProfile'", RelativeLayout.class);
    target.mRlApproval = Utils.findRequiredViewAsType(source, R.id.rl_approval_layout, "field 'mRlApproval'", RelativeLayout.class);
    target.mResearchCodeText = Utils.findRequiredViewAsType(source, R.id.drugdetails_research_code_text, "field 'mResearchCodeText'", TextView.class);
    target.mResearchCodeContent = Utils.findRequiredViewAsType(source, R.id.drugdetails_research_code_content, "field 'mResearchCodeContent'", TextView.class);
    target.mLlPatentexpCn = Utils.findRequiredViewAsType(source, R.id.ll_patentexp_cn, "field 'mLlPatentexpCn'", LinearLayout.class);
    target.mGlobalSalesView = Utils.findRequiredViewAsType(source, R.id.drugdetails_globalsales_view, "field 'mGlobalSalesView'", TextView.class);
    target.mSubstabce = Utils.findRequiredViewAsType(source, R.id.rela_substabce, "field 'mSubstabce'", RelativeLayout.class);
    target.mGlobalSalesText = Utils.findRequiredViewAsType(source, R.id.drugdetails_globalsales_text, "field 'mGlobalSalesText'", TextView.class);
    target.mGlobalBtn = Utils.findRequiredViewAsType(source, R.id.drugdetails_global_btn, "field 'mGlobalBtn'", Button.class);
    target.mZaiyanIndication = Utils.findRequiredViewAsType(source, R.id.zaiyan_indication, "field 'mZaiyanIndication'", RelativeLayout.class);
    target.mRlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'mRlDescription'", RelativeLayout.class);
    // The expected class here is LinearLayout, so the view behind rl_dosage_s_r must be a
    // LinearLayout or one of its subclasses for the cast to pass, whatever the field's prefix
    // suggests.
    target.mRlDosageSR = Utils.findRequiredViewAsType(source, R.id.rl_dosage_s_r, "field 'mRlDosageSR'", LinearLayout.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.rela_laiyuan, "field 'mSource'", RelativeLayout.class);
    // This is the same drug_smiles ImageView that DrugDetailsActivity finds again by id to change
    // its background while it captures a share image.
    target.mSmiles = Utils.findRequiredViewAsType(source, R.id.drug_smiles, "field 'mSmiles'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.drug_logo, "field 'mLogo'", ImageView.class);
    target.mDrugExistOrphan = Utils.findRequiredViewAsType(source, R.id.drug_exist_orphan, "field 'mDrugExistOrphan'", ImageView.class);
    target.mDrugExistPediatricDrug = Utils.findRequiredViewAsType(source, R.id.drug_exist_pediatridrug, "field 'mDrugExistPediatricDrug'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.drug_title, "field 'mTitle'", TextView.class);
    target.mDosageRoute = Utils.findRequiredViewAsType(source, R.id.drugdetails_dosageroute_text, "field 'mDosageRoute'", TextView.class);
    target.mDosageForm = Utils.findRequiredViewAsType(source, R.id.drugdetails_dosageform_text, "field 'mDosageForm'", TextView.class);
    target.mStrength = Utils.findRequiredViewAsType(source, R.id.drugdetails_strength_text, "field 'mStrength'", TextView.class);
    target.mApprovalCode = Utils.findRequiredViewAsType(source, R.id.drugdetails_approval_code_content, "field 'mApprovalCode'", TextView.class);
    target.mPantentexp = Utils.findRequiredViewAsType(source, R.id.drugdetails_patentexp_text, "field 'mPantentexp'", TextView.class);
    target.mSubtance = Utils.findRequiredViewAsType(source, R.id.drugdetails_substance_text, "field 'mSubtance'", TextView.class);
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.drugdetails_laiyuan, "field 'mLaiyuan'", TextView.class);
    target.mLaiyuanContent = Utils.findRequiredViewAsType(source, R.id.drugdetails_laiyuan_content, "field 'mLaiyuanContent'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.drugdetails_m_text, "field 'mText'", TextView.class);
    target.mRoutinDosage = Utils.findRequiredViewAsType(source, R.id.drugdetails_recommend_text, "field 'mRoutinDosage'", TextView.class);
    target.mIndicationContent = Utils.findRequiredViewAsType(source, R.id.drugdetails_indicaation_content, "field 'mIndicationContent'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.drugdetails_dosaeroute_text, "field 'mDescription'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mBrand'", TextView.class);
  }

  /**
   * CallSuper means any subclass override has to call this version, or the fields below would not
   * be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the fragment.
    DrugDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment live on without holding its old view tree; any
    // fragment code that reads these fields after this point sees null.
    target.mIndication = null;
    target.mLlTarget = null;
    target.mFavoriteCount = null;
    target.mFavoriteIcon = null;
    target.mBtnGoumai = null;
    target.mCsaCode = null;
    target.mLlBrand = null;
    target.mRlProfile = null;
    target.mRlApproval = null;
    target.mResearchCodeText = null;
    target.mResearchCodeContent = null;
    target.mLlPatentexpCn = null;
    target.mGlobalSalesView = null;
    target.mSubstabce = null;
    target.mGlobalSalesText = null;
    target.mGlobalBtn = null;
    target.mZaiyanIndication = null;
    target.mRlDescription = null;
    target.mRlDosageSR = null;
    target.mSource = null;
    target.mSmiles = null;
    target.mLogo = null;
    target.mDrugExistOrphan = null;
    target.mDrugExistPediatricDrug = null;
    target.mTitle = null;
    target.mDosageRoute = null;
    target.mDosageForm = null;
    target.mStrength = null;
    target.mApprovalCode = null;
    target.mPantentexp = null;
    target.mSubtance = null;
    target.mLaiyuan = null;
    target.mLaiyuanContent = null;
    target.mText = null;
    target.mRoutinDosage = null;
    target.mIndicationContent = null;
    target.mDescription = null;
    target.mBrand = null;
  }
}
