/*
 * Receives the String reply to the alias change that ThirdLoginSubscriber starts; the value is
 * ignored and no state changes.
 */
package com.zensalio.drug.user.login;

import com.rx.transformer.SimpleSubscriber;

class AliasSavedSubscriber extends SimpleSubscriber<String> {

    final ThirdLoginSubscriber owner;

    AliasSavedSubscriber(ThirdLoginSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(String s) {
        onAliasSaved(s);
    }

    public void onAliasSaved(String s) {
    }
}
