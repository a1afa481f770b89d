/*
 * Dagger factory for ColorHelper. Each get() asks the ColorResolver provider for an instance and
 * passes it to newInstance, so every call builds a new ColorHelper around whatever resolver that
 * provider returns.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorHelper_Factory implements Factory<ColorHelper> {
  private final Provider<ColorResolver> colorResolverProvider;

  public ColorHelper_Factory(Provider<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ColorHelper get() {
    return newInstance(colorResolverProvider.get());
  }

  public static ColorHelper_Factory create(
      Provider<ColorResolver> colorResolverProvider) {
    return new ColorHelper_Factory(colorResolverProvider);
  }

  public static ColorHelper newInstance(ColorResolver colorResolver) {
    return new ColorHelper(colorResolver);
  }
}
