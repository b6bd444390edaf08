/*
 * Wires YDThirdVerifyPhoneActivity to its layout and resources in the form ButterKnife.bind
 * expects. The constructor looks up each required view by id and casts it into the matching
 * activity field, then loads the two strings. unbind later clears the view fields and detaches
 * this binding.
 */
package com.zensalio.drug.user.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDThirdVerifyPhoneActivity_ViewBinding implements Unbinder {
    private YDThirdVerifyPhoneActivity activity;

    @UiThread
    public YDThirdVerifyPhoneActivity_ViewBinding(YDThirdVerifyPhoneActivity activity) {
        // With no source view given, lookups search the window's decor view, which holds the
        // layout set by setContentView; that call must therefore run first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public YDThirdVerifyPhoneActivity_ViewBinding(YDThirdVerifyPhoneActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted field
        // name goes into that error message.
        activity.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
        activity.mEmailClear = Utils.findRequiredViewAsType(source, R.id.email_clear, "field 'mEmailClear'", ImageView.class);
        activity.mUseremailEdittext = Utils.findRequiredViewAsType(source, R.id.useremail_edittext, "field 'mUseremailEdittext'", EditText.class);
        activity.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        activity.mAgreementText = Utils.findRequiredViewAsType(source, R.id.agreement_text, "field 'mAgreementText'", TextView.class);
        activity.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);

        // Strings come from the source view's context, so they follow its current configuration,
        // such as locale.
        Resources res = source.getContext().getResources();
        activity.mTitle = res.getString(R.string.bind_phone_title);
        activity.bindAgreementText = res.getString(R.string.login_bind_agreement_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDThirdVerifyPhoneActivity target = this.activity;
        // A second unbind fails fast instead of doing nothing. Only the view fields are nulled;
        // the two string fields keep their values.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mAppNavbar = null;
        target.mEmailClear = null;
        target.mUseremailEdittext = null;
        target.mBtnRegister = null;
        target.mAgreementText = null;
        target.mRequestFoucusEdit = null;
    }
}
