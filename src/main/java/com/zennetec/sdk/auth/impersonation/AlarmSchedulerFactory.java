/*
 * Supplies ImpersonationTimeoutAlarm instances to Dagger, and each get() builds a new instance.
 * get() resolves the AlarmManager and Clock at call time but hands over the ImpersonationManager
 * provider itself, so the alarm can fetch its configuration later. create wraps the providers, and
 * newInstance builds an alarm from values the caller supplies.
 */
package com.zennetec.sdk.auth.impersonation;

import android.app.AlarmManager;

import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.utils.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmSchedulerFactory implements Factory<ImpersonationTimeoutAlarm> {
    private final Provider<AlarmManager> alarmManagerProvider;

    private final Provider<ImpersonationManager> configProvider;

    private final Provider<Clock> clockProvider;

    public AlarmSchedulerFactory(
            Provider<AlarmManager> alarmManagerProvider, Provider<ImpersonationManager> configProvider, Provider<Clock> clockProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
    }

    public static AlarmSchedulerFactory create(
            Provider<AlarmManager> alarmManagerProvider, Provider<ImpersonationManager> configProvider, Provider<Clock> clockProvider) {
        return new AlarmSchedulerFactory(alarmManagerProvider, configProvider, clockProvider);
    }

    /**
     * Takes the manager provider rather than a resolved value, matching the alarm's constructor.
     */
    public static ImpersonationTimeoutAlarm newInstance(
            AlarmManager alarmManager, Provider<ImpersonationManager> configProvider, Clock clock) {
        return new ImpersonationTimeoutAlarm(alarmManager, configProvider, clock);
    }

    @Override
    public ImpersonationTimeoutAlarm get() {
        return newInstance(
                alarmManagerProvider.get(), configProvider, clockProvider.get());
    }
}
