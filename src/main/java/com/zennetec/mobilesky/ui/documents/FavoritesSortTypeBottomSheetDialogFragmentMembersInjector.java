package com.zennetec.mobilesky.ui.documents;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Writes the theme colors straight into the dialog's field, so that field must stay visible to
 * this package.
 */
public final class FavoritesSortTypeBottomSheetDialogFragmentMembersInjector implements b_2<FavoritesSortTypeBottomSheetDialogFragment> {
  public static void injectThemeColors(FavoritesSortTypeBottomSheetDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
