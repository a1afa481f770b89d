/*
 * Supplies Gson by calling AppModule.provideGson on every get(). create() wraps a module in a new
 * factory.
 */
package com.zennetec.mobilesky.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<com.google.gson.Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideInstance(module);
  }

  public static com.google.gson.Gson provideInstance(AppModule module) {
    // A null Gson from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }
}
