/*
 * Holds three process-wide executors, created once when the class loads and shared by every
 * caller: a MainThreadExecutor, a single-thread executor that runs tasks one at a time in
 * submission order, and a cached pool that adds threads on demand.
 */
package com.zennetec.mobilesky.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static Executor workExecutor = new MainThreadExecutor();
    private static Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static Executor cachedExecutor = Executors.newCachedThreadPool();

    public static Executor getCachedExecutor() {
        return cachedExecutor;
    }

    public static Executor getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public static Executor getWorkExecutor() {
        return workExecutor;
    }
}
