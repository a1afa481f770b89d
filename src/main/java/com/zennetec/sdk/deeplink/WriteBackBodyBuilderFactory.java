/*
 * Dagger factory for WriteBackBodyBuilder. It holds a Provider of FileVault, and on each get it
 * asks that provider for a FileVault and builds a new builder around it. newInstance builds one
 * directly from a given FileVault.
 */
package com.zennetec.sdk.deeplink;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

public final class WriteBackBodyBuilderFactory implements Factory<WriteBackBodyBuilder> {
  private final Provider<FileVault> utilsProvider;

  public WriteBackBodyBuilderFactory(Provider<FileVault> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static WriteBackBodyBuilderFactory create(Provider<FileVault> utilsProvider) {
    return new WriteBackBodyBuilderFactory(utilsProvider);
  }

  public static WriteBackBodyBuilder newInstance(FileVault utils) {
    return new WriteBackBodyBuilder(utils);
  }

  @Override
  public WriteBackBodyBuilder get() {
    // The provider is asked on every call, so whether builders share a FileVault depends on the
    // provider's scope.
    return newInstance(utilsProvider.get());
  }
}
