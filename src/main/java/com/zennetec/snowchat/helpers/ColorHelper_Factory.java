package com.zennetec.snowchat.helpers;

import c.c.e_2;

import f.a.a;

/**
 * Each get() builds a new ColorHelper with a ColorResolver taken from the provider at that moment.
 */
public final class ColorHelper_Factory implements e_2<ColorHelper> {
  private final a<ColorResolver> colorResolverProvider;

  public ColorHelper_Factory(a<ColorResolver> colorResolverProvider) {
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ColorHelper get() {
    return newInstance(colorResolverProvider.get());
  }

  public static ColorHelper_Factory create(
      a<ColorResolver> colorResolverProvider) {
    return new ColorHelper_Factory(colorResolverProvider);
  }

  public static ColorHelper newInstance(ColorResolver colorResolver) {
    return new ColorHelper(colorResolver);
  }
}
