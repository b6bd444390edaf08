/*
 * ButterKnife view binding for YDThirdVerifyCodeActivity, constructed when the activity's onCreate
 * calls ButterKnife.bind(this). It fills each @BindView field by id and each @BindString field
 * from resources; unbind later clears only the view fields.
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

import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDThirdVerifyCodeActivity_ViewBinding implements Unbinder {
    private YDThirdVerifyCodeActivity target;

    @UiThread
    public YDThirdVerifyCodeActivity_ViewBinding(YDThirdVerifyCodeActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView for
        // the ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDThirdVerifyCodeActivity_ViewBinding(YDThirdVerifyCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has a different
        // view type; the quoted field name goes into that error message.
        target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
        target.mBtnTimebuttonVerficode = Utils.findRequiredViewAsType(source, R.id.btn_timebutton_verficode, "field 'mBtnTimebuttonVerficode'", TimeButton.class);
        target.mRegisterVerficodeClear = Utils.findRequiredViewAsType(source, R.id.register_verficode_clear, "field 'mRegisterVerficodeClear'", ImageView.class);
        target.mEtRegisterVerficode = Utils.findRequiredViewAsType(source, R.id.et_register_verficode, "field 'mEtRegisterVerficode'", EditText.class);
        target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        target.mRequestFoucusEdit = Utils.findRequiredViewAsType(source, R.id.request_foucus_edit, "field 'mRequestFoucusEdit'", EditText.class);
        target.mVerficodeSendToPhone = Utils.findRequiredViewAsType(source, R.id.verficode_send_to_phone, "field 'mVerficodeSendToPhone'", TextView.class);

        // The string fields are read once, at bind time, from the source view's context resources.
        Resources res = source.getContext().getResources();
        target.mTitle = res.getString(R.string.bind_phone_title);
        target.mSecond = res.getString(R.string.timebtn_second);
        target.mFinishText = res.getString(R.string.resend_verficode);
    }

    @CallSuper
    @Override
    public void unbind() {
        YDThirdVerifyCodeActivity target = this.target;
        // A second unbind throws, because target is already null; the string fields keep their
        // values after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAppNavbar = null;
        target.mBtnTimebuttonVerficode = null;
        target.mRegisterVerficodeClear = null;
        target.mEtRegisterVerficode = null;
        target.mBtnRegister = null;
        target.mRequestFoucusEdit = null;
        target.mVerficodeSendToPhone = null;
    }
}
