/*
 * Fills the seven fields of a GouMaiFormStubView, six EditTexts and the submit TextView, with
 * views looked up by id in the inflated order form, and clears them on unbind.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class GouMaiDetailFragment$GouMaiFormStubView_ViewBinding implements Unbinder {
  private GouMaiDetailFragment.GouMaiFormStubView target;

  @UiThread
  public GouMaiDetailFragment$GouMaiFormStubView_ViewBinding(GouMaiDetailFragment.GouMaiFormStubView target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, at bind time,
    // with the field name in the message rather than later as a null field.
    target.mGoumaiCompanyEdit = Utils.findRequiredViewAsType(source, R.id.goumai_company_edit, "field 'mGoumaiCompanyEdit'", EditText.class);
    target.mGoumaiContactPersonEdit = Utils.findRequiredViewAsType(source, R.id.goumai_contact_pherson_edit, "field 'mGoumaiContactPersonEdit'", EditText.class);
    target.mGoumaiPhoneEdit = Utils.findRequiredViewAsType(source, R.id.goumai_phone_edit, "field 'mGoumaiPhoneEdit'", EditText.class);
    target.mGoumaiEmailEdit = Utils.findRequiredViewAsType(source, R.id.goumai_email_edit, "field 'mGoumaiEmailEdit'", EditText.class);
    target.mGoumaiAddressEdit = Utils.findRequiredViewAsType(source, R.id.goumai_adress_edit, "field 'mGoumaiAddressEdit'", EditText.class);
    target.mGoumaiSampleEdit = Utils.findRequiredViewAsType(source, R.id.goumai_sample_edit, "field 'mGoumaiSampleEdit'", EditText.class);
    target.mGoumaiYangpinTijiao = Utils.findRequiredViewAsType(source, R.id.goumai_yangpin_tijiao, "field 'mGoumaiYangpinTijiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouMaiDetailFragment.GouMaiFormStubView target = this.target;
    // Unbinding twice throws. The target is dropped first and each field is then nulled, so the
    // holder no longer keeps the form views after the view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoumaiCompanyEdit = null;
    target.mGoumaiContactPersonEdit = null;
    target.mGoumaiPhoneEdit = null;
    target.mGoumaiEmailEdit = null;
    target.mGoumaiAddressEdit = null;
    target.mGoumaiSampleEdit = null;
    target.mGoumaiYangpinTijiao = null;
  }
}
