/*
 * On each click signal, toggles the soft keyboard on the share activity according to its
 * keyboardShown flag.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class ReplyToggleSubscriber extends SimpleSubscriber {
    final YDPostShareActivity activity;

    ReplyToggleSubscriber(YDPostShareActivity yDPostShareActivity) {
        this.activity = yDPostShareActivity;
    }

    @Override
    public void onNext(Object click) {
        updateVisibility((Void) click);
    }

    public void updateVisibility(Void ignored) {
        // Shown hides it, hidden shows it; the flag is read, not changed, here.
        if (this.activity.keyboardShown) {
            this.activity.hideKeyboard();
        } else {
            this.activity.showKeyboard();
        }
    }
}
