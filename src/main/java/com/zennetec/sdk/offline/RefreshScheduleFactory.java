package com.zennetec.sdk.offline;

import c.c.e_2;

import f.a.a;

import java.util.Date;
import java.util.List;

public final class RefreshScheduleFactory implements e_2<RefreshSchedule> {
    private final a<OfflineCachePreferences> cacheStoreProvider;

    private final a<Date> clockProvider;

    private final a<List<Integer>> intervalsProvider;

    public RefreshScheduleFactory(
            a<OfflineCachePreferences> cacheStoreProvider,
            a<Date> clockProvider,
            a<List<Integer>> intervalsProvider) {
        this.cacheStoreProvider = cacheStoreProvider;
        this.clockProvider = clockProvider;
        this.intervalsProvider = intervalsProvider;
    }

    @Override
    public RefreshSchedule get() {
        // The clock provider is passed itself, and the intervals are read on each get. Each new
        // schedule also resets the stored warning period.
        return newInstance(cacheStoreProvider.get(), clockProvider, intervalsProvider.get());
    }

    public static RefreshScheduleFactory create(
            a<OfflineCachePreferences> cacheStoreProvider, a<Date> clockProvider, a<List<Integer>> intervals) {
        return new RefreshScheduleFactory(cacheStoreProvider, clockProvider, intervals);
    }

    public static RefreshSchedule newInstance(OfflineCachePreferences cacheStore, a<Date> clockProvider, List<Integer> intervals) {
        return new RefreshSchedule(cacheStore, clockProvider, intervals);
    }
}
