package com.zennetec.mobilesky.ui.documents.templates.form;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Writes the theme field directly, so the field must stay package-visible for this to compile.
 */
public final class ActivityStreamBottomSheetDialogFragmentMembersInjector implements b_2<ActivityStreamBottomSheetDialogFragment> {
  public static void injectTheme(ActivityStreamBottomSheetDialogFragment instance,
      ThemeColors theme) {
    instance.theme = theme;
  }
}
