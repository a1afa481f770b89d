package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static setters that write the theme and view model factory straight into the fragment's fields.
 */
public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  public static void injectTheme(FiltersFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
