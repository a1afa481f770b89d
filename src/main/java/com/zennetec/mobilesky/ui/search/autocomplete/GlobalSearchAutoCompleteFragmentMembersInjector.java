/*
 * Fills the dependency fields of a GlobalSearchAutoCompleteFragment. The constructor stores four
 * providers. injectMembers sets the base AndroidInjector first, then the autocomplete adapter, the
 * performance trace recorder and the view model factory, each through a static setter that writes
 * one field directly. Every provider is asked for a value once per injection.
 */
package com.zennetec.mobilesky.ui.search.autocomplete;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

public final class GlobalSearchAutoCompleteFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchAutoCompleteFragment> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the AutoCompleteAdapter, which injectPresenter writes into
   * globalSearchAutoCompleteAdapter.
   */
  private final javax.inject.Provider<AutoCompleteAdapter> globalSearchAutoCompleteAdapterProvider;

  private final javax.inject.Provider<PerformanceTraceRecorder> performanceTraceRepositoryProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GlobalSearchAutoCompleteFragmentMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AutoCompleteAdapter> globalSearchAutoCompleteAdapterProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTraceRepositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.globalSearchAutoCompleteAdapterProvider = globalSearchAutoCompleteAdapterProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchAutoCompleteFragment> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, javax.inject.Provider<AutoCompleteAdapter> globalSearchAutoCompleteAdapterProvider, javax.inject.Provider<PerformanceTraceRecorder> performanceTraceRepositoryProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GlobalSearchAutoCompleteFragmentMembersInjector(androidInjectorProvider, globalSearchAutoCompleteAdapterProvider, performanceTraceRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchAutoCompleteFragment instance) {
    // The base injector is set before the fragment's own fields. A provider that throws partway
    // leaves the earlier fields set and the later ones unset.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, globalSearchAutoCompleteAdapterProvider.get());
    injectPerformanceHelper(instance, performanceTraceRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * No null check here: a null instance throws NullPointerException, and a null adapter is stored
   * as is. The field must stay non-private and in this package for this write to compile.
   */
  public static void injectPresenter(GlobalSearchAutoCompleteFragment instance,
      AutoCompleteAdapter globalSearchAutoCompleteAdapter) {
    instance.globalSearchAutoCompleteAdapter = globalSearchAutoCompleteAdapter;
  }

  public static void injectPerformanceHelper(GlobalSearchAutoCompleteFragment instance,
      PerformanceTraceRecorder performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectViewModelFactory(GlobalSearchAutoCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
