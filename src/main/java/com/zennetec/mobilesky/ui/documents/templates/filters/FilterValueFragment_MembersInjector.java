package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static setters that write the injected theme and factory straight into the fragment's fields.
 * Each call overwrites the earlier value.
 */
public final class FilterValueFragment_MembersInjector implements MembersInjector<FilterValueFragment> {
  public static void injectTheme(FilterValueFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(FilterValueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
