package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static field setters for BackendFilterFragment. The theme is written to the field named
 * themeHelper.
 */
public final class BackendFilterFragment_MembersInjector implements MembersInjector<BackendFilterFragment> {
  public static void injectViewModelFactory(BackendFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTheme(BackendFilterFragment instance, ThemeColors themeHelper) {
    instance.themeHelper = themeHelper;
  }
}
