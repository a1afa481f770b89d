/*
 * Dagger factory that builds a new AlarmScheduler around the AlarmManager its provider yields on
 * each get(). create wraps a provider, and newInstance constructs a scheduler directly from a
 * given manager.
 */
package com.zennetec.sdk.utils;

import android.app.AlarmManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmSchedulerFactory implements Factory<AlarmScheduler> {
    private final Provider<AlarmManager> alarmManagerProvider;

    public AlarmSchedulerFactory(Provider<AlarmManager> alarmManagerProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
    }

    public static AlarmSchedulerFactory create(Provider<AlarmManager> alarmManagerProvider) {
        return new AlarmSchedulerFactory(alarmManagerProvider);
    }

    public static AlarmScheduler newInstance(AlarmManager alarmManager) {
        return new AlarmScheduler(alarmManager);
    }

    @Override
    public AlarmScheduler get() {
        // The provider is queried on every call, and no instance is cached here.
        return newInstance(alarmManagerProvider.get());
    }
}
