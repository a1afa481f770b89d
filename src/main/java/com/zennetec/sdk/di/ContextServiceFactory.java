/*
 * Produces a FeatureToggle by passing the injected Context to SdkModule.provideHost on every get
 * call. A null result is turned into a NullPointerException with the given message.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<com.zennetec.sdk.FeatureToggle> {
  private final SdkModule module;

  private final Provider<Context> appProvider;

  public ContextServiceFactory(SdkModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public com.zennetec.sdk.FeatureToggle get() {
    // No caching: each call asks the context provider again and calls the module again.
    return proxyProvideContextService(module, appProvider.get());
  }

  public static ContextServiceFactory create(SdkModule module,
      Provider<Context> appProvider) {
    return new ContextServiceFactory(module, appProvider);
  }

  public static com.zennetec.sdk.FeatureToggle proxyProvideContextService(SdkModule instance,
      Context app) {
    return Preconditions.checkNotNull(instance.provideHost(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
