/*
 * Supplies the app Resources by passing the Application to AppModule.provideAppResources. The
 * Application is resolved from its provider on every get(), and nothing is cached between calls.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ResourcesFactory(
      AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, applicationProvider.get());
  }

  public static Resources provideInstance(AppModule module, Application application) {
    // A null Resources from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideAppResources(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each create() returns a new factory for the given module and provider.
   */
  public static ResourcesFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }
}
