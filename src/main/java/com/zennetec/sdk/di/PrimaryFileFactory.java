/*
 * Maps an injected File through SdkModule.provideFileVault and supplies the result, refusing null.
 */
package com.zennetec.sdk.di;

import javax.inject.Provider;

import java.io.File;

/**
 * Supplies the File that SdkModule.provideFileVault returns for a File taken from the provider.
 */
public final class PrimaryFileFactory implements dagger.internal.Factory<File> {
    private final SdkModule module;
  private final Provider<File> fileProvider;

  public PrimaryFileFactory(SdkModule module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  public static PrimaryFileFactory create(SdkModule module, Provider<File> fileProvider) {
    return new PrimaryFileFactory(module, fileProvider);
  }

  public static File providePrimaryFile(SdkModule instance, File file) {
    // The input File comes from fileProvider, and the returned File is whatever provideFileVault
    // makes of it. A null return throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideFileVault(file), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return providePrimaryFile(module, fileProvider.get());
  }
}
