/*
 * Supplies new GlobalSearchViewModel instances, which need no dependencies, through one shared
 * factory object.
 */
package com.zennetec.mobilesky.ui.search;

public final class SearchStateProvider implements dagger.internal.Factory<GlobalSearchViewModel> {
  /**
   * The holder class is initialised on first use of getInstance, and the JVM's class
   * initialisation makes this a single instance without locking.
   */
  private static final class SingletonHolder {
    private static final SearchStateProvider instance = new SearchStateProvider();
  }

  public static SearchStateProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static GlobalSearchViewModel createSearchState() {
    return new GlobalSearchViewModel();
  }

  @Override
  public GlobalSearchViewModel get() {
    return createSearchState();
  }
}
