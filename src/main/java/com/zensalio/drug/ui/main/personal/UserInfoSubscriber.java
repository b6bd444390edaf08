package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;

/**
 * Subscriber that stores a loaded {@link UserModel} and shows it in the fragment.
 */
class UserInfoSubscriber extends SimpleSubscriber {
    final PersonalCenterFragment fragment;

    UserInfoSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNext(Object userModel) {
        handleUserModel((UserModel) userModel);
    }

    /**
     * Handle user model.
     *
     * @param userModel user model
     */
    public void handleUserModel(UserModel userModel) {
        // A null model, a failed response or a missing user is silently ignored.
        if (userModel != null && userModel.success && userModel.user != null) {
            // User data is stored before the fragment shows it, so both reflect the same model.
            UserManager.getInstance().updateUserIntegralInfo(this.fragment.activity, userModel);
            fragment.updateSignInAndSeeds(userModel);
        }
    }
}
