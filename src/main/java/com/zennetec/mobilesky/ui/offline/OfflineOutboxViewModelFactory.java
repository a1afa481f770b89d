/*
 * Dagger factory for OfflineOutboxViewModel. Its public static newInstance reaches the
 * package-private view model constructor, so code outside this package builds the view model
 * through this class.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OutboxViewModel;

import javax.inject.Provider;

/**
 * get() resolves all four providers on every call and builds a new OfflineOutboxViewModel each time;
 * nothing is cached.
 */
public final class OfflineOutboxViewModelFactory implements Factory<OfflineOutboxViewModel> {
  /**
   * The field is named as a repository, but it supplies the SDK OutboxViewModel that the view
   * model uses as its data source.
   */
  private final Provider<OutboxViewModel> outboxRepositoryProvider;

  private final Provider<OfflineActionHandler> offlineStoreProvider;

  private final Provider<OfflineModeController> appProvider;

  /**
   * Resolves to this package's OfflineSyncManager, whose cancelSync the view model calls when it
   * is cleared.
   */
  private final Provider<OfflineSyncManager> syncManagerProvider;

  public OfflineOutboxViewModelFactory(
      Provider<OutboxViewModel> outboxRepositoryProvider,
      Provider<OfflineActionHandler> offlineStoreProvider,
      Provider<OfflineModeController> appProvider,
      Provider<OfflineSyncManager> syncManagerProvider) {
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.appProvider = appProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public OfflineOutboxViewModel get() {
    return newInstance(
        outboxRepositoryProvider.get(),
        offlineStoreProvider.get(),
        appProvider.get(),
        syncManagerProvider.get());
  }

  /**
   * Static entry point that returns a factory bound to the four providers; no provider is resolved
   * until get().
   */
  public static OfflineOutboxViewModelFactory create(
      Provider<OutboxViewModel> outboxRepositoryProvider,
      Provider<OfflineActionHandler> offlineStoreProvider,
      Provider<OfflineModeController> appProvider,
      Provider<OfflineSyncManager> syncManagerProvider) {
    return new OfflineOutboxViewModelFactory(
        outboxRepositoryProvider, offlineStoreProvider, appProvider, syncManagerProvider);
  }

  /**
   * The argument order matches the view model constructor: outbox source, action handler, mode
   * controller, sync manager.
   */
  public static OfflineOutboxViewModel newInstance(
      OutboxViewModel outboxViewModel,
      OfflineActionHandler offlineActionHandler,
      OfflineModeController offlineModeController,
      OfflineSyncManager syncManager) {
    return new OfflineOutboxViewModel(
        outboxViewModel, offlineActionHandler, offlineModeController, syncManager);
  }
}
