/*
 * Dagger-style factory for FirebaseTokenProvider. get resolves the Application and FirebaseApp
 * providers on every call and builds a new provider each time, so this class caches nothing.
 * create wraps the providers, and newInstance builds directly from values that are already
 * resolved.
 */
package com.zennetec.mobilesky.utils;

import android.app.Application;

import dagger.internal.Factory;

import com.google.firebase.FirebaseApp;

import javax.inject.Provider;

public final class FirebaseTokenProviderFactory implements Factory<FirebaseTokenProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseApp> firebaseAppProvider;

  public FirebaseTokenProviderFactory(Provider<Application> applicationProvider,
      Provider<FirebaseApp> firebaseAppProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    // Both providers are queried at this point, not when the factory is built.
    return newInstance(applicationProvider.get(), firebaseAppProvider.get());
  }

  public static FirebaseTokenProviderFactory create(Provider<Application> applicationProvider,
      Provider<FirebaseApp> firebaseAppProvider) {
    return new FirebaseTokenProviderFactory(applicationProvider, firebaseAppProvider);
  }

  public static FirebaseTokenProvider newInstance(Application application, FirebaseApp firebaseApp) {
    return new FirebaseTokenProvider(application, firebaseApp);
  }
}
