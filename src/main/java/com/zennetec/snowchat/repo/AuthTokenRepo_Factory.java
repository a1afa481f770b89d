/*
 * Dagger factory for AuthTokenRepo. All callers share one factory object through the lazily loaded
 * holder class, but get() still constructs a new repo on every call.
 */
package com.zennetec.snowchat.repo;

import dagger.internal.Factory;

public final class AuthTokenRepo_Factory implements Factory<AuthTokenRepo> {
  @Override
  public AuthTokenRepo get() {
    return newInstance();
  }

  public static AuthTokenRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenRepo newInstance() {
    return new AuthTokenRepo();
  }

  private static final class InstanceHolder {
    private static final AuthTokenRepo_Factory INSTANCE = new AuthTokenRepo_Factory();
  }
}
