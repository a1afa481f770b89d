package com.zennetec.mobilesky.ui.params.input.image;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

public final class ImagePickerOptionsFragmentMembersInjector implements MembersInjector<ImagePickerOptionsFragment> {
  /**
   * Assigns the theme field directly, so the field cannot be private.
   */
  public static void injectTheme(ImagePickerOptionsFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
