/*
 * Wraps a TextView in a Runnable that passes it to TextAnimUtil.animateOut when run. The
 * constructor is private, so create is the only way to build one.
 */
package com.zensalio.drug.util;

import android.widget.TextView;

final class TextViewRunnable implements Runnable {
    private final TextView textView;

    private TextViewRunnable(TextView textView) {
        this.textView = textView;
    }

    public static Runnable create(TextView textView) {
        return new TextViewRunnable(textView);
    }

    @Override
    public void run() {
        TextAnimUtil.animateOut(this.textView);
    }
}
