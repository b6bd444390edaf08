/*
 * Subscriber for KeyboardHelper.scheduleFinish's one-second timer. On the tick, whose value is
 * ignored, it hides the soft keyboard and then finishes the activity.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;

import com.rx.transformer.SimpleSubscriber;

final class FinishActivitySubscriber extends SimpleSubscriber {
    final AppCompatActivity activity;

    FinishActivitySubscriber(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object tick) {
        finishActivity((Long) tick);
    }

    public void finishActivity(Long aLong) {
        // Hiding must come before finish(), because hideKeyboard returns early once the activity
        // is finishing.
        KeyboardHelper.hideKeyboard(activity);
        activity.finish();
    }
}
