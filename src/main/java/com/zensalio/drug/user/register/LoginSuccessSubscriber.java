/*
 * Handles a successful login after registration. It stores the encoded password in
 * UserPreferences, fills the activity's user with the phone number and password, and posts a
 * UserEvent on the default EventBus. It finishes the screen once the stream completes. The
 * password comes from the constructor, and the emitted UserModel is only cast, never read.
 */
package com.zensalio.drug.user.register;

import com.android.common.util.PasswordEncoder;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.event.UserEvent;
import app.user.UserPreferences;
import org.greenrobot.eventbus.EventBus;

class LoginSuccessSubscriber extends SimpleSubscriber {
    final RegistInputPassActivity activity;
    final String passWord;

    LoginSuccessSubscriber(RegistInputPassActivity activity, String passWord) {
        this.activity = activity;
        this.passWord = passWord;
    }

    @Override
    public void onNext(Object data) {
        saveLoginAndNotify((UserModel) data);
    }

    /**
     * The password's digest is saved and the password copied onto activity.user before the
     * UserEvent is built, so the event carries phone and password.
     */
    public void saveLoginAndNotify(UserModel userModel) {
        UserPreferences.savePassword(activity.activity, PasswordEncoder.encode(passWord));
        activity.user.userName = activity.phoneNumber;
        activity.user.passWord = passWord;
        EventBus.getDefault().post((new UserEvent(activity.user)));
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Finishing comes after super.onCompleted, so the completion handling in SimpleSubscriber
        // runs before the screen closes.
        activity.activity.finish();
    }
}
