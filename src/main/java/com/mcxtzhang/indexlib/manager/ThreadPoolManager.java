/*
 * Holds one lazily created fixed-size executor, which callers reach through getInstance and feed
 * through execute.
 */
package com.mcxtzhang.indexlib.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：one shared pool for background work such as reading and writing caches.
 */
public class ThreadPoolManager {

    /**
     * At least two threads: one core gives 2, and eight cores give 8.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    private ThreadPoolManager() {
    }

    /**
     * Loaded on the first getInstance call, so the JVM creates INSTANCE exactly once.
     */
    private static class Holder {
        private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }

    public static ThreadPoolManager getInstance() {
        return Holder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
