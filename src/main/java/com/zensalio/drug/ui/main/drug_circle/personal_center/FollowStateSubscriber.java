/*
 * Receives the follow state for the shown user and passes it on to the activity's
 * updateFollowButton.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import com.rx.transformer.SimpleSubscriber;

class FollowStateSubscriber extends SimpleSubscriber<Boolean> {
  final YDCirclePersonalCenterActivity activity;

  FollowStateSubscriber(YDCirclePersonalCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Boolean aBoolean) {
    handleFollowState(aBoolean);
  }

  public void handleFollowState(Boolean data) {
    // A null result counts as not following, so updateFollowButton always gets a non-null value.
    if (data == null) {
      data = false;
    }
    activity.updateFollowButton(data);
  }
}
