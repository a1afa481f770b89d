package com.zennetec.mobilesky.ui.environments;

import dagger.MembersInjector;

import com.zennetec.sdk.auth.AuthIntentLauncher;

/**
 * Single static setter that stores the AuthIntentLauncher in authManager.
 */
public final class SSOReturnActivityMembersInjector implements MembersInjector<SSOReturnActivity> {
  public static void injectAuthManager(SSOReturnActivity instance, AuthIntentLauncher authManager) {
    instance.authManager = authManager;
  }
}
