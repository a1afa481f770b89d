package com.zennetec.sdk.auth;

import dagger.MembersInjector;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.callback.ActivityLauncher;

public final class SSOLoginActivityMembersInjector implements MembersInjector<SSOLoginActivity> {
  /**
   * Fields are assigned directly, so they must not be private; calling again replaces the earlier
   * value.
   */
  public static void injectAuthManager(SSOLoginActivity instance, AuthManager2 authManager) {
    instance.authManager = authManager;
  }

  public static void injectCallback(SSOLoginActivity instance,
      ActivityLauncher callback) {
    instance.callback = callback;
  }

  /**
   * Despite its name, this sets the activity's serviceNowSdk field.
   */
  public static void injectPreferences(SSOLoginActivity instance,
      ServiceNowSdk serviceNowSdk) {
    instance.serviceNowSdk = serviceNowSdk;
  }
}
