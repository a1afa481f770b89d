/*
 * Supplies a ConnectivityManager by passing the current Application from the provider to the
 * module's provideConnectivityManager. The instance get() asks the provider for the Application on
 * every call and delegates to the static method. That static method can also be called directly
 * with a module and an Application. create only wraps its two arguments in a new factory.
 */
package com.zennetec.snowchat.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConnectivityManager from the Application via the module's provideConnectivityManager on
 * each get().
 */
public final class ApplicationModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnectivityManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // applicationProvider.get() runs on every call, so the scoping of that provider decides
    // whether the same Application is passed each time.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnectivityManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(ApplicationModule instance,
      Application application) {
    // A null from provideConnectivityManager fails here with a NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
