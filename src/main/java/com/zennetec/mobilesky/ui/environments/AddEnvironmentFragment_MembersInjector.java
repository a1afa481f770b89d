package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

/**
 * Each helper writes its field directly. It must run before the fragment first reads that field.
 */
public final class AddEnvironmentFragment_MembersInjector implements b_2<AddEnvironmentFragment> {
  public static void injectPerformance(AddEnvironmentFragment instance,
      PerformanceTraceRecorder performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }

  public static void injectViewModelFactory(AddEnvironmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
