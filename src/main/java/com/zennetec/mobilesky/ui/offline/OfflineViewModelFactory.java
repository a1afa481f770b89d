package com.zennetec.mobilesky.ui.offline;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OutboxViewModel;

import f.a.a;

/**
 * get() resolves all four providers on every call and builds a new OfflineViewModel2 each time;
 * nothing is cached.
 */
public final class OfflineViewModelFactory implements e_2<OfflineViewModel2> {
  private final a<OutboxViewModel> outboxRepositoryProvider;

  private final a<OfflineActionHandler> offlineStoreProvider;

  private final a<OfflineModeController> appProvider;

  private final a<OfflineSyncManager> syncManagerProvider;

  public OfflineViewModelFactory(
      a<OutboxViewModel> outboxRepositoryProvider,
      a<OfflineActionHandler> offlineStoreProvider,
      a<OfflineModeController> appProvider,
      a<OfflineSyncManager> syncManagerProvider) {
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.appProvider = appProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public OfflineViewModel2 get() {
    return newInstance(
        outboxRepositoryProvider.get(),
        offlineStoreProvider.get(),
        appProvider.get(),
        syncManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the shared OfflineSnackbarStateFactory instance.
   */
  public static OfflineViewModelFactory create(
      a<OutboxViewModel> outboxRepositoryProvider,
      a<OfflineActionHandler> offlineStoreProvider,
      a<OfflineModeController> appProvider,
      a<OfflineSyncManager> syncManagerProvider) {
    return new OfflineViewModelFactory(
        outboxRepositoryProvider, offlineStoreProvider, appProvider, syncManagerProvider);
  }

  /**
   * Arguments reach the constructor in this order; the four types differ, so a swap fails to
   * compile.
   */
  public static OfflineViewModel2 newInstance(
      OutboxViewModel outboxViewModel,
      OfflineActionHandler offlineActionHandler,
      OfflineModeController offlineModeController,
      OfflineSyncManager syncManager) {
    return new OfflineViewModel2(
        outboxViewModel, offlineActionHandler, offlineModeController, syncManager);
  }
}
