package com.android.common.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background thread pools: the default one, which grows as tasks come, and a pool of two threads
 * for tasks that should not crowd the device (payment calls).
 */
public class ThreadPoolManager {

    private static ThreadPoolManager defaultPool;
    private static ThreadPoolManager twoPool;

    private final ExecutorService executor;

    private ThreadPoolManager(ExecutorService executor) {
        this.executor = executor;
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (defaultPool == null) {
            defaultPool = new ThreadPoolManager(Executors.newCachedThreadPool());
        }
        return defaultPool;
    }

    public static ThreadPoolManager getDefaultPool() {
        return getInstance();
    }

    public static synchronized ThreadPoolManager getTwoPool() {
        if (twoPool == null) {
            twoPool = new ThreadPoolManager(Executors.newFixedThreadPool(2));
        }
        return twoPool;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
