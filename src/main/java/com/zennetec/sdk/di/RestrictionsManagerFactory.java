/*
 * Supplies Android's RestrictionsManager by passing the injected Context to
 * SdkModule.provideRestrictionsManager each time get is called. The context provider is read anew
 * on every call. A null return is turned into a NullPointerException here instead of reaching
 * callers.
 */
package com.zennetec.sdk.di;

import android.content.Context;
import android.content.RestrictionsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestrictionsManagerFactory implements Factory<RestrictionsManager> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public RestrictionsManagerFactory(SdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestrictionsManager get() {
    return proxyProvideRestrictionsManager(module, contextProvider.get());
  }

  public static RestrictionsManagerFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new RestrictionsManagerFactory(module, contextProvider);
  }

  public static RestrictionsManager proxyProvideRestrictionsManager(SdkModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRestrictionsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
