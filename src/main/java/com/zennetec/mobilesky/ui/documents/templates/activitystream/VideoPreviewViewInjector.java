package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;

/**
 * Static setters fill VideoPreviewView's package-visible fields. Renaming a field or making it
 * private means updating the matching setter here.
 */
public final class VideoPreviewViewInjector implements MembersInjector<VideoPreviewView> {
  public static void injectConnectivity(VideoPreviewView instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectRestClient(VideoPreviewView instance, ServiceNowSdk restClient) {
    instance.restClient = restClient;
  }

  public static void injectFileStore(VideoPreviewView instance, FileVault fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectOfflineFileResolver(VideoPreviewView instance,
      OfflineImageLoader offlineFileResolver) {
    instance.offlineFileResolver = offlineFileResolver;
  }

  /**
   * This retriever is the one extractFrame uses for every thumbnail.
   */
  public static void injectRetriever(VideoPreviewView instance, MediaMetadataRetriever retriever) {
    instance.retriever = retriever;
  }

  public static void injectMediaSourceFactory(VideoPreviewView instance,
      VaultMediaDataSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }
}
