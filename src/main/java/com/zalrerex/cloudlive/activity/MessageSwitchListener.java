/*
 * Saves the message switch to preferences each time the switch changes.
 */
package com.zalrerex.cloudlive.activity;

import android.widget.CompoundButton;

import com.zensalio.util.PreferenceHelper;

/**
 * 消息开关监听器
 * 用于保存消息开关设置
 */
class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final LiveNativeActivity activity;

    MessageSwitchListener(LiveNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The stored value is inverted: checked saves false and unchecked saves true, so readers
        // of this key get the opposite of the switch.
        PreferenceHelper.saveBoolean(activity.getApplication(), PreferenceHelper.KEY_MESSAGE_SWITCH, !isChecked);
    }
}
