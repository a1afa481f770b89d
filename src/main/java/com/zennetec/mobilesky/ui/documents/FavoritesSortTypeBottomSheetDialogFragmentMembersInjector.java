/*
 * Sets the ThemeColors field of a FavoritesSortTypeBottomSheetDialogFragment from a provider,
 * calling get() once for each injectMembers call.
 */
package com.zennetec.mobilesky.ui.documents;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class FavoritesSortTypeBottomSheetDialogFragmentMembersInjector implements MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  private final Provider<ThemeColors> themeColorsProvider;

  public FavoritesSortTypeBottomSheetDialogFragmentMembersInjector(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> create(Provider<ThemeColors> themeColorsProvider) {
    return new FavoritesSortTypeBottomSheetDialogFragmentMembersInjector(themeColorsProvider);
  }

  @Override
  public void injectMembers(FavoritesSortTypeBottomSheetDialogFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
  }

  /**
   * Static so that a value can be assigned without an injector instance; it writes the
   * package-visible field directly.
   */
  public static void injectThemeColors(FavoritesSortTypeBottomSheetDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
