/*
 * Supplies a File for injection by passing the Context from contextProvider to the held SdkModule,
 * refusing a null result.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.io.File;

public final class CacheDirFactory implements Factory<File> {
   private final SdkModule module;
   private final Provider<Context> contextProvider;

   public CacheDirFactory(SdkModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static CacheDirFactory create(SdkModule module, Provider<Context> contextProvider) {
      return new CacheDirFactory(module, contextProvider);
   }

   public static File provideCacheDir(SdkModule module, Context context) {
      // The File is whatever module.provideFilesDir returns for this context; a null return throws
      // a NullPointerException here rather than reaching the caller.
      return (File)Preconditions.checkNotNull(module.provideFilesDir(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public File get() {
      return provideCacheDir(this.module, this.contextProvider.get());
   }
}
