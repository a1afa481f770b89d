/*
 * Supplies FiltersViewModel instances through one shared, stateless factory object. Each get or
 * newInstance call builds a new view model.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.internal.Factory;

public final class FiltersViewModelFactory implements Factory<FiltersViewModel> {
  private static final FiltersViewModelFactory INSTANCE = new FiltersViewModelFactory();

  @Override
  public FiltersViewModel get() {
    return newInstance();
  }

  public static FiltersViewModelFactory getInstance() {
    return INSTANCE;
  }

  public static FiltersViewModel newInstance() {
    return new FiltersViewModel();
  }
}
