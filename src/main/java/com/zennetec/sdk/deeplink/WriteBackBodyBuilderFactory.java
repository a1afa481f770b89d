package com.zennetec.sdk.deeplink;

import c.c.e_2;

import com.zennetec.sdk.utils.FileVault;

import f.a.a;

/**
 * Every get() call builds a new WriteBackBodyBuilder from the FileVault that utilsProvider
 * supplies at that moment.
 */
public final class WriteBackBodyBuilderFactory implements e_2<WriteBackBodyBuilder> {
  private final a<FileVault> utilsProvider;

  public WriteBackBodyBuilderFactory(a<FileVault> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  public static WriteBackBodyBuilderFactory create(a<FileVault> utilsProvider) {
    return new WriteBackBodyBuilderFactory(utilsProvider);
  }

  public static WriteBackBodyBuilder newInstance(FileVault utils) {
    return new WriteBackBodyBuilder(utils);
  }

  @Override
  public WriteBackBodyBuilder get() {
    return newInstance(utilsProvider.get());
  }
}
