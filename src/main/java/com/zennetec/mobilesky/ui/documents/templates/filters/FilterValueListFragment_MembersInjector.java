package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;

/**
 * Static field setters for FilterValueListFragment. The ReleaseVersion is written to the field
 * named connectivity, and each call overwrites the earlier value.
 */
public final class FilterValueListFragment_MembersInjector implements MembersInjector<FilterValueListFragment> {
  public static void injectConnectivity(FilterValueListFragment instance,
      ReleaseVersion connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectTheme(FilterValueListFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(FilterValueListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
