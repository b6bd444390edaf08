package com.rx.transformer;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The two schedulers the app's streams run on: background work on the io pool, results on the
 * main thread.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
