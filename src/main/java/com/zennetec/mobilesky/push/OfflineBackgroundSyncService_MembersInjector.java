/*
 * Hands an OfflineSyncManager to OfflineBackgroundSyncService. injectMembers takes a manager from
 * the provider and passes it to the static injectSetOfflineRepository, which calls the service's
 * setter. create builds the injector from that provider.
 */
package com.zennetec.mobilesky.push;

import com.zennetec.sdk.offline.OfflineSyncManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The sync manager is handed in through the service's setter (an @Inject method).
 */
public final class OfflineBackgroundSyncService_MembersInjector implements MembersInjector<OfflineBackgroundSyncService> {
  private final Provider<OfflineSyncManager> repositoryProvider;

  public OfflineBackgroundSyncService_MembersInjector(Provider<OfflineSyncManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(OfflineBackgroundSyncService instance) {
    // A value is taken on every injection; whether each service gets the same manager depends on
    // the provider's scope, not on this class.
    injectSetOfflineRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<OfflineBackgroundSyncService> create(Provider<OfflineSyncManager> repositoryProvider) {
    return new OfflineBackgroundSyncService_MembersInjector(repositoryProvider);
  }

  public static void injectSetOfflineRepository(OfflineBackgroundSyncService instance, OfflineSyncManager repository) {
    // Going through the setter rather than a field lets the service act on the manager as it
    // arrives.
    instance.setOfflineRepository(repository);
  }
}
