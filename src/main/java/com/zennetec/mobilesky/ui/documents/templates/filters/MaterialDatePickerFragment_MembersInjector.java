package com.zennetec.mobilesky.ui.documents.templates.filters;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Only the theme is injected, written directly into the fragment's theme field.
 */
public final class MaterialDatePickerFragment_MembersInjector implements b_2<MaterialDatePickerFragment> {
  public static void injectTheme(MaterialDatePickerFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
