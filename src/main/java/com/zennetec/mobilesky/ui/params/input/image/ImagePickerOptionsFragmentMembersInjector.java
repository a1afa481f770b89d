/*
 * Dagger members injector for ImagePickerOptionsFragment. Each injectMembers call pulls a
 * ThemeColors from the provider and writes it into the fragment's theme field through the static
 * injectTheme. Callers that already hold a ThemeColors can call injectTheme directly.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class ImagePickerOptionsFragmentMembersInjector implements MembersInjector<ImagePickerOptionsFragment> {
  private final Provider<ThemeColors> themeProvider;

  public ImagePickerOptionsFragmentMembersInjector(Provider<ThemeColors> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<ImagePickerOptionsFragment> create(Provider<ThemeColors> themeProvider) {
    return new ImagePickerOptionsFragmentMembersInjector(themeProvider);
  }

  @Override
  public void injectMembers(ImagePickerOptionsFragment instance) {
    injectTheme(instance, themeProvider.get());
  }

  public static void injectTheme(ImagePickerOptionsFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
