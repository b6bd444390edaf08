/*
 * Positive-button handler for the phone-already-used dialog: it keeps the owning
 * BindPhoneSubscriber and the phone number, and on click asks the owner's activity to bind the
 * third-party account to that phone.
 */
package com.zensalio.drug.user.login;

import android.content.DialogInterface;

final class BindContinueClickListener implements DialogInterface.OnClickListener {
    private final BindPhoneSubscriber owner;

    private final String phone;

    private BindContinueClickListener(BindPhoneSubscriber owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    public static DialogInterface.OnClickListener create(BindPhoneSubscriber owner, String phone) {
        return new BindContinueClickListener(owner, phone);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.bindThirdPartyAccount(phone);
    }
}
