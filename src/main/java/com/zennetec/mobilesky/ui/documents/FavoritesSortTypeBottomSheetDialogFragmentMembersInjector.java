package com.zennetec.mobilesky.ui.documents;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Writes the theme colors straight into the dialog's field, so that field must stay visible to
 * this package.
 */
public final class FavoritesSortTypeBottomSheetDialogFragmentMembersInjector implements MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  public static void injectThemeColors(FavoritesSortTypeBottomSheetDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
