/*
 * Dagger members injector for SSOLoginActivity: it writes an AuthManager, an ActivityLauncher and
 * the SDK instance straight into the activity's fields, which must therefore be reachable from
 * this package. injectMembers asks each provider once per call, in the order auth manager,
 * callback, SDK. It hands the values to the static inject methods, which can also be called alone.
 */
package com.zennetec.sdk.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.callback.ActivityLauncher;

public final class SSOLoginActivityMembersInjector implements MembersInjector<SSOLoginActivity> {
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<ActivityLauncher> callbackProvider;
  private final Provider<ServiceNowSdk> serviceNowSdkProvider;

  public SSOLoginActivityMembersInjector(Provider<AuthManager> authManagerProvider,
      Provider<ActivityLauncher> callbackProvider,
      Provider<ServiceNowSdk> serviceNowSdkProvider) {
    this.authManagerProvider = authManagerProvider;
    this.callbackProvider = callbackProvider;
    this.serviceNowSdkProvider = serviceNowSdkProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface; no provider is called until
   * injectMembers runs.
   */
  public static MembersInjector<SSOLoginActivity> create(Provider<AuthManager> authManagerProvider,
      Provider<ActivityLauncher> callbackProvider,
      Provider<ServiceNowSdk> serviceNowSdkProvider) {
    return new SSOLoginActivityMembersInjector(authManagerProvider, callbackProvider, serviceNowSdkProvider);
  }

  @Override
  public void injectMembers(SSOLoginActivity instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectCallback(instance, callbackProvider.get());
    injectPreferences(instance, serviceNowSdkProvider.get());
  }

  public static void injectAuthManager(SSOLoginActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectCallback(SSOLoginActivity instance,
      ActivityLauncher callback) {
    instance.callback = callback;
  }

  /**
   * injectPreferences writes the SDK instance and no other field.
   */
  public static void injectPreferences(SSOLoginActivity instance,
      ServiceNowSdk serviceNowSdk) {
    instance.serviceNowSdk = serviceNowSdk;
  }
}
