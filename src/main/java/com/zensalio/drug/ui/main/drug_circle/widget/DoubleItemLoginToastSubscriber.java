/*
 * On each Void emission, shows the text given at construction as a toast, after a login check
 * through UserManager.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.ToastUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.manager.UserManager;

class DoubleItemLoginToastSubscriber extends SimpleSubscriber<Void> {
    final String text;
    final AdapterDoubleItemView view;

    DoubleItemLoginToastSubscriber(AdapterDoubleItemView adapterDoubleItemView, String text) {
        this.view = adapterDoubleItemView;
        // The text is fixed at construction, so the toast always shows this string, not text read
        // later from the view.
        this.text = text;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // If ensureLogin returns false, nothing is shown here.
        if (UserManager.getInstance().ensureLogin(this.view.context)) {
            ToastUtil.show(this.view.context, this.text);
        }
    }
}
