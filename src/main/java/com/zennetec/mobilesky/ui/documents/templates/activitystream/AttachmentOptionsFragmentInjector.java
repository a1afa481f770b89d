/*
 * Puts the theme colors into an AttachmentOptionsFragment by resolving the provider on each
 * injectMembers call and assigning the fragment's theme field through a static setter, which
 * callers can also use directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class AttachmentOptionsFragmentInjector implements MembersInjector<AttachmentOptionsFragment> {
  private final Provider<ThemeColors> themeProvider;

  public AttachmentOptionsFragmentInjector(Provider<ThemeColors> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<AttachmentOptionsFragment> create(Provider<ThemeColors> themeProvider) {
    return new AttachmentOptionsFragmentInjector(themeProvider);
  }

  @Override
  public void injectMembers(AttachmentOptionsFragment instance) {
    injectTheme(instance, themeProvider.get());
  }

  public static void injectTheme(AttachmentOptionsFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
