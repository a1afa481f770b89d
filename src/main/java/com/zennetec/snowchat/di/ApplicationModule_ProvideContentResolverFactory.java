/*
 * Supplies ContentResolver by passing the Application from its provider to
 * ApplicationModule.provideContentResolver.
 */
package com.zennetec.snowchat.di;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContentResolverFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    // The Application is resolved on each call, and the module method runs each time with no
    // caching.
    return provideContentResolver(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContentResolverFactory(module, applicationProvider);
  }

  public static ContentResolver provideContentResolver(ApplicationModule instance,
      Application application) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideContentResolver(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
