package com.zensalio.drug.ui.main.data_tab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.youzan.sdk.event.AbsChooserEvent;

class YouzanChooserEvent extends AbsChooserEvent {
    final YouzanActivity activity;

    YouzanChooserEvent(YouzanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException {
        // requestCode is ignored and the intent starts without waiting for a result.
        // ActivityNotFoundException propagates to the caller.
        activity.startActivity(intent);
    }
}
