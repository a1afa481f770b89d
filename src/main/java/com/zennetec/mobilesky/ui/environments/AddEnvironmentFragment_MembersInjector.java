package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

/**
 * Each helper writes its field directly. It must run before the fragment first reads that field.
 */
public final class AddEnvironmentFragment_MembersInjector implements MembersInjector<AddEnvironmentFragment> {
  public static void injectPerformance(AddEnvironmentFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectViewModelFactory(AddEnvironmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
