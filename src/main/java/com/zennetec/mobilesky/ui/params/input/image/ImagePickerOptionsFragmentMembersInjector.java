package com.zennetec.mobilesky.ui.params.input.image;

import c.b_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class ImagePickerOptionsFragmentMembersInjector implements b_2<ImagePickerOptionsFragment> {
  /**
   * Assigns the theme field directly, so the field cannot be private.
   */
  public static void injectTheme(ImagePickerOptionsFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
