/*
 * Assigns four dependencies to a PdfViewActivity: security policy, theme helper, theme colours and
 * file storage. Each is resolved with get() when injectMembers runs and written straight into the
 * activity's field. The constructor and create take the four providers in that same order, with
 * security policy first, which differs from the injector for MultiselectActivity.
 */
package com.zennetec.mobilesky.ui.core.activity;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.storage.FileStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those PdfViewActivity fields must be visible
 * from this package.
 */
public final class PdfViewActivity_MembersInjector implements MembersInjector<PdfViewActivity> {
  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<ThemeColors> themeBinderProvider;

  private final Provider<FileStorage> fileStoreProvider;

  /**
   * Stored in parameter order, so callers must pass the security policy first and the file storage
   * last.
   */
  public PdfViewActivity_MembersInjector(Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemedActivityHelper> themeHelperProvider,
      Provider<ThemeColors> themeBinderProvider, Provider<FileStorage> fileStoreProvider) {
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.themeBinderProvider = themeBinderProvider;
    this.fileStoreProvider = fileStoreProvider;
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    // Each get() runs once per injectMembers call; a second injection may assign new instances if
    // the bindings are not shared.
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectThemeBinder(instance, themeBinderProvider.get());
    // The file storage is resolved now, so the activity holds one instance rather than a provider.
    injectFileStore(instance, fileStoreProvider.get());
  }

  /**
   * Builds the same injector as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<PdfViewActivity> create(Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemedActivityHelper> themeHelperProvider,
      Provider<ThemeColors> themeBinderProvider, Provider<FileStorage> fileStoreProvider) {
    return new PdfViewActivity_MembersInjector(securityPolicyProvider, themeHelperProvider, themeBinderProvider, fileStoreProvider);
  }

  public static void injectSecurityPolicy(PdfViewActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeHelper(PdfViewActivity instance, ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectThemeBinder(PdfViewActivity instance, ThemeColors themeBinder) {
    instance.themeBinder = themeBinder;
  }

  /**
   * Sets only this field and can be called without the other three.
   */
  public static void injectFileStore(PdfViewActivity instance, FileStorage fileStore) {
    instance.fileStore = fileStore;
  }
}
