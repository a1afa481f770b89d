package com.zennetec.sdk.analytics;

import c.c.e_2;

import com.google.gson.f_2;
import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

/**
 * Builds a new AppseeUserPreferences on every get(), and nothing is cached between calls.
 */
public final class AnalyticsEventStoreFactory implements e_2<AppseeUserPreferences> {

    private final a<PreferencesProvider> preferencesProvider;
    private final a<f_2> gsonProvider;

    public AnalyticsEventStoreFactory(
            a<PreferencesProvider> preferencesProvider,
            a<f_2> gsonProvider) {
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static AnalyticsEventStoreFactory create(
            a<PreferencesProvider> preferencesProvider,
            a<f_2> gsonProvider) {
        return new AnalyticsEventStoreFactory(preferencesProvider, gsonProvider);
    }

    /**
     * This static path needs no factory instance. get() reaches it only after calling get() on
     * both fields.
     */
    public static AppseeUserPreferences newInstance(
            PreferencesProvider preferencesProvider, f_2 gson) {
        return new AppseeUserPreferences(preferencesProvider, gson);
    }

    @Override
    public AppseeUserPreferences get() {
        return newInstance(preferencesProvider.get(), gsonProvider.get());
    }
}
