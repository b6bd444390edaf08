/*
 * Receives the reply to the alias change requested by BindResultSubscriber, casting each emitted
 * value to String before passing it to handleNickname.
 */
package com.zensalio.drug.user.bind;

import com.rx.transformer.SimpleSubscriber;

class NicknameSubscriber extends SimpleSubscriber {
    final BindResultSubscriber parent;

    NicknameSubscriber(BindResultSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object nickname) {
        handleNickname(((String) nickname));
    }

    public void handleNickname(String nickname) {
    }
}
