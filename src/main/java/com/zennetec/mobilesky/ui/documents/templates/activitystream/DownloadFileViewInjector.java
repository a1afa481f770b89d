/*
 * Members injector that gives a DownloadFileView five dependencies: connectivity controller, SDK
 * client, file vault, offline file resolver and intent factory. The constructor and create only
 * keep the providers; injectMembers resolves each one once per call, in declaration order, and
 * writes it through a static setter that assigns the view's field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;
import javax.inject.Provider;

public final class DownloadFileViewInjector implements MembersInjector<DownloadFileView> {
  private final Provider<OfflineModeController> connectivityProvider;

  private final Provider<ServiceNowSdk> restClientProvider;

  private final Provider<FileVault> fileStoreProvider;

  private final Provider<OfflineImageLoader> offlineFileResolverProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Providers are kept unresolved, so nothing is fetched until injectMembers runs; whether each
   * call gets a new or a shared instance depends on the provider.
   */
  public DownloadFileViewInjector(Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowSdk> restClientProvider, Provider<FileVault> fileStoreProvider, Provider<OfflineImageLoader> offlineFileResolverProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.connectivityProvider = connectivityProvider;
    this.restClientProvider = restClientProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.offlineFileResolverProvider = offlineFileResolverProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<DownloadFileView> create(Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowSdk> restClientProvider, Provider<FileVault> fileStoreProvider, Provider<OfflineImageLoader> offlineFileResolverProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new DownloadFileViewInjector(connectivityProvider, restClientProvider, fileStoreProvider, offlineFileResolverProvider, intentFactoryProvider);
  }

  /**
   * All five values are fetched on every call, so injecting the same view twice gets them again
   * and overwrites the fields.
   */
  @Override
  public void injectMembers(DownloadFileView instance) {
    injectConnectivity(instance, connectivityProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectFileStore(instance, fileStoreProvider.get());
    injectOfflineFileResolver(instance, offlineFileResolverProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  public static void injectConnectivity(DownloadFileView instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectRestClient(DownloadFileView instance, ServiceNowSdk restClient) {
    // The resolved SDK client is stored in the view's field named restClientProvider.
    instance.restClientProvider = restClient;
  }

  public static void injectFileStore(DownloadFileView instance, FileVault fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectOfflineFileResolver(DownloadFileView instance,
      OfflineImageLoader fileNameResolver) {
    // The resolver goes into the view's fileNameResolver field.
    instance.fileNameResolver = fileNameResolver;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
