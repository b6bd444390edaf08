/*
 * Shared base for the forgot-password screens: it validates a phone number with
 * StringUtils.isPhoneNumber, stores the outcome in phoneValid and shows an error toast when the
 * check fails.
 */
package com.zensalio.drug.user.forget;

import android.os.Bundle;

import com.android.common.util.StringUtils;
import com.android.customviews.alert.AppToast;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class YDBaseForgotPass extends BaseActivity {

    /**
     * Holds the outcome of the most recent checkPhoneValid call; subclasses read it right after
     * that call while building request arguments.
     */
    boolean phoneValid;
    private YDBaseForgotPass activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity =this;
    }

    boolean checkPhoneValid(String phone) {
        phoneValid = StringUtils.isPhoneNumber(phone);

        if (!phoneValid) {
            AppToast.INSTANCE.showMessage(activity,R.string.goumai_feendback_phone_error);
        }

        return phoneValid;
    }

}
