/*
 * Dagger factory for ThemingManager. The two BrandingSettings providers are handed over as
 * providers rather than resolved values, so ThemingManager receives them itself and can pull
 * branding settings whenever it calls them. The Context and ColorHelper are resolved in get.
 * create builds the factory, and newInstance calls the constructor.
 */
package com.zennetec.snowchat.network;

import android.content.Context;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.ColorHelper;

import javax.inject.Provider;

public final class ThemingManager_Factory implements Factory<ThemingManager> {
  private final Provider<BrandingSettings> brandingSettingsProvider;

  /**
   * Has the same type as the field above, so the two are told apart only by position; swapping
   * them in create or in the constructor would still compile.
   */
  private final Provider<BrandingSettings> customBrandingSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ColorHelper> colorHelperProvider;

  public ThemingManager_Factory(
      Provider<BrandingSettings> brandingSettingsProvider,
      Provider<BrandingSettings> customBrandingSettingsProvider,
      Provider<Context> contextProvider, Provider<ColorHelper> colorHelperProvider) {
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.customBrandingSettingsProvider = customBrandingSettingsProvider;
    this.contextProvider = contextProvider;
    this.colorHelperProvider = colorHelperProvider;
  }

  @Override
  public ThemingManager get() {
    // Only the last two providers are called here; the first two are passed through unresolved.
    return newInstance(brandingSettingsProvider, customBrandingSettingsProvider, contextProvider.get(), colorHelperProvider.get());
  }

  public static ThemingManager_Factory create(
      Provider<BrandingSettings> brandingSettingsProvider,
      Provider<BrandingSettings> customBrandingSettingsProvider,
      Provider<Context> contextProvider, Provider<ColorHelper> colorHelperProvider) {
    return new ThemingManager_Factory(brandingSettingsProvider, customBrandingSettingsProvider, contextProvider, colorHelperProvider);
  }

  public static ThemingManager newInstance(
      Provider<BrandingSettings> brandingSettingsProvider,
      Provider<BrandingSettings> customBrandingSettingsProvider, Context context,
      ColorHelper colorHelper) {
    return new ThemingManager(brandingSettingsProvider, customBrandingSettingsProvider, context, colorHelper);
  }
}
