/*
 * Builds a ParameterMultiSelectReferenceListAdapter from ThemeColors and a
 * ReferenceListSelectionAdapter, the type ReferenceListController_Factory produces.
 */
package com.zennetec.mobilesky.parameter.input.reference;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferenceListPresenter_Factory
    implements Factory<ParameterMultiSelectReferenceListAdapter> {

  private final Provider<ThemeColors> themeProvider;

  /**
   * Supplies the ReferenceListSelectionAdapter that the new adapter receives as its second
   * constructor argument.
   */
  private final Provider<ReferenceListSelectionAdapter> listenerProvider;

  public ReferenceListPresenter_Factory(Provider<ThemeColors> themeProvider,
      Provider<ReferenceListSelectionAdapter> listenerProvider) {
    this.themeProvider = themeProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Resolves ThemeColors before the selection adapter and builds a new adapter each call, so an
   * unscoped listener binding yields a separate listener per adapter.
   */
  @Override
  public ParameterMultiSelectReferenceListAdapter get() {
    return newInstance(themeProvider.get(), listenerProvider.get());
  }

  public static ReferenceListPresenter_Factory create(
      Provider<ThemeColors> themeProvider,
      Provider<ReferenceListSelectionAdapter> listenerProvider) {
    return new ReferenceListPresenter_Factory(themeProvider, listenerProvider);
  }

  /**
   * Theme first, listener second, matching the adapter's constructor.
   */
  public static ParameterMultiSelectReferenceListAdapter newInstance(
      ThemeColors theme, ReferenceListSelectionAdapter listener) {
    return new ParameterMultiSelectReferenceListAdapter(theme, listener);
  }
}
