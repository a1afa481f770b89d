package com.zennetec.mobilesky.ui.core.fragment;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.utils.FileVault;

/**
 * Dagger member injector for PdfViewFragment. Each static method assigns one field directly, so
 * those fields must stay non-private and in this package.
 */
public final class PdfViewFragmentMembersInjector implements MembersInjector<PdfViewFragment> {
  /**
   * Stores the FileVault in the fragment's fileVault field.
   */
  public static void injectServiceClient(PdfViewFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectSecurityPolicy(PdfViewFragment instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * Stores the ThemeColors in the fragment's themeColors field.
   */
  public static void injectThemeManager(PdfViewFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedActivityHelper(
        PdfViewFragment instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
