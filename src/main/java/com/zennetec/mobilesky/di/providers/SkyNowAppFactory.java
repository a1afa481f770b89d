/*
 * Supplies the SkyNowApp object by passing the injected Application to AppModule.provideSkyNowApp;
 * get() resolves the Application and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import com.zennetec.mobilesky.SkyNowApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkyNowAppFactory implements Factory<SkyNowApp> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SkyNowAppFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SkyNowAppFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new SkyNowAppFactory(module, applicationProvider);
  }

  public static SkyNowApp provideSkyNowApp(AppModule instance, Application application) {
    // The module receives the Application and returns the SkyNowApp; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSkyNowApp(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkyNowApp get() {
    // No instance is kept between calls.
    return provideSkyNowApp(module, applicationProvider.get());
  }
}
