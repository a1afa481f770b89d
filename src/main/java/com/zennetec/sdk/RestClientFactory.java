package com.zennetec.sdk;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.sdk.auth.FileDownloader;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.network.GeolocationUploader;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.UploadHelper;

import f.a.a;

/**
 * Builds a RestClient from eight providers. get() creates a new RestClient on every call and asks
 * each provider again, so any sharing of dependencies between clients comes only from the
 * providers themselves.
 */
public final class RestClientFactory implements e_2<RestClient> {
  private final a<ServiceGraphApi> pageProvider;

  private final a<Resources> resourcesProvider;

  private final a<UploadHelper> utilsProvider;

  private final a<FileDownloader> authManagerProvider;

  private final a<GeolocationUploader> sessionProvider;

  private final a<WriteBackBodyBuilder> scriptsProvider;

  private final a<RestClient.DocumentFetcher> builderProvider;

  private final a<FileVault> cacheProvider;

  public RestClientFactory(
      a<ServiceGraphApi> pageProvider,
      a<Resources> resourcesProvider,
      a<UploadHelper> utilsProvider,
      a<FileDownloader> authManagerProvider,
      a<GeolocationUploader> sessionProvider,
      a<WriteBackBodyBuilder> scriptsProvider,
      a<RestClient.DocumentFetcher> builderProvider,
      a<FileVault> cacheProvider) {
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
      a<ServiceGraphApi> pageProvider,
      a<Resources> resourcesProvider,
      a<UploadHelper> utilsProvider,
      a<FileDownloader> authManagerProvider,
      a<GeolocationUploader> sessionProvider,
      a<WriteBackBodyBuilder> scriptsProvider,
      a<RestClient.DocumentFetcher> builderProvider,
      a<FileVault> cacheProvider) {
    return new RestClientFactory(pageProvider, resourcesProvider, utilsProvider, authManagerProvider, sessionProvider, scriptsProvider, builderProvider, cacheProvider);
  }

  public static RestClient newInstance(
      ServiceGraphApi page,
      Resources resources,
      UploadHelper utils,
      FileDownloader authManager,
      GeolocationUploader session,
      WriteBackBodyBuilder scripts,
      RestClient.DocumentFetcher builder,
      FileVault cache) {
    // Arguments follow the RestClient constructor's parameter order. The field and parameter names
    // here do not match their types, so pair them by type when editing.
    return new RestClient(page, resources, utils, authManager, session, scripts, builder, cache);
  }

  @Override
  public RestClient get() {
    // Provider calls run left to right, in constructor parameter order.
    return newInstance(pageProvider.get(), resourcesProvider.get(), utilsProvider.get(), authManagerProvider.get(), sessionProvider.get(), scriptsProvider.get(), builderProvider.get(), cacheProvider.get());
  }
}
