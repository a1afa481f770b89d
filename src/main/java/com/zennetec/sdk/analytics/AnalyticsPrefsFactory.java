package com.zennetec.sdk.analytics;

import c.c.e_2;

import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

public final class AnalyticsPrefsFactory implements e_2<AnalyticsPrefs> {

    private final a<PreferencesProvider> provider;

    public AnalyticsPrefsFactory(a<PreferencesProvider> provider) {
        this.provider = provider;
    }

    public static AnalyticsPrefsFactory create(a<PreferencesProvider> provider) {
        return new AnalyticsPrefsFactory(provider);
    }

    public static AnalyticsPrefs newInstance(PreferencesProvider preferencesProvider) {
        // Wraps the given PreferencesProvider in a new AnalyticsPrefs, reaching its
        // package-private constructor from this package.
        return new AnalyticsPrefs(preferencesProvider);
    }

    @Override
    public AnalyticsPrefs get() {
        return newInstance(provider.get());
    }
}
