/*
 * Dagger members injector that sets the fragment's theme field, taking a value from the provider
 * on each injectMembers call; injectTheme can also be called directly with a ready value.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class ActivityStreamBottomSheetDialogFragmentMembersInjector implements MembersInjector<ActivityStreamBottomSheetDialogFragment> {
  private final Provider<ThemeColors> themeProvider;

  public ActivityStreamBottomSheetDialogFragmentMembersInjector(Provider<ThemeColors> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<ActivityStreamBottomSheetDialogFragment> create(Provider<ThemeColors> themeProvider) {
    return new ActivityStreamBottomSheetDialogFragmentMembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(ActivityStreamBottomSheetDialogFragment instance) {
    // Whether repeated calls hand out the same ThemeColors depends on how the provider is bound.
    injectTheme(instance, themeProvider.get());
  }

  public static void injectTheme(ActivityStreamBottomSheetDialogFragment instance,
      ThemeColors theme) {
    instance.theme = theme;
  }
}
