/*
 * Turns the Application into a FirebaseApp through FirebaseModule.providePushFirebaseApp. The
 * module is fixed at construction, and the Application is drawn from its provider on each get().
 * The static methods offer the same result without holding providers.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FirebaseApp from FirebaseModule.providePushFirebaseApp. It needs only the
 * Application, while ProvideServiceNowFirebaseAppFactory also takes a ServiceNowSdk.
 */
public final class ProvidePushFirebaseAppFactory implements Factory<FirebaseApp> {
  private final FirebaseModule firebaseModule;

  private final Provider<Application> applicationProvider;

  public ProvidePushFirebaseAppFactory(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider) {
    this.firebaseModule = firebaseModule;
    this.applicationProvider = applicationProvider;
  }

  public static ProvidePushFirebaseAppFactory create(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider) {
    return new ProvidePushFirebaseAppFactory(firebaseModule, applicationProvider);
  }

  /**
   * Static entry that runs the module method with explicit arguments, so callers can bypass the
   * providers and still keep the null check.
   */
  public static FirebaseApp providePushFirebaseApp(FirebaseModule instance,
      Application application) {
    {
      FirebaseApp provided = instance.providePushFirebaseApp(application);
      // This path rejects null with NullPointerException, but the ServiceNowSdk-based FirebaseApp
      // factory does not.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public FirebaseApp get() {
    // No result is kept, so each get() calls providePushFirebaseApp again with the Application the
    // provider returns at that moment.
    return providePushFirebaseApp(firebaseModule, applicationProvider.get());
  }
}
