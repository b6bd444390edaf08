package com.zensalio.drug.user.register;

import android.view.View;

/**
 * Holds one activity, so create builds a new listener per activity; focus changes go to
 * onPasswordFocusChange unchanged.
 */
final class PassFocusChangeListener implements View.OnFocusChangeListener {
    private final RegistInputPassActivity activity;

    private PassFocusChangeListener(RegistInputPassActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(RegistInputPassActivity activity) {
        return new PassFocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        RegistInputPassActivity.onPasswordFocusChange(activity, view, hasFocus);
    }
}
