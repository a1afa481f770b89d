package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

/**
 * Sets the adapter, performance tracker and view model factory; injectPresenter writes the adapter
 * field, not a presenter.
 */
public final class GlobalSearchSuggestionsFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchSuggestionsFragment> {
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
