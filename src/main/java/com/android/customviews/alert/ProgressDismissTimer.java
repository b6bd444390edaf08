/*
 * Runs a CountDownTimer that dismisses the dialog, allowing state loss, when it finishes; ticks do
 * nothing. The first long goes to CountDownTimer as the total time, the second as the tick
 * interval.
 */
package com.android.customviews.alert;

import android.os.CountDownTimer;

class ProgressDismissTimer extends CountDownTimer {
    final ProgressMessageFragmentDialog dialog;

    ProgressDismissTimer(ProgressMessageFragmentDialog dialog, long countDownInterval, long countDownUnit) {
        super(countDownInterval, countDownUnit);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        dialog.dismissAllowingStateLoss();
    }
}
