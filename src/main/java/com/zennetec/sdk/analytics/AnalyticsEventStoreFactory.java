/*
 * Builds the object this factory returns from a PreferencesProvider and a Gson instance; get()
 * resolves both providers on every call and passes them to newInstance, the only place the
 * constructor is called.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class AnalyticsEventStoreFactory implements Factory<AppseeUserPreferences> {

    private final Provider<PreferencesProvider> preferencesProvider;
    private final Provider<Gson> gsonProvider;

    public AnalyticsEventStoreFactory(
            Provider<PreferencesProvider> preferencesProvider,
            Provider<Gson> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AnalyticsEventStoreFactory create(
            Provider<PreferencesProvider> preferencesProvider,
            Provider<Gson> gsonProvider) {
        return new AnalyticsEventStoreFactory(preferencesProvider, gsonProvider);
    }

    /**
     * Static so callers that already hold both dependencies can build the object without a factory
     * instance; argument order matches the constructor.
     */
    public static AppseeUserPreferences newInstance(
            PreferencesProvider preferencesProvider, Gson gson) {
        return new AppseeUserPreferences(preferencesProvider, gson);
    }

    @Override
    public AppseeUserPreferences get() {
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
}
