/*
 * Flips the password field between hidden and plain text, using the eye icon's selected state as
 * the record of which mode is on. The register screen reuses the static toggle.
 */
package com.zensalio.drug.activity.user;

import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The eye next to the password field shows or hides the password.
 */
final class LoginPasswordToggleListener implements View.OnClickListener {

    private final UserLoginActivity activity;

    LoginPasswordToggleListener(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        toggle(activity.passwordText, activity.passwordToggle);
    }

    static void toggle(EditText passwordText, ImageView passwordToggle) {
        // Selected means shown: an unselected eye becomes selected and reveals the text, and the
        // next tap hides it again.
        boolean show = !passwordToggle.isSelected();
        passwordToggle.setSelected(show);
        passwordText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the display mode has changed.
        Selection.setSelection(passwordText.getText(), passwordText.length());
    }
}
