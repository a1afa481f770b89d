/*
 * Supplies MultiEntryCountViewModel instances through the Dagger Factory interface. There is one
 * shared factory, and it builds a fresh view model for each request.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

/**
 * A {@link Factory} to help create the {@link MultiEntryCountViewModel}.
 */
public final class MultiEntryCountViewModelProvider implements Factory<MultiEntryCountViewModel> {
  /**
   * The holder class builds the single factory when getInstance is first called, relying on the
   * JVM's lazy class initialization.
   */
  private static final class MultiEntryCountViewModelProviderHolder {
        private static final MultiEntryCountViewModelProvider INSTANCE = new MultiEntryCountViewModelProvider();
    }

    public static MultiEntryCountViewModelProvider getInstance() {
        return MultiEntryCountViewModelProviderHolder.INSTANCE;
    }

  /**
   * Takes no arguments, because the view model's constructor takes none.
   */
  public static MultiEntryCountViewModel createViewModel(
        ) {
        return new MultiEntryCountViewModel(
        );
    }

  /**
   * Builds a new view model on every call and caches nothing.
   */
  @Override
    public MultiEntryCountViewModel get() {
        return createViewModel(
        );
    }
}
