package com.zennetec.mobilesky.utils;

import android.app.Application;

import c.c.e_2;

import com.google.firebase.FirebaseApp;

import f.a.a;

/**
 * Each get() resolves both dependencies at call time and builds a new FirebaseTokenProvider. No
 * instance is kept.
 */
public final class FirebaseTokenProviderFactory implements e_2<FirebaseTokenProvider> {
  private final a<Application> applicationProvider;

  private final a<FirebaseApp> firebaseAppProvider;

  public FirebaseTokenProviderFactory(a<Application> applicationProvider,
      a<FirebaseApp> firebaseAppProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseTokenProvider get() {
    return newInstance(applicationProvider.get(), firebaseAppProvider.get());
  }

  public static FirebaseTokenProviderFactory create(a<Application> applicationProvider,
      a<FirebaseApp> firebaseAppProvider) {
    return new FirebaseTokenProviderFactory(applicationProvider, firebaseAppProvider);
  }

  /**
   * Static path for callers that already hold both values.
   */
  public static FirebaseTokenProvider newInstance(Application application, FirebaseApp firebaseApp) {
    return new FirebaseTokenProvider(application, firebaseApp);
  }
}
