/*
 * Builds an AssetManager for injection. get takes an Application from the injected provider and
 * passes it, with the held ApplicationModule, to the static providesAssetManager, which delegates
 * to the module's providesAssetManager. create and the constructor just record both references.
 */
package com.zennetec.snowchat.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAssetManagerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationModule_ProvidesAssetManagerFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAssetManagerFactory(module, applicationProvider);
  }

  public static AssetManager providesAssetManager(ApplicationModule instance,
      Application application) {
    // If the module hands back null, checkNotNull throws NullPointerException with this message,
    // so get never yields null.
    return Preconditions.checkNotNull(instance.providesAssetManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module, applicationProvider.get());
  }
}
