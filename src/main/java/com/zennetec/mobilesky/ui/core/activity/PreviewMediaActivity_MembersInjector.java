/*
 * Assigns five dependencies to a PreviewMediaActivity: security policy, theme helper, theme
 * colours, file storage and intent factory. Each is resolved with get() when injectMembers runs
 * and written straight into the activity's field, so the activity holds values rather than
 * providers. The constructor and create take the providers in that same order, with the intent
 * factory last.
 */
package com.zennetec.mobilesky.ui.core.activity;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.storage.FileStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those PreviewMediaActivity fields must be visible
 * from this package.
 */
public final class PreviewMediaActivity_MembersInjector implements MembersInjector<PreviewMediaActivity> {
  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  private final Provider<ThemeColors> themeBinderProvider;

  private final Provider<FileStorage> fileStoreProvider;

  /**
   * The only dependency here that the PDF activity's injector lacks.
   */
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Stored in parameter order, so callers must pass the security policy first and the intent
   * factory fifth.
   */
  public PreviewMediaActivity_MembersInjector(Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemedActivityHelper> themeHelperProvider,
      Provider<ThemeColors> themeBinderProvider, Provider<FileStorage> fileStoreProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.themeBinderProvider = themeBinderProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public void injectMembers(PreviewMediaActivity instance) {
    // Each get() runs once per injectMembers call; a second injection may assign new instances if
    // the bindings are not shared.
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectThemeBinder(instance, themeBinderProvider.get());
    injectFileStore(instance, fileStoreProvider.get());
    // The intent factory is resolved last, after the four shared dependencies, and each assignment
    // is independent of the others.
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Builds the same injector as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<PreviewMediaActivity> create(Provider<SecurityPolicy> securityPolicyProvider, Provider<ThemedActivityHelper> themeHelperProvider,
      Provider<ThemeColors> themeBinderProvider, Provider<FileStorage> fileStoreProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new PreviewMediaActivity_MembersInjector(securityPolicyProvider, themeHelperProvider, themeBinderProvider, fileStoreProvider, intentFactoryProvider);
  }

  public static void injectSecurityPolicy(PreviewMediaActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeHelper(PreviewMediaActivity instance, ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectThemeBinder(PreviewMediaActivity instance, ThemeColors themeBinder) {
    instance.themeBinder = themeBinder;
  }

  public static void injectFileStore(PreviewMediaActivity instance, FileStorage fileStore) {
    instance.fileStore = fileStore;
  }

  /**
   * Sets only this field and can be called on its own.
   */
  public static void injectIntentFactory(PreviewMediaActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
