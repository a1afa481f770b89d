/*
 * Supplies FilterEditViewModel instances through one shared, stateless factory object. Each get or
 * newInstance call returns a new view model.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.internal.Factory;

public final class FilterEditViewModelFactory implements Factory<FilterEditViewModel> {
  private static final FilterEditViewModelFactory INSTANCE = new FilterEditViewModelFactory();

  @Override
  public FilterEditViewModel get() {
    return newInstance();
  }

  public static FilterEditViewModelFactory getInstance() {
    return INSTANCE;
  }

  public static FilterEditViewModel newInstance() {
    return new FilterEditViewModel();
  }
}
