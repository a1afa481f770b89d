/*
 * Supplies BackendFilterViewModel instances through one shared, stateless factory object. Every
 * get or newInstance call builds a new view model.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.internal.Factory;

public final class BackendFilterViewModelFactory implements Factory<BackendFilterViewModel> {
  private static final BackendFilterViewModelFactory INSTANCE = new BackendFilterViewModelFactory();

  @Override
  public BackendFilterViewModel get() {
    return newInstance();
  }

  public static BackendFilterViewModelFactory getInstance() {
    return INSTANCE;
  }

  public static BackendFilterViewModel newInstance() {
    return new BackendFilterViewModel();
  }
}
