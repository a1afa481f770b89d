package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

/**
 * Builds OfflinePreferences from three sources. get() constructs a new instance on every call.
 */
public final class OfflineConfigFactory implements e_2<OfflinePreferences> {
    private final a<PreferencesProvider> preferencesProvider;
    private final a<UserRepository> userRepositoryProvider;
    private final a<AppProperties> appPropertiesProvider;

    public OfflineConfigFactory(a<PreferencesProvider> preferencesProvider, a<UserRepository> userRepositoryProvider, a<AppProperties> appPropertiesProvider) {
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.appPropertiesProvider = appPropertiesProvider;
    }

    public static OfflineConfigFactory create(a<PreferencesProvider> preferencesProvider, a<UserRepository> userRepositoryProvider, a<AppProperties> appPropertiesProvider) {
        return new OfflineConfigFactory(preferencesProvider, userRepositoryProvider, appPropertiesProvider);
    }

    /**
     * appPropertiesProvider is handed over unresolved, while the other two are resolved.
     * OfflinePreferences receives the holder rather than AppProperties, and this factory never
     * calls its get().
     */
    public static OfflinePreferences newInstance(PreferencesProvider preferencesProvider, UserRepository userRepository, a<AppProperties> appPropertiesProvider) {
        return new OfflinePreferences(preferencesProvider, userRepository, appPropertiesProvider);
    }

    @Override
    public OfflinePreferences get() {
        return newInstance(this.preferencesProvider.get(), this.userRepositoryProvider.get(), this.appPropertiesProvider);
    }
}
