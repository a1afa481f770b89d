package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;

import javax.inject.Provider;

/**
 * Each get() builds a new FileDownloadHelper around the same unresolved provider.
 */
public final class FileDownloadHelperFactory implements Factory<FileDownloadHelper> {
  private final Provider<RestClient> restClientProvider;

  public FileDownloadHelperFactory(Provider<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  public static FileDownloadHelperFactory create(
      Provider<RestClient> restClientProvider) {
    return new FileDownloadHelperFactory(restClientProvider);
  }

  @Override
  public FileDownloadHelper get() {
    // The provider is passed on, not resolved. FileDownloadHelper calls get() at every download,
    // so each download uses whatever RestClient is current then.
    return newInstance(restClientProvider);
  }

  public static FileDownloadHelper newInstance(Provider<RestClient> restClientProvider) {
    return new FileDownloadHelper(restClientProvider);
  }
}
