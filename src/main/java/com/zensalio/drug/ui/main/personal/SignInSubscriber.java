/*
 * Runs the sign-in flow for each click event. After the login check passes, it sends the current
 * user's name, uid, mail and token to the sign-in API and passes the reply to
 * SignInErrorSubscriber.
 */
package com.zensalio.drug.ui.main.personal;

import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.manager.UserManager;

/**
 * Subscriber should run when sign in button clicked.
 */
class SignInSubscriber extends SimpleSubscriber {
    final PersonalCenterFragment fragment;

    SignInSubscriber(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ignore) {
        signIn((Void) ignore);
    }

    public void signIn(Void x) {
        // If the login check fails, nothing is sent.
        if (UserManager.getInstance().ensureLogin(this.fragment.activity)) {
            UserModel user = UserManager.getInstance().getUser();
            // The steps run in this order: schedulers are applied first, then the JSON is parsed
            // into UserModel, then the progress indicator wraps the call. The resulting
            // subscription is handed to the fragment through addSubscription.
            this.fragment.addSubscription(this.fragment.api.usersign(user.user.name, UserManager.getInstance().getUid(), user.user.mail, UserManager.getInstance().getToken())
                    .compose(ApiTransformers.applySchedulers())
                    .compose(ApiTransformers.parseUserJson(UserModel.class))
                    .compose(new ProgressTransformer(this.fragment))
                    .subscribe(new SignInErrorSubscriber(this)));
        }
    }
}
