/*
 * Handles the result of saving the user's introduction. On success it shows a fixed toast, returns
 * the submitted text to the caller under the extra "introduce" with RESULT_OK, and finishes. On
 * failure it shows the server's message and leaves the screen open.
 */
package com.zensalio.drug.user.change;

import android.app.Activity;
import android.content.Intent;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ChangeUserInfoResult;

class IntroduceSaveSubscriber extends SimpleSubscriber {
  final YDChangeUserIntroduceActivity activity;

  final String introduceText;

  IntroduceSaveSubscriber(YDChangeUserIntroduceActivity activity, String introduceText) {

    this.activity = activity;
    this.introduceText = introduceText;
  }

  @Override
  public void onNext(Object result) {
    onChangeResult((ChangeUserInfoResult) result);
  }

  public void onChangeResult(ChangeUserInfoResult result) {
    if (result.success) {
      ToastUtil.show(activity.self, "修改简介成功");

      Intent intent = new Intent();
      intent.putExtra("introduce", introduceText);
      // setResult comes before finish, so the result intent is set when the activity closes.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    } else {
      ToastUtil.show(activity.self, result.message);
    }
  }
}
