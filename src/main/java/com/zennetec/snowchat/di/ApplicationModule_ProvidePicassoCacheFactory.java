/*
 * Supplies the Picasso Cache binding by passing the Application from its provider to
 * ApplicationModule.providePicassoCache.
 */
package com.zennetec.snowchat.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Cache;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidePicassoCacheFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is resolved on each call. Whether callers share one cache depends on the
    // module method or on scoping outside this factory.
    return providePicassoCache(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidePicassoCacheFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidePicassoCacheFactory(module, applicationProvider);
  }

  public static Cache providePicassoCache(ApplicationModule instance, Application application) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.providePicassoCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
