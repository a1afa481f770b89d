/*
 * Fills the dependency fields of a GlobalSearchSuggestionsFragment from four providers.
 * injectMembers sets the base AndroidInjector first, then the suggestions adapter, the performance
 * tracker and the view model factory, calling get() on each provider once per injection.
 */
package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

public final class GlobalSearchSuggestionsFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchSuggestionsFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies a SearchSuggestionsAdapter, which injectPresenter stores in the fragment's adapter
   * field.
   */
  private final javax.inject.Provider<SearchSuggestionsAdapter> adapterProvider;

  private final javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchSuggestionsFragmentMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<SearchSuggestionsAdapter> adapterProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.adapterProvider = adapterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchSuggestionsFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<SearchSuggestionsAdapter> adapterProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTrackerProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GlobalSearchSuggestionsFragmentMembersInjector(androidInjectorProvider, adapterProvider, performanceTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchSuggestionsFragment instance) {
    // The base injector goes in before the fragment fields. The three later setters do not depend
    // on one another's results.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, adapterProvider.get());
    injectPerformanceHelper(instance, performanceTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the adapter field directly without a null check; a null instance throws
   * NullPointerException.
   */
  public static void injectPresenter(GlobalSearchSuggestionsFragment instance,
      SearchSuggestionsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPerformanceHelper(GlobalSearchSuggestionsFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectViewModelFactory(GlobalSearchSuggestionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
