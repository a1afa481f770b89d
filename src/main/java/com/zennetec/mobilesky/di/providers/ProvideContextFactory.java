/*
 * Dagger factory for the Context that AppModule.provideAppContext derives from the Application.
 * get() first resolves the Application provider, then passes that object to the stored module;
 * each call repeats both steps.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.Application;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> provider;

  public ProvideContextFactory(AppModule module, Provider<Application> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, provider.get());
  }

  public static ProvideContextFactory create(AppModule module,
      Provider<Application> provider) {
    return new ProvideContextFactory(module, provider);
  }

  public static Context proxyProvideContext(AppModule instance, Application application) {
    // The argument is typed as Application, not Context. A null result from provideAppContext
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
