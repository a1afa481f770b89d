/*
 * Fills the injected fields of a PdfViewFragment through Dagger's MembersInjector contract.
 * injectMembers first sets the Android injector through the DaggerFragment base injector, then
 * sets the file vault, the security policy, the theme colors and the themed activity helper, in
 * that order. It calls get() on each provider once per injection. The public static inject methods
 * each assign one field directly, so other injectors can reuse them without an instance of this
 * class.
 */
package com.zennetec.mobilesky.ui.core.fragment;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.utils.FileVault;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class PdfViewFragmentMembersInjector implements MembersInjector<PdfViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FileVault> serviceClientProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemeColors> themeManagerProvider;

  private final Provider<ThemedActivityHelper> themedActivityHelperProvider;

  /**
   * Stores the five providers in the same order that create() and injectMembers use them; nothing
   * is resolved until injectMembers runs.
   */
  public PdfViewFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> serviceClientProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.serviceClientProvider = serviceClientProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
  }

  /**
   * Static factory that only wraps the constructor, so callers need not name the concrete class.
   */
  public static MembersInjector<PdfViewFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<FileVault> serviceClientProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemeColors> themeManagerProvider, Provider<ThemedActivityHelper> themedActivityHelperProvider) {
    return new PdfViewFragmentMembersInjector(androidInjectorProvider, serviceClientProvider, securityPolicyProvider, themeManagerProvider, themedActivityHelperProvider);
  }

  @Override
  public void injectMembers(PdfViewFragment instance) {
    // The base-class Android injector is set before the fragment's own fields, matching the
    // superclass-first order of field injection.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectServiceClient(instance, serviceClientProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
  }

  /**
   * Despite the method and parameter naming, this writes the fragment's fileVault field.
   */
  public static void injectServiceClient(PdfViewFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectSecurityPolicy(PdfViewFragment instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * Writes the fragment's themeColors field, whatever the method name suggests.
   */
  public static void injectThemeManager(PdfViewFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectThemedActivityHelper(
        PdfViewFragment instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }
}
