/*
 * A Dagger members injector for MapClusterDialogFragment. It takes a ThemeColors and a
 * CardAdapterFactory from their providers and assigns them to the fragment's theme and
 * adapterFactory fields.
 */
package com.zennetec.mobilesky.ui.documents.templates.map.cluster;

import com.zennetec.mobilesky.ui.documents.templates.map.CardAdapterFactory;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class MapClusterDialogFragmentInjector implements dagger.MembersInjector<MapClusterDialogFragment> {
  private final javax.inject.Provider<ThemeColors> themeProvider;

  private final javax.inject.Provider<CardAdapterFactory> adapterFactoryProvider;

  public MapClusterDialogFragmentInjector(javax.inject.Provider<ThemeColors> themeProvider,
      javax.inject.Provider<CardAdapterFactory> adapterFactoryProvider) {
    this.themeProvider = themeProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  public static dagger.MembersInjector<MapClusterDialogFragment> create(
      javax.inject.Provider<ThemeColors> themeProvider,
      javax.inject.Provider<CardAdapterFactory> adapterFactoryProvider) {
    return new MapClusterDialogFragmentInjector(themeProvider, adapterFactoryProvider);
  }

  @Override
  public void injectMembers(MapClusterDialogFragment instance) {
    injectTheme(instance, themeProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  /**
   * The field is written directly; this compiles because the injector sits in the fragment's
   * package and the fields are not private.
   */
  public static void injectTheme(MapClusterDialogFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectAdapterFactory(MapClusterDialogFragment instance,
      CardAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
