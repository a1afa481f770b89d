/*
 * Supplies Android Resources by passing the injected Context to SdkModule.provideResources on
 * every get call. A null result throws NullPointerException with the given message.
 */
package com.zennetec.sdk.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(SdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, contextProvider.get());
  }

  public static ResourcesFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  /**
   * Static so the same lookup can run without a factory instance.
   */
  public static Resources proxyProvideResources(SdkModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
