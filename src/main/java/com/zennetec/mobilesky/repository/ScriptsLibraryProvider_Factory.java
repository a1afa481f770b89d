package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Produces a MentionRepository from the SDK session. Each get() resolves the session and returns a
 * new instance.
 */
public final class ScriptsLibraryProvider_Factory implements e_2<MentionRepository> {
  private final a<ServiceNowSdk> sessionProvider;

  public ScriptsLibraryProvider_Factory(a<ServiceNowSdk> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MentionRepository get() {
    return newInstance(sessionProvider.get());
  }

  public static ScriptsLibraryProvider_Factory create(
      a<ServiceNowSdk> sessionProvider) {
    return new ScriptsLibraryProvider_Factory(sessionProvider);
  }

  public static MentionRepository newInstance(ServiceNowSdk session) {
    return new MentionRepository(session);
  }
}
