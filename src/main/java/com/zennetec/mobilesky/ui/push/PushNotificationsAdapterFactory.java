/*
 * Dagger factory for PushNotificationsAdapter. get takes a ThemeColors from the provider and
 * builds a new adapter on every call, while newInstance lets a caller supply the theme directly.
 */
package com.zennetec.mobilesky.ui.push;

import dagger.internal.Factory;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class PushNotificationsAdapterFactory implements Factory<PushNotificationsAdapter> {
    private final javax.inject.Provider<ThemeColors> themeManagerProvider;

    public PushNotificationsAdapterFactory(javax.inject.Provider<ThemeColors> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    public static PushNotificationsAdapterFactory create(javax.inject.Provider<ThemeColors> themeManagerProvider) {
        return new PushNotificationsAdapterFactory(themeManagerProvider);
    }

    @Override
    public PushNotificationsAdapter get() {
        // Nothing is cached, so two calls return two distinct adapters.
        return newInstance(themeManagerProvider.get());
    }

    public static PushNotificationsAdapter newInstance(ThemeColors themeManager) {
        return new PushNotificationsAdapter(themeManager);
    }
}
