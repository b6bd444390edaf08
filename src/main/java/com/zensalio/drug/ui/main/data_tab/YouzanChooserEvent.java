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
        // The intent starts for a result under the given requestCode.
        // ActivityNotFoundException propagates to the caller.
        activity.startActivityForResult(intent, requestCode);
    }
}
