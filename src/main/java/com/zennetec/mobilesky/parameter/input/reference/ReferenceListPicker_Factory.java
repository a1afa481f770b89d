/*
 * Builds a ReferenceListAdapter from ThemeColors; get() resolves the theme and newInstance does
 * the construction.
 */
package com.zennetec.mobilesky.parameter.input.reference;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferenceListPicker_Factory
    implements Factory<ReferenceListAdapter> {

  private final Provider<ThemeColors> themeProvider;

  public ReferenceListPicker_Factory(Provider<ThemeColors> themeProvider) {
    this.themeProvider = themeProvider;
  }

  /**
   * Not cached: every call resolves ThemeColors again and returns a new adapter.
   */
  @Override
  public ReferenceListAdapter get() {
    return newInstance(themeProvider.get());
  }

  public static ReferenceListPicker_Factory create(Provider<ThemeColors> themeProvider) {
    return new ReferenceListPicker_Factory(themeProvider);
  }

  /**
   * Usable without a factory when a ThemeColors is already at hand.
   */
  public static ReferenceListAdapter newInstance(ThemeColors theme) {
    return new ReferenceListAdapter(theme);
  }
}
