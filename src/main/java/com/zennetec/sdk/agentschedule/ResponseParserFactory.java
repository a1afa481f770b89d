package com.zennetec.sdk.agentschedule;

import c.c.e_2;

import com.google.gson.f_2;
import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

/**
 * Each get() builds a new AgentSchedulePreferences from the current values of both fields; no
 * instance is cached or reused here.
 */
public final class ResponseParserFactory implements e_2<AgentSchedulePreferences> {

    private final a<f_2> gsonProvider;
    private final a<PreferencesProvider> utilsProvider;

    public ResponseParserFactory(a<f_2> gsonProvider, a<PreferencesProvider> utilsProvider) {
        this.gsonProvider = gsonProvider;
        this.utilsProvider = utilsProvider;
    }

    public static ResponseParserFactory create(a<f_2> gsonProvider, a<PreferencesProvider> utilsProvider) {
        return new ResponseParserFactory(gsonProvider, utilsProvider);
    }

    /**
     * This is static, so callers that already hold both values can build the same object without a
     * factory.
     */
    public static AgentSchedulePreferences newInstance(f_2 gson, PreferencesProvider preferencesProvider) {
        return new AgentSchedulePreferences(gson, preferencesProvider);
    }

    @Override
    public AgentSchedulePreferences get() {
        return newInstance(this.gsonProvider.get(), this.utilsProvider.get());
    }
}
