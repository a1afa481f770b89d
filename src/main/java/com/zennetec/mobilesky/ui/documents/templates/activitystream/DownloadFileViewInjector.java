package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;

/**
 * Static setters fill DownloadFileView's package-visible fields. Some field names differ from the
 * setter names.
 */
public final class DownloadFileViewInjector implements MembersInjector<DownloadFileView> {
  public static void injectConnectivity(DownloadFileView instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectRestClient(DownloadFileView instance, ServiceNowSdk restClient) {
    instance.restClient = restClient;
  }

  public static void injectFileStore(DownloadFileView instance, FileVault fileStore) {
    instance.fileStore = fileStore;
  }

  /**
   * The resolver is stored in the field fileNameResolver.
   */
  public static void injectOfflineFileResolver(DownloadFileView instance,
      OfflineImageLoader fileNameResolver) {
    instance.fileNameResolver = fileNameResolver;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
