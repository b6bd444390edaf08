/*
 * Reacts to each emitted event by opening the change-photo screen for the fragment's activity, but
 * only after the login check passes.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.change.YDUserChangePhotoActivity;

/**
 * Subscriber for Launching change photo page
 */
class ChangePhotoSubscriber extends SimpleSubscriber {
    final PersonalCenterFragment fragment;

    ChangePhotoSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ignore) {
        // The item is cast to Void, so only null emissions are expected; any other object would
        // fail the cast.
        startChangePhoto((Void) ignore);
    }

    public void startChangePhoto(Void x) {
        if (UserManager.getInstance().ensureLogin(this.fragment.activity)) {
            YDUserChangePhotoActivity.start(this.fragment.activity);
        }
    }
}
