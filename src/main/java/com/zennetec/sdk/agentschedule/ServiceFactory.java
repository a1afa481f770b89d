package com.zennetec.sdk.agentschedule;

import c.c.e_2;

import com.zennetec.sdk.utils.Clock;

import f.a.a;

/**
 * Each get() builds a new ScheduleLookup from whatever both fields return at that moment; no
 * instance is reused between calls.
 */
public final class ServiceFactory implements e_2<ScheduleLookup> {

    private final a<AgentSchedulePreferences> parserProvider;
    private final a<Clock> viewProvider;

    public ServiceFactory(a<AgentSchedulePreferences> parserProvider, a<Clock> viewProvider) {
        this.parserProvider = parserProvider;
        this.viewProvider = viewProvider;
    }

    public static ServiceFactory create(a<AgentSchedulePreferences> parserProvider, a<Clock> viewProvider) {
        return new ServiceFactory(parserProvider, viewProvider);
    }

    /**
     * This is static, so a caller holding both values can build one directly.
     */
    public static ScheduleLookup newInstance(AgentSchedulePreferences preferences, Clock clock) {
        return new ScheduleLookup(preferences, clock);
    }

    @Override
    public ScheduleLookup get() {
        return newInstance(this.parserProvider.get(), this.viewProvider.get());
    }
}
