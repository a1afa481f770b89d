/*
 * Factory that builds a new AnalyticsPropertiesPreferences from a PreferencesProvider on every get
 * call.
 */
package com.zennetec.sdk.properties;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class SdkPropertiesFactory implements Factory<AnalyticsPropertiesPreferences> {
    private final Provider<PreferencesProvider> provider;

    public SdkPropertiesFactory(Provider<PreferencesProvider> provider) {
        this.provider = provider;
    }

    public static SdkPropertiesFactory create(Provider<PreferencesProvider> provider) {
        return new SdkPropertiesFactory(provider);
    }

    public static AnalyticsPropertiesPreferences newInstance(PreferencesProvider preferencesProvider) {
        return new AnalyticsPropertiesPreferences(preferencesProvider);
    }

    @Override
    public AnalyticsPropertiesPreferences get() {
        // Unlike the checker factory, this fetches the provider's value at get time and hands the
        // concrete PreferencesProvider to the constructor.
        return newInstance(provider.get());
    }
}
