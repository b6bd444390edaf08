package com.android.common.manager;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background threads, each running its tasks one after another in the order posted.
 */
public class ThreadManager {

    private static final String DEFAULT_THREAD = "ThreadManager";
    private static final Map<String, ThreadManager> THREADS = new HashMap<>();

    private final Handler handler;

    private ThreadManager(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static ThreadManager getInstance() {
        return getThread(DEFAULT_THREAD);
    }

    /** The thread of that name, started on first use. */
    public static synchronized ThreadManager getThread(String name) {
        ThreadManager manager = THREADS.get(name);
        if (manager == null) {
            manager = new ThreadManager(name);
            THREADS.put(name, manager);
        }
        return manager;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public void execute(Runnable runnable) {
        post(runnable);
    }
}
