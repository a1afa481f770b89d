package com.zennetec.snowchat.network;

import android.content.Context;

import c.c.e_2;

import com.zennetec.snowchat.helpers.ColorHelper;

import f.a.a;

/**
 * Both branding holders have the same type, so swapping them in create or the constructor still
 * compiles but exchanges base and custom branding.
 */
public final class ThemingManager_Factory implements e_2<ThemingManager> {
  private final a<BrandingSettings> brandingSettingsProvider;

  private final a<BrandingSettings> customBrandingSettingsProvider;

  private final a<Context> contextProvider;

  private final a<ColorHelper> colorHelperProvider;

  public ThemingManager_Factory(
      a<BrandingSettings> brandingSettingsProvider,
      a<BrandingSettings> customBrandingSettingsProvider,
      a<Context> contextProvider, a<ColorHelper> colorHelperProvider) {
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.customBrandingSettingsProvider = customBrandingSettingsProvider;
    this.contextProvider = contextProvider;
    this.colorHelperProvider = colorHelperProvider;
  }

  /**
   * Only context and colorHelper are resolved here. Both branding holders are passed on
   * unresolved, so this factory never calls their get().
   */
  @Override
  public ThemingManager get() {
    return newInstance(brandingSettingsProvider, customBrandingSettingsProvider, contextProvider.get(), colorHelperProvider.get());
  }

  public static ThemingManager_Factory create(
      a<BrandingSettings> brandingSettingsProvider,
      a<BrandingSettings> customBrandingSettingsProvider,
      a<Context> contextProvider, a<ColorHelper> colorHelperProvider) {
    return new ThemingManager_Factory(brandingSettingsProvider, customBrandingSettingsProvider, contextProvider, colorHelperProvider);
  }

  public static ThemingManager newInstance(
      a<BrandingSettings> brandingSettingsProvider,
      a<BrandingSettings> customBrandingSettingsProvider, Context context,
      ColorHelper colorHelper) {
    return new ThemingManager(brandingSettingsProvider, customBrandingSettingsProvider, context, colorHelper);
  }
}
