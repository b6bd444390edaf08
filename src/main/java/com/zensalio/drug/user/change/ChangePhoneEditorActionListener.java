/*
 * Submits the phone change on any editor action from the text field, whatever the actionId or key
 * event.
 */
package com.zensalio.drug.user.change;

import android.view.KeyEvent;
import android.widget.TextView;

class ChangePhoneEditorActionListener implements TextView.OnEditorActionListener {

  final YDUserChangePhoneActivity activity;

  ChangePhoneEditorActionListener(YDUserChangePhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    activity.submitChange();
    // Returning false leaves the action unconsumed, so the default editor behaviour still runs.
    return false;
  }
}
