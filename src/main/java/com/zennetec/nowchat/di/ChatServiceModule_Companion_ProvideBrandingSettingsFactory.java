/*
 * Supplies BrandingSettings by fetching a BrandingSettingsDao from its provider on each get() and
 * passing it to ChatServiceModule.Companion.provideBrandingSettings.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;

import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.repo.BrandingSettingsDao;

import e.a.Provider;

public final class ChatServiceModule_Companion_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {
  private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

  public ChatServiceModule_Companion_ProvideBrandingSettingsFactory(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
  }

  @Override
  public BrandingSettings get() {
    return provideBrandingSettings(brandingSettingsDaoProvider.get());
  }

  public static ChatServiceModule_Companion_ProvideBrandingSettingsFactory create(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    return new ChatServiceModule_Companion_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
  }

  public static BrandingSettings provideBrandingSettings(BrandingSettingsDao brandingSettingsDao) {
    // Unlike the handler factories, this returns the module's result without passing it through
    // Preconditions.checkNotNull, so whatever the module returns, null included, reaches the
    // caller unchanged.
    return ChatServiceModule.Companion.provideBrandingSettings(brandingSettingsDao);
  }
}
