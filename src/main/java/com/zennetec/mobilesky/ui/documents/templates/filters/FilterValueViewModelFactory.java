/*
 * Supplies FilterOptions view models through one shared, stateless factory object. Each get or
 * newInstance call returns a new FilterOptions.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.internal.Factory;

public final class FilterValueViewModelFactory implements Factory<FilterOptions> {
  private static final FilterValueViewModelFactory INSTANCE = new FilterValueViewModelFactory();

  @Override
  public FilterOptions get() {
    return newInstance();
  }

  public static FilterValueViewModelFactory getInstance() {
    return INSTANCE;
  }

  public static FilterOptions newInstance() {
    return new FilterOptions();
  }
}
