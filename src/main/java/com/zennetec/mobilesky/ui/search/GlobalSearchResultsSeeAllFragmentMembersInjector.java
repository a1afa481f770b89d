package com.zennetec.mobilesky.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Only theme colors and the view model factory are set here; this fragment gets no analytics or
 * tracker fields from it.
 */
public final class GlobalSearchResultsSeeAllFragmentMembersInjector implements dagger.MembersInjector<GlobalSearchResultsSeeAllFragment> {
  public static void injectThemeProvider(GlobalSearchResultsSeeAllFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(GlobalSearchResultsSeeAllFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
