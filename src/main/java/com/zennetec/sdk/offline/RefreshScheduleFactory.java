/*
 * Dagger factory for RefreshSchedule. get() resolves the cache preferences and the interval list
 * but passes the clock through as a Provider, so the schedule reads the current time on each
 * check. Building the schedule also resets the stored warning period, so every call to get()
 * overwrites it.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Date;
import java.util.List;

public final class RefreshScheduleFactory implements Factory<RefreshSchedule> {
    private final Provider<OfflineCachePreferences> cacheStoreProvider;

    private final Provider<Date> clockProvider;

    private final Provider<List<Integer>> intervalsProvider;

    public RefreshScheduleFactory(
            Provider<OfflineCachePreferences> cacheStoreProvider,
            Provider<Date> clockProvider,
            Provider<List<Integer>> intervalsProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.clockProvider = clockProvider;
        this.intervalsProvider = intervalsProvider;
    }

    @Override
    public RefreshSchedule get() {
        // clockProvider is passed without get(), and the schedule's constructor writes the default
        // warning period right away.
        return newInstance(cacheStoreProvider.get(), clockProvider, intervalsProvider.get());
    }

    public static RefreshScheduleFactory create(
            Provider<OfflineCachePreferences> cacheStoreProvider, Provider<Date> clockProvider, Provider<List<Integer>> intervals) {
        return new RefreshScheduleFactory(cacheStoreProvider, clockProvider, intervals);
    }

    /**
     * Forwards directly to the package-private constructor, which is reachable because both
     * classes share this package.
     */
    public static RefreshSchedule newInstance(OfflineCachePreferences cacheStore, Provider<Date> clockProvider, List<Integer> intervals) {
        return new RefreshSchedule(cacheStore, clockProvider, intervals);
    }
}
