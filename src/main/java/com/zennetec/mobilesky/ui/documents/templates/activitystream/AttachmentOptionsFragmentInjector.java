package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Sets AttachmentOptionsFragment's theme field, which must stay package-visible.
 */
public final class AttachmentOptionsFragmentInjector implements MembersInjector<AttachmentOptionsFragment> {
  public static void injectTheme(AttachmentOptionsFragment instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
