package com.zennetec.sdk.di;

import f.a.a;

import java.io.File;

/**
 * Same shape as PrimaryFileFactory, but the module call is provideTmpDir, so the two File bindings
 * differ only in that method.
 */
public final class SecondaryFileFactory implements c.c.e_2<File> {
    private final AppModule2 module;
  private final a<File> fileProvider;

  public SecondaryFileFactory(AppModule2 module, a<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  public static SecondaryFileFactory create(AppModule2 module, a<File> fileProvider) {
    return new SecondaryFileFactory(module, fileProvider);
  }

  public static File provideSecondaryFile(AppModule2 instance, File file) {
    return c.c.j_2.c(instance.provideTmpDir(file), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provideSecondaryFile(module, fileProvider.get());
  }
}
