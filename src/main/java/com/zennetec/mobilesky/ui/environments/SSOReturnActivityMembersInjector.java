/*
 * Assigns an AuthIntentLauncher to an SSOReturnActivity's authManager field. injectMembers takes
 * one value from the provider per call, and the static setter can assign the field directly.
 * Unlike the activity injectors above, it sets no android injector.
 */
package com.zennetec.mobilesky.ui.environments;

import dagger.MembersInjector;

import com.zennetec.sdk.auth.AuthIntentLauncher;
import javax.inject.Provider;

public final class SSOReturnActivityMembersInjector implements MembersInjector<SSOReturnActivity> {
  private final Provider<AuthIntentLauncher> authManagerProvider;

  public SSOReturnActivityMembersInjector(Provider<AuthIntentLauncher> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<SSOReturnActivity> create(Provider<AuthIntentLauncher> authManagerProvider) {
    return new SSOReturnActivityMembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(SSOReturnActivity instance) {
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(SSOReturnActivity instance, AuthIntentLauncher authManager) {
    instance.authManager = authManager;
  }
}
