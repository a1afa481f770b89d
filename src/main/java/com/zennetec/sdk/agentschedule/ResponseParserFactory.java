/*
 * Supplies AgentSchedulePreferences instances to Dagger's dependency graph. get() takes a Gson and
 * a PreferencesProvider from the two injected providers and passes them to newInstance, which
 * calls the constructor. create and newInstance let callers build the factory, or an instance,
 * directly.
 */
package com.zennetec.sdk.agentschedule;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class ResponseParserFactory implements Factory<AgentSchedulePreferences> {

    private final Provider<Gson> gsonProvider;
    private final Provider<PreferencesProvider> utilsProvider;

    public ResponseParserFactory(Provider<Gson> gsonProvider, Provider<PreferencesProvider> utilsProvider) {
        this.gsonProvider = gsonProvider;
        this.utilsProvider = utilsProvider;
    }

    public static ResponseParserFactory create(Provider<Gson> gsonProvider, Provider<PreferencesProvider> utilsProvider) {
        return new ResponseParserFactory(gsonProvider, utilsProvider);
    }

    public static AgentSchedulePreferences newInstance(Gson gson, PreferencesProvider preferencesProvider) {
        return new AgentSchedulePreferences(gson, preferencesProvider);
    }

    @Override
    public AgentSchedulePreferences get() {
        // Both providers are resolved again on each call, so whether instances share a Gson
        // depends on the providers passed in.
        return newInstance(this.gsonProvider.get(), this.utilsProvider.get());
    }
}
