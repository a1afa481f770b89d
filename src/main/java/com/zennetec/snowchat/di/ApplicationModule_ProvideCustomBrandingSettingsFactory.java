/*
 * Supplies BrandingSettings by passing the SnowChat instance from its provider to
 * ApplicationModule.provideCustomBrandingSettings.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.network.BrandingSettings;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomBrandingSettingsFactory implements Factory<BrandingSettings> {
  private final ApplicationModule module;

  private final Provider<SnowChat> snowChatProvider;

  public ApplicationModule_ProvideCustomBrandingSettingsFactory(ApplicationModule module,
      Provider<SnowChat> snowChatProvider) {
    this.module = module;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public BrandingSettings get() {
    // SnowChat is resolved and the module is asked again on every call.
    return provideCustomBrandingSettings(module, snowChatProvider.get());
  }

  public static ApplicationModule_ProvideCustomBrandingSettingsFactory create(
      ApplicationModule module, Provider<SnowChat> snowChatProvider) {
    return new ApplicationModule_ProvideCustomBrandingSettingsFactory(module, snowChatProvider);
  }

  public static BrandingSettings provideCustomBrandingSettings(ApplicationModule instance,
      SnowChat snowChat) {
    // No null check is made, so a null returned by the module is injected as it is.
    return instance.provideCustomBrandingSettings(snowChat);
  }
}
