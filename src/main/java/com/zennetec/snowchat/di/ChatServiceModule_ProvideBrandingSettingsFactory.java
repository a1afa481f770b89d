package com.zennetec.snowchat.di;

import c.c.e_2;

import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.repo.BrandingSettingsDao;

import f.a.a;

/**
 * Supplies BrandingSettings read through a BrandingSettingsDao. The DAO provider is resolved on
 * every get().
 */
public final class ChatServiceModule_ProvideBrandingSettingsFactory implements e_2<BrandingSettings> {
    private final a<BrandingSettingsDao> brandingSettingsDaoProvider;

    public ChatServiceModule_ProvideBrandingSettingsFactory(
            a<BrandingSettingsDao> brandingSettingsDaoProvider) {
        this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
    }

    @Override
    public BrandingSettings get() {
        return provideBrandingSettings(brandingSettingsDaoProvider.get());
    }

    public static ChatServiceModule_ProvideBrandingSettingsFactory create(
            a<BrandingSettingsDao> brandingSettingsDaoProvider) {
        return new ChatServiceModule_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
    }

    public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
        // Unlike the handler factories, this result is returned directly without going through
        // j_2.c.
        return ChatServiceModule.provideBrandingSettings(brandingSettingsDao);
    }
}
