/*
 * Dagger Factory for RestClient that holds one Provider per constructor argument and asks each of
 * them for a value whenever get() runs. The static create wraps eight providers in a factory.
 * newInstance forwards eight ready values straight to the RestClient constructor, so both can be
 * used without a Dagger component. No RestClient is cached here: each get() yields a new one and
 * may pull new dependency instances, depending on how each provider is scoped.
 */
package com.zennetec.sdk;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.sdk.auth.FileDownloader;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.network.GeolocationUploader;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.UploadHelper;

import javax.inject.Provider;

public final class RestClientFactory implements Factory<RestClient> {
  private final Provider<ServiceGraphApi> pageProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UploadHelper> utilsProvider;

  private final Provider<FileDownloader> authManagerProvider;

  private final Provider<GeolocationUploader> sessionProvider;

  private final Provider<WriteBackBodyBuilder> scriptsProvider;

  private final Provider<RestClient.DocumentFetcher> builderProvider;

  private final Provider<FileVault> cacheProvider;

  /**
   * Providers are stored as given with no null checks. A null provider only fails when get()
   * dereferences it.
   */
  public RestClientFactory(
      Provider<ServiceGraphApi> pageProvider,
      Provider<Resources> resourcesProvider,
      Provider<UploadHelper> utilsProvider,
      Provider<FileDownloader> authManagerProvider,
      Provider<GeolocationUploader> sessionProvider,
      Provider<WriteBackBodyBuilder> scriptsProvider,
      Provider<RestClient.DocumentFetcher> builderProvider,
      Provider<FileVault> cacheProvider) {
    this.pageProvider = pageProvider;
    this.resourcesProvider = resourcesProvider;
    this.utilsProvider = utilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionProvider = sessionProvider;
    this.scriptsProvider = scriptsProvider;
    this.builderProvider = builderProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RestClientFactory create(
      Provider<ServiceGraphApi> pageProvider,
      Provider<Resources> resourcesProvider,
      Provider<UploadHelper> utilsProvider,
      Provider<FileDownloader> authManagerProvider,
      Provider<GeolocationUploader> sessionProvider,
      Provider<WriteBackBodyBuilder> scriptsProvider,
      Provider<RestClient.DocumentFetcher> builderProvider,
      Provider<FileVault> cacheProvider) {
    return new RestClientFactory(pageProvider, resourcesProvider, utilsProvider, authManagerProvider, sessionProvider, scriptsProvider, builderProvider, cacheProvider);
  }

  /**
   * The parameter order is exactly the RestClient constructor's order, and get() passes the
   * provider values in that same order.
   */
  public static RestClient newInstance(
      ServiceGraphApi page,
      Resources resources,
      UploadHelper utils,
      FileDownloader authManager,
      GeolocationUploader session,
      WriteBackBodyBuilder scripts,
      RestClient.DocumentFetcher builder,
      FileVault cache) {
    return new RestClient(page, resources, utils, authManager, session, scripts, builder, cache);
  }

  @Override
  public RestClient get() {
    // Providers are resolved left to right in argument order. A dependency whose creation has side
    // effects is therefore built before those after it in the list.
    return newInstance(pageProvider.get(), resourcesProvider.get(), utilsProvider.get(), authManagerProvider.get(), sessionProvider.get(), scriptsProvider.get(), builderProvider.get(), cacheProvider.get());
  }
}
