package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;

/**
 * Static field setters for FiltersListFragment. Each call writes straight into the named field and
 * overwrites the earlier value.
 */
public final class FiltersListFragment_MembersInjector implements MembersInjector<FiltersListFragment> {
  public static void injectConnectivity(FiltersListFragment instance,
      ReleaseVersion connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectPerformance(FiltersListFragment instance,
      PerformanceTraceRecorder performance) {
    instance.performance = performance;
  }

  /**
   * The ServiceNowSdk goes into the field named settings, not into one named after this method.
   */
  public static void injectSdkService(FiltersListFragment instance,
      ServiceNowSdk settings) {
    instance.settings = settings;
  }

  public static void injectTheme(FiltersListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(FiltersListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
