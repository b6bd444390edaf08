/*
 * Receives a CheckChangeAlias result from an Rx stream and, only when the bean reports it as
 * unread, shows a one-button tips dialog on the owning MainActivity. Its single button just
 * dismisses the dialog through the shared DismissClickListener instance.
 */
package com.zensalio.drug.ui.main;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CheckChangeAlias;
import com.zensalio.drug.R;

/**
 * 显示登录账号重复消息
 */
class AliasChangeSubscriber extends SimpleSubscriber<CheckChangeAlias> {

    final MainActivity activity;

    AliasChangeSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CheckChangeAlias o) {
        showAliasRepeatDialog(o);
    }

    public void showAliasRepeatDialog(CheckChangeAlias bean) {
        // A notice that is already read produces no dialog and is dropped silently.
        if (bean.isUnRead()) {
            DroidAlert.DialogData data = new DroidAlert.Builder()
                    .setTitle(UiThreadUtils.getString(R.string.alert_tips))
                    .setMessage(UiThreadUtils.getString(R.string.login_alias_repeat_content))
                    .setPositiveButton(UiThreadUtils.getString(R.string.yes), DismissClickListener.getInstance())
                    .build();
            DroidAlert.show(activity.self, data);
        }
    }
}
