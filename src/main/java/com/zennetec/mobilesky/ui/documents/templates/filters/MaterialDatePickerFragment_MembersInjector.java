/*
 * Fills a MaterialDatePickerFragment's two dependencies on each injectMembers call. The Android
 * injector is set first through the DaggerAppCompatDialogFragment helper, and the theme colors are
 * then written straight into the themeColors field.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class MaterialDatePickerFragment_MembersInjector implements MembersInjector<MaterialDatePickerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ThemeColors> themeProvider;

  public MaterialDatePickerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<MaterialDatePickerFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ThemeColors> themeProvider) {
    return new MaterialDatePickerFragment_MembersInjector(androidInjectorProvider, themeProvider);
  }

  @Override
  public void injectMembers(MaterialDatePickerFragment instance) {
    // This uses the dialog-fragment helper, unlike the other injectors in this package, which use
    // the DaggerFragment helper.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  public static void injectTheme(MaterialDatePickerFragment instance, ThemeColors theme) {
    // A direct field write, so themeColors must be visible within this package.
    instance.themeColors = theme;
  }
}
