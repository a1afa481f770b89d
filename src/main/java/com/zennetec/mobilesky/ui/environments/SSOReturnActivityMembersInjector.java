package com.zennetec.mobilesky.ui.environments;

import c.b_2;

import com.zennetec.sdk.auth.AuthIntentLauncher;

/**
 * Single static setter that stores the AuthIntentLauncher in authManager.
 */
public final class SSOReturnActivityMembersInjector implements b_2<SSOReturnActivity> {
  public static void injectAuthManager(SSOReturnActivity instance, AuthIntentLauncher authManager) {
    instance.authManager = authManager;
  }
}
