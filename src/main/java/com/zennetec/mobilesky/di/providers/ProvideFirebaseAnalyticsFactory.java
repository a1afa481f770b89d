/*
 * Puts Firebase Analytics into the graph. The constructor or create() stores the module and the
 * Application provider, and get() resolves the provider and routes through the static proxy. Code
 * that already holds an Application can call the proxy directly. On every path the result passes a
 * null check before it is returned.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseAnalytics from FirebaseModule.provideFirebaseAnalytics. It takes the
 * Application directly, not the FirebaseApp that ProvideFirebaseAppFactory yields. Each get() calls
 * the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  // FirebaseModule instance whose provideFirebaseAnalytics runs on each get(); fixed at
  // construction.
  private final FirebaseModule module;

  private final Provider<Application> provider;

  public ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirebaseAnalytics get() {
    // provider.get() runs before the module call, so the Application binding is resolved every
    // time.
    return proxyProvideFirebaseAnalytics(module, provider.get());
  }

  public static ProvideFirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Application> provider) {
    return new ProvideFirebaseAnalyticsFactory(module, provider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(FirebaseModule instance,
      Application context) {
    // If provideFirebaseAnalytics returns null, checkNotNull throws NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
