/*
 * Dagger factory for FileDownloader: create stores the OkHttpClient provider, and each get asks it
 * for a client and builds a new downloader through the package-private constructor.
 */
package com.zennetec.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FileDownloaderFactory implements Factory<FileDownloader> {
  private final Provider<OkHttpClient> provider;

  public FileDownloaderFactory(Provider<OkHttpClient> provider) {
    this.provider = provider;
  }

  @Override
  public FileDownloader get() {
    return newInstance(provider.get());
  }

  public static FileDownloaderFactory create(Provider<OkHttpClient> provider) {
    return new FileDownloaderFactory(provider);
  }

  public static FileDownloader newInstance(OkHttpClient okHttpClient) {
    return new FileDownloader(okHttpClient);
  }
}
