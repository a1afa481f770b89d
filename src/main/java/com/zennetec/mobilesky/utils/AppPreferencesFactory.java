/*
 * Dagger factory for AppPreferences: get() resolves the Application and the PreferencesProvider
 * and constructs a new AppPreferences on every call.
 */
package com.zennetec.mobilesky.utils;

import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final Provider<Application> applicationProvider;

    private final Provider<PreferencesProvider> preferencesStoreProvider;

    public AppPreferencesFactory(Provider<Application> applicationProvider, Provider<PreferencesProvider> preferencesStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    @Override
    public AppPreferences get() {
        // Every call builds a fresh instance, so the legacy-preferences migration in the
        // AppPreferences constructor runs again each time.
        return newInstance(applicationProvider.get(), preferencesStoreProvider.get());
    }

    public static AppPreferencesFactory create(Provider<Application> applicationProvider, Provider<PreferencesProvider> preferencesStoreProvider) {
        return new AppPreferencesFactory(applicationProvider, preferencesStoreProvider);
    }

    /**
     * Builds AppPreferences without going through providers; the arguments follow the
     * constructor's order.
     */
    public static AppPreferences newInstance(Application application, PreferencesProvider preferencesStore) {
        return new AppPreferences(application, preferencesStore);
    }
}
