/*
 * Rx subscriber for a click-style Void stream on the personal center. On each emission it opens
 * the favorites screen from the fragment's activity, but only when UserManager.ensureLogin returns
 * true.
 */
package com.zensalio.drug.ui.main.personal;

import com.android.common.util.ActivityLauncher;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.favorite.YDFavoriteActivity;

class FavoriteSubscriber extends SimpleSubscriber<Void> {
    @Override
    public void onNext(Void aVoid) {
        // If ensureLogin returns false, nothing is launched for this emission.
        if (UserManager.getInstance().ensureLogin(fragment.activity)) {
            ActivityLauncher.start(fragment.activity, YDFavoriteActivity.class);
        }
    }

    final PersonalCenterFragment fragment;

    FavoriteSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

}
