package com.zennetec.mobilesky.di.providers;

import com.google.firebase.c_2;

import com.google.firebase.perf.a;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the value of type a from FirebaseModule.provideFirebasePerformance, given the c_2 value
 * from the provider. Each get() calls the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFirebasePerformanceFactory implements Factory<a> {
  private final FirebaseModule module;

  private final Provider<c_2> provider;

  public ProvideFirebasePerformanceFactory(FirebaseModule module,
      Provider<c_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public a get() {
    return proxyProvideFirebasePerformance(module, provider.get());
  }

  public static ProvideFirebasePerformanceFactory create(FirebaseModule module,
      Provider<c_2> provider) {
    return new ProvideFirebasePerformanceFactory(module, provider);
  }

  // A null result throws NullPointerException.
  public static a proxyProvideFirebasePerformance(FirebaseModule instance,
      c_2 firebaseApp) {
    return Preconditions.checkNotNull(instance.provideFirebasePerformance(firebaseApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
