package com.zennetec.snowchat.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ConnectivityManager from the Application via the module's provideConnetivityManager on
 * each get().
 */
public final class ApplicationModule_ProvideConnetivityManagerFactory implements Factory<ConnectivityManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnetivityManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnetivityManager(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnetivityManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnetivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnetivityManager(ApplicationModule instance,
      Application application) {
    // A null from provideConnetivityManager fails here with a NullPointerException instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideConnetivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
