/*
 * First step of the flow. It reads the email or phone from the input box into editInput, validates
 * it with PhoneValidator, and asks the server about that account. The shared onSuccess then opens
 * ForgetpwYanZheng or shows a message, depending on the reply code.
 */
package com.zensalio.drug.ui.activity.user.forget;

import common.PhoneValidator;

import android.os.Bundle;

import com.zensalio.drug.R;
import com.zensalio.drug.netrequest.ApiRequest;

public class ForgotPasswordActivity extends BaseUserForgetActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Calls this class's own private initViews, which is empty; the base class's private
        // initViews has already run inside super.onCreate, since private methods are not
        // overridden.
        initViews();
        myToolBar.setTitleText(getResources().getString(R.string.forgot_pwd_bar));
    }

    private void initViews()
    {

    }

    @Override
    protected void requestUerPassword()
    {
        super.requestUerPassword();
        // Stored in the shared field before the request, so onSuccess can pass it to the next
        // screen.
        editInput = _mailText.getText().toString().trim();

        if (editInput.length() > 0)
        {
            // Email and phone go in separate argument slots with the other left empty; the request
            // code 1 equals ISEXIST.
            if (editInput.contains("@"))
            {
                // /判断email的格式是否正确
                if (PhoneValidator.isValidEmail(editInput))
                {
                    // /发送邮箱地址查询是否存在
                    ApiRequest.resetusername(editInput, "", 1,
                            ForgotPasswordActivity.this);
                }
                else
                {
                    // An invalid format shows an info dialog and sends nothing.
                    app
                            .showInfo(R.string.email_format_invalid,
                                    R.string.null_text, null);
                }
            }
            else
            {

                // /判断手机号的格式
                if (PhoneValidator.isValidPhone(editInput))
                {
                    ApiRequest.resetusername("", editInput, 1,
                            ForgotPasswordActivity.this);

                }
                else
                {

                    app.showInfo(R.string.goumai_feendback_phone_error,
                            R.string.null_text, null);
                }
            }
        }
        else
        {
            // Empty input shows the phone hint toast.
            app
                    .showToast(getResources().getString(
                            R.string.forgot_pwd_phone_hint));
        }
    }
}
