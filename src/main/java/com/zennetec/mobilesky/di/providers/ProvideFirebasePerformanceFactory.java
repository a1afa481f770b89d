/*
 * Puts FirebasePerformance into the graph on top of another binding. Its input is a
 * Provider<FirebaseApp>, so each get() first resolves the FirebaseApp binding, then calls the
 * stored module's provideFirebasePerformance. The static proxy lets callers with an existing
 * FirebaseApp skip the provider.
 */
package com.zennetec.mobilesky.di.providers;

import com.google.firebase.FirebaseApp;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebasePerformance from FirebaseModule.provideFirebasePerformance, given the FirebaseApp
 * from the provider. Each get() calls the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  // Module instance fixed at construction; its provideFirebasePerformance receives the resolved
  // FirebaseApp.
  private final FirebaseModule module;

  private final Provider<FirebaseApp> provider;

  public ProvideFirebasePerformanceFactory(FirebaseModule module,
      Provider<FirebaseApp> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirebasePerformance get() {
    // Order matters: provider.get() must yield the FirebaseApp before the module can build the
    // performance object from it.
    return proxyProvideFirebasePerformance(module, provider.get());
  }

  public static ProvideFirebasePerformanceFactory create(FirebaseModule module,
      Provider<FirebaseApp> provider) {
    return new ProvideFirebasePerformanceFactory(module, provider);
  }

  public static FirebasePerformance proxyProvideFirebasePerformance(FirebaseModule instance,
      FirebaseApp firebaseApp) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.provideFirebasePerformance(firebaseApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
