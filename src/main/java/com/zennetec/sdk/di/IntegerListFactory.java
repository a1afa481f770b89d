/*
 * Supplies a List<Integer> from AppModule.provideRetryIntervals, which needs no input beyond the
 * module itself. Each get() calls the module again, and the static proxy method turns a null list
 * into NullPointerException.
 */
package com.zennetec.sdk.di;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerListFactory implements Factory<List<Integer>> {
  private final AppModule module;

  public IntegerListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<Integer> get() {
    return proxyProvideRetryIntervals(module);
  }

  public static IntegerListFactory create(AppModule module) {
    return new IntegerListFactory(module);
  }

  public static List<Integer> proxyProvideRetryIntervals(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRetryIntervals(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
