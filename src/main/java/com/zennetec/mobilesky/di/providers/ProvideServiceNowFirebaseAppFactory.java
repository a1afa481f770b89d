/*
 * Produces a FirebaseApp from FirebaseModule.provideServiceNowFirebaseApp, feeding it the
 * Application and the ServiceNowSdk taken from two providers. get() is the injected path, and the
 * static method runs the same module call with explicit arguments.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the FirebaseApp from FirebaseModule.provideServiceNowFirebaseApp, built from both the
 * Application and the ServiceNowSdk.
 */
public final class ProvideServiceNowFirebaseAppFactory implements Factory<FirebaseApp> {
  private final FirebaseModule firebaseModule;

  private final Provider<Application> applicationProvider;

  private final Provider<ServiceNowSdk> clientProvider;

  public ProvideServiceNowFirebaseAppFactory(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider, Provider<ServiceNowSdk> clientProvider) {
    this.firebaseModule = firebaseModule;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  public static ProvideServiceNowFirebaseAppFactory create(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider, Provider<ServiceNowSdk> clientProvider) {
    return new ProvideServiceNowFirebaseAppFactory(firebaseModule, applicationProvider, clientProvider);
  }

  /**
   * Neither argument is checked in this class; both go to the module method exactly as received.
   */
  public static FirebaseApp provideServiceNowFirebaseApp(FirebaseModule instance,
      Application application, ServiceNowSdk client) {
    {
      // The result is not null-checked, unlike ProvidePushFirebaseAppFactory, so a null from
      // the module reaches the caller unchanged.
      FirebaseApp provided = instance.provideServiceNowFirebaseApp(application, client);
      return provided;
    }
  }

  @Override
  public FirebaseApp get() {
    // Java evaluates arguments left to right, so the Application is fetched before the
    // ServiceNowSdk, and both are fetched on every call with nothing cached.
    return provideServiceNowFirebaseApp(firebaseModule, applicationProvider.get(), clientProvider.get());
  }
}
