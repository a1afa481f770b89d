/*
 * Builds AnalyticsPrefs for Dagger from a PreferencesProvider; get() asks the provider afresh each
 * time and returns a new AnalyticsPrefs, so two get() calls never return the same object.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class AnalyticsPrefsFactory implements Factory<AnalyticsPrefs> {

    private final Provider<PreferencesProvider> provider;

    public AnalyticsPrefsFactory(Provider<PreferencesProvider> provider) {
        this.provider = provider;
    }

    public static AnalyticsPrefsFactory create(Provider<PreferencesProvider> provider) {
        return new AnalyticsPrefsFactory(provider);
    }

    /**
     * Lives in this package because the AnalyticsPrefs constructor is package-private.
     */
    public static AnalyticsPrefs newInstance(PreferencesProvider preferencesProvider) {
        return new AnalyticsPrefs(preferencesProvider);
    }

    @Override
    public AnalyticsPrefs get() {
        return newInstance(provider.get());
    }
}
