package com.zennetec.sdk.di;

import android.content.Context;

import c.c.e_2;
import c.c.j_2;
import f.a.a;

import java.io.File;

public final class CacheDirFactory implements e_2<File> {
   private final AppModule2 module;
   private final a<Context> contextProvider;

   public CacheDirFactory(AppModule2 module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static CacheDirFactory create(AppModule2 module, a<Context> contextProvider) {
      return new CacheDirFactory(module, contextProvider);
   }

   /**
    * The File is whatever module.provideFilesDir returns for the context. The factory's name does
    * not decide which directory that is.
    */
   public static File provideCacheDir(AppModule2 module, Context context) {
      return (File)j_2.c(module.provideFilesDir(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public File get() {
      return provideCacheDir(this.module, this.contextProvider.get());
   }
}
