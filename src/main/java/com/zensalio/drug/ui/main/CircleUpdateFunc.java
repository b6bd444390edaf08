/*
 * Turns each last-update-time item in a reactive chain into whatever
 * MainActivity.getCircleMessageCount returns for it.
 */
package com.zensalio.drug.ui.main;

import com.bean.database.CircleLastUpdateTime;

import rx.functions.Func1;

/**
 * Maps a CircleLastUpdateTime, together with the activity, through MainActivity.getCircleMessageCount.
 */
final class CircleUpdateFunc implements Func1 {
    private final MainActivity activity;

    private CircleUpdateFunc(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new instance, because each one holds its own activity.
     */
    public static Func1 create(MainActivity activity) {
        return new CircleUpdateFunc(activity);
    }

    @Override
    public Object call(Object lastUpdateTime) {
        return activity.getCircleMessageCount((CircleLastUpdateTime) lastUpdateTime);
    }
}
