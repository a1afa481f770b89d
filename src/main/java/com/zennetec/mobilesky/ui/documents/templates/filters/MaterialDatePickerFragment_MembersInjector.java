package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Only the theme is injected, written directly into the fragment's theme field.
 */
public final class MaterialDatePickerFragment_MembersInjector implements MembersInjector<MaterialDatePickerFragment> {
  public static void injectTheme(MaterialDatePickerFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
