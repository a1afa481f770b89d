package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static field setters for BackendFilterFragment. The theme is written to the field named
 * themeHelper.
 */
public final class BackendFilterFragment_MembersInjector implements b_2<BackendFilterFragment> {
  public static void injectViewModelFactory(BackendFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(BackendFilterFragment instance, ThemeColors themeHelper) {
    instance.themeHelper = themeHelper;
  }
}
