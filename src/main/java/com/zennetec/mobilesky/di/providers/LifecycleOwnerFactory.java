/*
 * Supplies the LifecycleOwner returned by AppModule.provideLifecycleOwner. It asks the module anew
 * on each get() and turns a null result into a NullPointerException.
 */
package com.zennetec.mobilesky.di.providers;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory to provide {@link LifecycleOwner}.
 */
public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final AppModule module;

  public LifecycleOwnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module);
  }

  public static LifecycleOwner provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideLifecycleOwner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each create() builds a new factory around the given module; factories share nothing.
   */
  public static LifecycleOwnerFactory create(AppModule module) {
    return new LifecycleOwnerFactory(module);
  }
}
