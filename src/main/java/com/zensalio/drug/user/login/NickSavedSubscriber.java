/*
 * Receives the String reply to the nickname change that LoginResultSubscriber starts; the value is
 * ignored and the owner field is not read.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class NickSavedSubscriber extends SimpleSubscriber<String> {

    final LoginResultSubscriber owner;

    NickSavedSubscriber(LoginResultSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(String s) {
        onNickSaved(s);
    }

    public void onNickSaved(String s) {
    }
}
