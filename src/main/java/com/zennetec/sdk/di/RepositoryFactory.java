/*
 * Supplies the ReleaseVersion by reading an SdkClient from its provider and calling
 * AppModule.provideSettings, which returns the session's getConfig() value. The value is looked up
 * again on each get call. A null result is turned into a NullPointerException.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<com.zennetec.sdk.ReleaseVersion> {
  private final AppModule module;

  private final Provider<com.zennetec.sdk.SdkClient> sessionProvider;

  public RepositoryFactory(AppModule module,
      Provider<com.zennetec.sdk.SdkClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public com.zennetec.sdk.ReleaseVersion get() {
    return proxyProvideRepository(module, sessionProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<com.zennetec.sdk.SdkClient> sessionProvider) {
    return new RepositoryFactory(module, sessionProvider);
  }

  public static com.zennetec.sdk.ReleaseVersion proxyProvideRepository(AppModule instance,
      com.zennetec.sdk.SdkClient session) {
    return Preconditions.checkNotNull(instance.provideSettings(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
