/*
 * Animator listener that, when its animation ends, puts the stored text into the TextView. One
 * second later it runs a TextViewRunnable created for that same view.
 */
package com.zensalio.drug.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;

final class TextSetAnimatorListener extends AnimatorListenerAdapter {
    final TextView view;
    final String text;

    TextSetAnimatorListener(TextView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setText(text);
        // The 1000 ms delay is counted from the end of the animation.
        UiThreadUtils.postDelayed(TextViewRunnable.create(view), 1000L);
    }
}
