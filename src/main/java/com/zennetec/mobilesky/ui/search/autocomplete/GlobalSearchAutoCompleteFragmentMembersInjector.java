package com.zennetec.mobilesky.ui.search.autocomplete;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

/**
 * Writes three fragment fields directly; injectPresenter sets the adapter and
 * injectPerformanceHelper sets performanceTraceRepository.
 */
public final class GlobalSearchAutoCompleteFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchAutoCompleteFragment> {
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
