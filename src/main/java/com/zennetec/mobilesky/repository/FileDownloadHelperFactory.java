package com.zennetec.mobilesky.repository;

import c.c.e_2;

import com.zennetec.sdk.SdkRepository;

import f.a.a;

/**
 * Each get() builds a new FileDownloadHelper around the same unresolved provider.
 */
public final class FileDownloadHelperFactory implements e_2<FileDownloadHelper> {
  private final a<SdkRepository> restClientProvider;

  public FileDownloadHelperFactory(a<SdkRepository> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static FileDownloadHelperFactory create(
      a<SdkRepository> restClientProvider) {
    return new FileDownloadHelperFactory(restClientProvider);
  }

  @Override
  public FileDownloadHelper get() {
    // The provider is passed on, not resolved. FileDownloadHelper calls get() at every download,
    // so each download uses whatever SdkRepository is current then.
    return newInstance(restClientProvider);
  }

  public static FileDownloadHelper newInstance(a<SdkRepository> restClientProvider) {
    return new FileDownloadHelper(restClientProvider);
  }
}
