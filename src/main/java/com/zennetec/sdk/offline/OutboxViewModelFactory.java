/*
 * Dagger factory for OutboxViewModel. get() resolves the write-back handler and the attachment
 * repository and builds a new view model on every call. The view model starts observing both
 * repositories inside its constructor, so building it through this factory sets up that
 * observation at once.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxViewModelFactory implements Factory<OutboxViewModel> {
  private final Provider<OfflineActionHandler> writeBackRepositoryProvider;

  private final Provider<OfflineAttachmentRepository> attachmentRepositoryProvider;

  public OutboxViewModelFactory(
      Provider<OfflineActionHandler> writeBackRepositoryProvider,
      Provider<OfflineAttachmentRepository> attachmentRepositoryProvider) {
    this.writeBackRepositoryProvider = writeBackRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public OutboxViewModel get() {
    // Each call resolves both providers again and returns a separate view model.
    return newInstance(writeBackRepositoryProvider.get(), attachmentRepositoryProvider.get());
  }

  public static OutboxViewModelFactory create(
      Provider<OfflineActionHandler> writeBackRepositoryProvider,
      Provider<OfflineAttachmentRepository> attachmentRepositoryProvider) {
    return new OutboxViewModelFactory(writeBackRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Forwards directly to the constructor; the argument order must match it.
   */
  public static OutboxViewModel newInstance(OfflineActionHandler writeBackRepository,
      OfflineAttachmentRepository attachmentRepository) {
    return new OutboxViewModel(writeBackRepository, attachmentRepository);
  }
}
