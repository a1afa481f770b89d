/*
 * Dagger factory that produces MentionRepository instances from a ServiceNowSdk provider. get
 * resolves the provider and calls newInstance, so each call builds a new repository, and create is
 * a static way to build the factory itself.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class ScriptsLibraryProvider_Factory implements Factory<MentionRepository> {
  private final Provider<ServiceNowSdk> sessionProvider;

  public ScriptsLibraryProvider_Factory(Provider<ServiceNowSdk> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MentionRepository get() {
    return newInstance(sessionProvider.get());
  }

  public static ScriptsLibraryProvider_Factory create(
      Provider<ServiceNowSdk> sessionProvider) {
    return new ScriptsLibraryProvider_Factory(sessionProvider);
  }

  public static MentionRepository newInstance(ServiceNowSdk session) {
    return new MentionRepository(session);
  }
}
