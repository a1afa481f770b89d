/*
 * Supplies ScheduleLookup instances to Dagger's graph by pairing an AgentSchedulePreferences from
 * parserProvider with a Clock from viewProvider. get() resolves both on every call and hands them
 * to newInstance, which calls the ScheduleLookup constructor.
 */
package com.zennetec.sdk.agentschedule;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.Clock;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ScheduleLookup> {

    private final Provider<AgentSchedulePreferences> parserProvider;
    private final Provider<Clock> viewProvider;

    public ServiceFactory(Provider<AgentSchedulePreferences> parserProvider, Provider<Clock> viewProvider) {
        this.parserProvider = parserProvider;
        this.viewProvider = viewProvider;
    }

    public static ServiceFactory create(Provider<AgentSchedulePreferences> parserProvider, Provider<Clock> viewProvider) {
        return new ServiceFactory(parserProvider, viewProvider);
    }

    public static ScheduleLookup newInstance(AgentSchedulePreferences preferences, Clock clock) {
        return new ScheduleLookup(preferences, clock);
    }

    @Override
    public ScheduleLookup get() {
        // A new ScheduleLookup is built on every call; this factory caches nothing.
        return newInstance(this.parserProvider.get(), this.viewProvider.get());
    }
}
