/*
 * Supplies ParamViewModel instances through the Dagger Factory interface, with one shared factory
 * and a new view model per request.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

/**
 * A {@link Factory} to help create the {@link ParamViewModel}.
 */
public final class ParamsViewModelProvider implements Factory<ParamViewModel> {
  /**
   * The holder class builds the single factory when getInstance first runs.
   */
  private static final class ParamsViewModelProviderHolder {
        private static final ParamsViewModelProvider INSTANCE = new ParamsViewModelProvider();
    }

    public static ParamsViewModelProvider getInstance() {
        return ParamsViewModelProviderHolder.INSTANCE;
    }

  public static ParamViewModel createViewModel(
        ) {
        return new ParamViewModel(
        );
    }

  /**
   * Builds a new ParamViewModel on every call and keeps none.
   */
  @Override
    public ParamViewModel get() {
        return createViewModel(
        );
    }
}
