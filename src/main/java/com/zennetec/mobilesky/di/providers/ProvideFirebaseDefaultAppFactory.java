package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies c_2 from FirebaseModule.providePushFirebaseApp. It needs only the Application, while
 * ProvideFirebaseAppFactory2 also takes a ServiceNowSdk.
 */
public final class ProvideFirebaseDefaultAppFactory implements Factory<FirebaseApp> {
  private final FirebaseModule firebaseModule;

  private final Provider<Application> applicationProvider;

  public ProvideFirebaseDefaultAppFactory(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider) {
    this.firebaseModule = firebaseModule;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideFirebaseDefaultAppFactory create(FirebaseModule firebaseModule,
      Provider<Application> applicationProvider) {
    return new ProvideFirebaseDefaultAppFactory(firebaseModule, applicationProvider);
  }

  public static FirebaseApp provideFirebaseDefaultApp(FirebaseModule instance,
      Application application) {
    {
      FirebaseApp provided = instance.providePushFirebaseApp(application);
      // This path rejects null with NullPointerException, but the ServiceNowSdk-based c_2 factory
      // does not.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
    }
  }

  @Override
  public FirebaseApp get() {
    // The Application is resolved on each call.
    return provideFirebaseDefaultApp(firebaseModule, applicationProvider.get());
  }
}
