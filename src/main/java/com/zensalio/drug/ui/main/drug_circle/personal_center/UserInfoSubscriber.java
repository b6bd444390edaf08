/*
 * Saves each received CircleUserBean on the activity's user field, then has the activity bind the
 * user info.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleUserBean;

class UserInfoSubscriber extends SimpleSubscriber<CircleUserBean> {
  final YDCirclePersonalCenterActivity activity;

  UserInfoSubscriber(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(CircleUserBean circleUserBean) {
    handleUserInfo(circleUserBean);
  }
  public void handleUserInfo(CircleUserBean data) {
    // The field is set before bindUserInfo runs, because binding reads the user from the activity.
    // A null bean is stored as it is.
    activity.user = data;
    activity.bindUserInfo();
  }
}
