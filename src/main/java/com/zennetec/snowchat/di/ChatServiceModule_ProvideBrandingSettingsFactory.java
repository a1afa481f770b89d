/*
 * Provides BrandingSettings by resolving a BrandingSettingsDao on each get() and passing it to the
 * static ChatServiceModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.repo.BrandingSettingsDao;

import javax.inject.Provider;

public final class ChatServiceModule_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {
    /**
     * Resolved only inside get(), so the DAO is not obtained until settings are requested.
     */
    private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

    public ChatServiceModule_ProvideBrandingSettingsFactory(
            Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
        this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
    }

    @Override
    public BrandingSettings get() {
        // Each call re-enters the module method, as this factory stores no result.
        return provideBrandingSettings(brandingSettingsDaoProvider.get());
    }

    public static ChatServiceModule_ProvideBrandingSettingsFactory create(
            Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
        // Static equivalent of the constructor.
        return new ChatServiceModule_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
    }

    /**
     * Whatever the module returns, null included, reaches the caller unchanged.
     */
    public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
        // Unlike the handler factories, this result is returned directly without going through
        // Preconditions.checkNotNull.
        return ChatServiceModule.provideBrandingSettings(brandingSettingsDao);
    }
}
