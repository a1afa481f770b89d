/*
 * Members injector that gives a VideoPreviewView six dependencies. The constructor and create only
 * keep the providers; injectMembers resolves each one once per call and assigns the view's
 * package-visible fields through static setters. This gives the view the connectivity controller,
 * SDK client and file vault for downloads, the offline resolver for offline paths, and the
 * retriever and media source factory for frame extraction.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;
import javax.inject.Provider;

public final class VideoPreviewViewInjector implements MembersInjector<VideoPreviewView> {
  private final Provider<OfflineModeController> connectivityProvider;

  private final Provider<ServiceNowSdk> restClientProvider;

  private final Provider<FileVault> fileStoreProvider;

  private final Provider<OfflineImageLoader> offlineFileResolverProvider;

  /**
   * Resolved once per injection; whether several views get the same retriever depends on the
   * provider, and the view locks on it while it extracts a frame.
   */
  private final Provider<MediaMetadataRetriever> retrieverProvider;

  /**
   * Supplies the factory that turns the vault path into a media data source for the retriever.
   */
  private final Provider<VaultMediaDataSource.Factory> mediaSourceFactoryProvider;

  public VideoPreviewViewInjector(Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowSdk> restClientProvider, Provider<FileVault> fileStoreProvider, Provider<OfflineImageLoader> offlineFileResolverProvider, Provider<MediaMetadataRetriever> retrieverProvider, Provider<VaultMediaDataSource.Factory> mediaSourceFactoryProvider) {
    this.connectivityProvider = connectivityProvider;
    this.restClientProvider = restClientProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.offlineFileResolverProvider = offlineFileResolverProvider;
    this.retrieverProvider = retrieverProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  public static MembersInjector<VideoPreviewView> create(Provider<OfflineModeController> connectivityProvider, Provider<ServiceNowSdk> restClientProvider, Provider<FileVault> fileStoreProvider, Provider<OfflineImageLoader> offlineFileResolverProvider, Provider<MediaMetadataRetriever> retrieverProvider, Provider<VaultMediaDataSource.Factory> mediaSourceFactoryProvider) {
    return new VideoPreviewViewInjector(connectivityProvider, restClientProvider, fileStoreProvider, offlineFileResolverProvider, retrieverProvider, mediaSourceFactoryProvider);
  }

  /**
   * The six assignments are plain field writes with no dependence on each other; the view reads
   * connectivity as soon as injection returns.
   */
  @Override
  public void injectMembers(VideoPreviewView instance) {
    injectConnectivity(instance, connectivityProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectFileStore(instance, fileStoreProvider.get());
    injectOfflineFileResolver(instance, offlineFileResolverProvider.get());
    injectRetriever(instance, retrieverProvider.get());
    injectMediaSourceFactory(instance, mediaSourceFactoryProvider.get());
  }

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
   * Replaces any earlier retriever on the view; the view's synchronized block locks on whichever
   * instance is set here.
   */
  public static void injectRetriever(VideoPreviewView instance, MediaMetadataRetriever retriever) {
    instance.retriever = retriever;
  }

  public static void injectMediaSourceFactory(VideoPreviewView instance,
      VaultMediaDataSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }
}
