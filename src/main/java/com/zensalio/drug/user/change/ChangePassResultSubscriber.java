/*
 * Runs the password-change success path for every emitted response, without looking at its
 * content.
 */
package com.zensalio.drug.user.change;

import com.android.common.util.PasswordEncoder;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.util.KeyboardHelper;

import app.user.UserPreferences;

import org.greenrobot.eventbus.EventBus;

class ChangePassResultSubscriber extends SimpleSubscriber {

  final YDUserChangePassActivity activity;

  final String password;

  ChangePassResultSubscriber(YDUserChangePassActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override
  public void onNext(Object data) {
    handleResult((ParseJson) data);
  }

  public void handleResult(ParseJson result) {
    // Same steps and order as the success branch of ChangePassErrorSubscriber: the encoded
    // password is saved before the activity is marked, DefaultCodedEvent is posted and the screen
    // is scheduled to finish.
    UserPreferences.savePassword(activity.activity, PasswordEncoder.encode(password));
    AppToast.INSTANCE.showLoginMessage(activity.activity,
        UiThreadUtils.getString(R.string.chpwd_pwd_sucess));
    activity.markPasswordSet();
    EventBus.getDefault().post(new DefaultCodedEvent());
    KeyboardHelper.scheduleFinish(activity.activity);
  }
}
