package com.zennetec.mobilesky.ui.documents.templates.form;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Writes the theme field directly, so the field must stay package-visible for this to compile.
 */
public final class ActivityStreamBottomSheetDialogFragmentMembersInjector implements MembersInjector<ActivityStreamBottomSheetDialogFragment> {
  public static void injectTheme(ActivityStreamBottomSheetDialogFragment instance,
      ThemeColors theme) {
    instance.theme = theme;
  }
}
