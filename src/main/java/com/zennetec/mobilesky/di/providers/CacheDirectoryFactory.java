/*
 * Supplies a File directory for injection by calling AppModule.provideAttachmentsDirectory with
 * the injected Context; get() resolves the Context and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirectoryFactory implements Factory<File> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheDirectoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheDirectoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new CacheDirectoryFactory(module, contextProvider);
  }

  public static File provideCacheDirectory(AppModule instance, Context context) {
    // The module method supplying this File is provideAttachmentsDirectory, so the binding
    // resolves to that directory; null throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAttachmentsDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provideCacheDirectory(module, contextProvider.get());
  }
}
