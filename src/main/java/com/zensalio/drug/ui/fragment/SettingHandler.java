package com.zensalio.drug.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of the settings fragment: a logout (11), login (12) or user change (13)
 * redraws the account row for the current user.
 */
class SettingHandler extends Handler {
    private final MainSettingFragment fragment;

    SettingHandler(MainSettingFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
            case 12:
            case 13:
                fragment.refreshUserState();
                break;
        }
    }
}
