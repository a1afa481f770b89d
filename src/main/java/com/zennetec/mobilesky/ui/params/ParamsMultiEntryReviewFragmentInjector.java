package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Injects dependencies for {@link com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment}.
 */
public final class ParamsMultiEntryReviewFragmentInjector implements MembersInjector<ParamsMultiEntryReviewFragment> {
  /**
   * The fields are assigned directly, so they must stay accessible from this package.
   */
  public static void injectTheme(ParamsMultiEntryReviewFragment instance, ThemeColors themeColors) {
        instance.themeColors = themeColors;
    }

  /**
   * Only the factory is stored. No ViewModel is created here.
   */
  public static void injectViewModelFactory(ParamsMultiEntryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
