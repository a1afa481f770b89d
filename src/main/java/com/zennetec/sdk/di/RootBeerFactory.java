/*
 * Supplies a RootBeer root-detection checker, built by SdkModule.provideRootBeer from the injected
 * Context. No instance is kept, so each get() constructs a new RootBeer for whatever Context the
 * provider returns at that moment. The static proxy method throws NullPointerException with a
 * fixed message if the module returns null.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootBeerFactory implements Factory<RootBeer> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public RootBeerFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RootBeer get() {
    return proxyProvideRootBeer(module, contextProvider.get());
  }

  public static RootBeerFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new RootBeerFactory(module, contextProvider);
  }

  public static RootBeer proxyProvideRootBeer(SdkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRootBeer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
