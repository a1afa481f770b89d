/*
 * Supplies an Android Handler from SdkModule.provideMainHandler each time get is called, and
 * throws NullPointerException if the module returns null.
 */
package com.zennetec.sdk.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<Handler> {
  private final SdkModule module;

  public HandlerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return proxyProvideHandler(module);
  }

  public static HandlerFactory create(SdkModule module) {
    return new HandlerFactory(module);
  }

  /**
   * No providers are needed because the module method takes no arguments.
   */
  public static Handler proxyProvideHandler(SdkModule instance) {
    return Preconditions.checkNotNull(instance.provideMainHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
