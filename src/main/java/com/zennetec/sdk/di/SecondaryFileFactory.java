/*
 * Supplies a File by passing one from the injected provider through SdkModule.provideTmpDir,
 * rejecting a null result.
 */
package com.zennetec.sdk.di;

import javax.inject.Provider;

import java.io.File;

public final class SecondaryFileFactory implements dagger.internal.Factory<File> {
    private final SdkModule module;
  private final Provider<File> fileProvider;

  public SecondaryFileFactory(SdkModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  public static SecondaryFileFactory create(SdkModule module, Provider<File> fileProvider) {
    return new SecondaryFileFactory(module, fileProvider);
  }

  public static File provideSecondaryFile(SdkModule instance, File file) {
    // Like PrimaryFileFactory, this takes a File and returns a File, but it goes through
    // provideTmpDir instead of provideFileVault, so the two bindings differ only in the module
    // method they use.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTmpDir(file), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return provideSecondaryFile(module, fileProvider.get());
  }
}
