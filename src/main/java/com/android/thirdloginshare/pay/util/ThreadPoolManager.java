/*
 * Hands out lazily created, process-wide thread pools: fixed pools of two, three and five threads,
 * plus single-thread pools kept by name. Each ManagedThreadPool builds its ThreadPoolExecutor only
 * on first execute and rebuilds it after a shutdown, so a pool object stays usable for the life of
 * the process. Getters lock on separate objects, so creating one pool never blocks another.
 */
package com.android.thirdloginshare.pay.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 * 
 */
public class ThreadPoolManager {
	public static final String DEFAULT_POOL_KEY = "DEFAULT_SINGLE_POOL_NAME";
	private static ManagedThreadPool fivePool = null;
	private static final Object fiveLock = new Object();
	private static ManagedThreadPool twoPool = null;
	private static final Object twoLock = new Object();
	private static ManagedThreadPool threePool = null;
	private static final Object threeLock = new Object();
	/**
	 * Keyed by name; repeat requests with the same name get the same single-thread pool, so its
	 * tasks run one at a time in order.
	 */
	private static Map<String, ManagedThreadPool> namedPools = new HashMap<String, ManagedThreadPool>();
	private static final Object namedLock = new Object();

	public static ManagedThreadPool getThreePool() {
		synchronized (threeLock) {
			if (threePool == null) {
				threePool = new ManagedThreadPool(3, 3, 5L);
			}
			return threePool;
		}
	}

	public static ManagedThreadPool getFivePool() {
		synchronized (fiveLock) {
			if (fivePool == null) {
				fivePool = new ManagedThreadPool(5, 5, 5L);
			}
			return fivePool;
		}
	}

	public static ManagedThreadPool getTwoPool() {
		synchronized (twoLock) {
			if (twoPool == null) {
				twoPool = new ManagedThreadPool(2, 2, 5L);
			}
			return twoPool;
		}
	}

	public static ManagedThreadPool getDefaultPool() {
		return getNamedPool(DEFAULT_POOL_KEY);
	}

	public static ManagedThreadPool getNamedPool(String poolName) {
		synchronized (namedLock) {
			ManagedThreadPool pool = namedPools.get(poolName);
			if (pool == null) {
				pool = new ManagedThreadPool(1, 1, 5L);
				namedPools.put(poolName, pool);
			}
			return pool;
		}
	}

	public static class ManagedThreadPool {
		private ThreadPoolExecutor executor;
		private int maxPoolSize;
		private int corePoolSize;
		private long keepAliveTime;

		private ManagedThreadPool(int corePoolSize, int maxPoolSize,
				long keepAliveTime) {
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveTime = keepAliveTime;
		}

		public synchronized void execute(Runnable command) {
			if (command == null)
				return;
			// A shut-down executor is replaced here, so shutting a pool down does not stop later
			// submissions.
			if (executor == null || executor.isShutdown()) {
				// Core and max are equal and the queue is unbounded, so extra tasks wait instead
				// of adding threads or being rejected; the five-millisecond keep-alive only
				// affects threads above core, of which there are none.
				executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
						keepAliveTime, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(),
						Executors.defaultThreadFactory(),
						new ThreadPoolExecutor.AbortPolicy());
			}
			executor.execute(command);
		}

		public synchronized void remove(Runnable command) {
			// The early return covers no executor yet or one fully terminated; a terminating
			// executor still gets its queue checked.
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating()))
				return;
			executor.getQueue().remove(command);
		}

		public synchronized boolean contains(Runnable command) {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating()))
				return false;
			return executor.getQueue().contains(command);
		}

		public void shutdown() {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating()))
				return;
			// Calls shutdownNow as well, so queued tasks are dropped and running ones interrupted.
			executor.shutdownNow();
		}

		public synchronized void shutdownNow() {
			if (executor == null
					|| (executor.isShutdown() && !executor.isTerminating()))
				return;
			executor.shutdownNow();
		}
	}
}
