/*
 * Puts the FirebaseApp into the graph. The constructor or create() stores the module and the
 * Application provider, and get() resolves that provider before going through the static proxy.
 * Code holding an Application can call the proxy directly.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the FirebaseApp from FirebaseModule.provideFirebaseApp, given the Application. Each get()
 * calls the module again. ProvideFirebasePerformanceFactory takes this type as its input.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFirebaseAppFactory implements Factory<FirebaseApp> {
  // Module instance whose provideFirebaseApp is called on each get(); fixed once at construction.
  private final FirebaseModule module;

  private final Provider<Application> provider;

  public ProvideFirebaseAppFactory(FirebaseModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirebaseApp get() {
    // The Application is fetched from its provider on every call, never cached in this factory.
    return proxyProvideFirebaseApp(module, provider.get());
  }

  public static ProvideFirebaseAppFactory create(FirebaseModule module,
      Provider<Application> provider) {
    return new ProvideFirebaseAppFactory(module, provider);
  }

  public static FirebaseApp proxyProvideFirebaseApp(FirebaseModule instance, Application context) {
    // A null FirebaseApp from the module throws NullPointerException here, so any binding built on
    // FirebaseApp always receives a non-null value.
    return Preconditions.checkNotNull(instance.provideFirebaseApp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
