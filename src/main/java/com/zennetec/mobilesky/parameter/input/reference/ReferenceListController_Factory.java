/*
 * Builds a ReferenceListSelectionAdapter from a single ThemeColors dependency, either through a
 * provider-backed instance or through the static newInstance.
 */
package com.zennetec.mobilesky.parameter.input.reference;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferenceListController_Factory
    implements Factory<ReferenceListSelectionAdapter> {

  private final Provider<ThemeColors> themeProvider;

  public ReferenceListController_Factory(Provider<ThemeColors> themeProvider) {
    this.themeProvider = themeProvider;
  }

  /**
   * Fetches ThemeColors and builds a new adapter on every call; no instance is cached here.
   */
  @Override
  public ReferenceListSelectionAdapter get() {
    return newInstance(themeProvider.get());
  }

  public static ReferenceListController_Factory create(
      Provider<ThemeColors> themeProvider) {
    return new ReferenceListController_Factory(themeProvider);
  }

  /**
   * Static path for callers that already hold a ThemeColors.
   */
  public static ReferenceListSelectionAdapter newInstance(ThemeColors theme) {
    return new ReferenceListSelectionAdapter(theme);
  }
}
