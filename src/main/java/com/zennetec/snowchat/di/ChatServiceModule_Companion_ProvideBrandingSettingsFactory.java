/*
 * Supplies BrandingSettings by fetching a BrandingSettingsDao from its provider and passing it to
 * ChatServiceModule.Companion.provideBrandingSettings.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.repo.BrandingSettingsDao;

import javax.inject.Provider;

public final class ChatServiceModule_Companion_ProvideBrandingSettingsFactory implements Factory<BrandingSettings> {

  private final Provider<BrandingSettingsDao> brandingSettingsDaoProvider;

  public ChatServiceModule_Companion_ProvideBrandingSettingsFactory(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    this.brandingSettingsDaoProvider = brandingSettingsDaoProvider;
  }

  public static ChatServiceModule_Companion_ProvideBrandingSettingsFactory create(
      Provider<BrandingSettingsDao> brandingSettingsDaoProvider) {
    return new ChatServiceModule_Companion_ProvideBrandingSettingsFactory(brandingSettingsDaoProvider);
  }

  /**
   * Unlike most of these factories, this method has no non-null check: whatever the module
   * returns, null included, is handed straight to the caller.
   */
  public static BrandingSettings provideBrandingSettings(
      BrandingSettingsDao brandingSettingsDao) {
    return ChatServiceModule.Companion.provideBrandingSettings(brandingSettingsDao);
  }

  @Override
  public BrandingSettings get() {
    // The DAO provider is called each time, so this class caches no settings.
    return provideBrandingSettings(brandingSettingsDaoProvider.get());
  }
}
