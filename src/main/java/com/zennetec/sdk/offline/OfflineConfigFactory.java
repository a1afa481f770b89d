/*
 * Dagger factory for OfflinePreferences. get resolves the preferences source and the user
 * repository at call time but hands over the AppProperties provider unresolved. The preferences
 * object therefore reads app properties only when it asks for them.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class OfflineConfigFactory implements Factory<OfflinePreferences> {
    private final Provider<PreferencesProvider> preferencesProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AppProperties> appPropertiesProvider;

    public OfflineConfigFactory(Provider<PreferencesProvider> preferencesProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppProperties> appPropertiesProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appPropertiesProvider = appPropertiesProvider;
    }

    public static OfflineConfigFactory create(Provider<PreferencesProvider> preferencesProvider, Provider<UserRepository> userRepositoryProvider, Provider<AppProperties> appPropertiesProvider) {
        return new OfflineConfigFactory(preferencesProvider, userRepositoryProvider, appPropertiesProvider);
    }

    /**
     * Mirrors the OfflinePreferences constructor, including its third parameter being a Provider
     * rather than a value.
     */
    public static OfflinePreferences newInstance(PreferencesProvider preferencesProvider, UserRepository userRepository, Provider<AppProperties> appPropertiesProvider) {
        return new OfflinePreferences(preferencesProvider, userRepository, appPropertiesProvider);
    }

    @Override
    public OfflinePreferences get() {
        // Builds a new OfflinePreferences on every call.
        return newInstance(this.preferencesProvider.get(), this.userRepositoryProvider.get(), this.appPropertiesProvider);
    }
}
