package com.zennetec.sdk.offline;

import c.c.e_2;

import f.a.a;

/**
 * get builds a new OutboxViewModel on every call. Each instance registers its own LiveData sources
 * when it is constructed.
 */
public final class OutboxViewModelFactory implements e_2<OutboxViewModel> {
  private final a<OfflineActionHandler> writeBackRepositoryProvider;

  private final a<OfflineAttachmentRepository> attachmentRepositoryProvider;

  public OutboxViewModelFactory(
      a<OfflineActionHandler> writeBackRepositoryProvider,
      a<OfflineAttachmentRepository> attachmentRepositoryProvider) {
    this.writeBackRepositoryProvider = writeBackRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public OutboxViewModel get() {
    return newInstance(writeBackRepositoryProvider.get(), attachmentRepositoryProvider.get());
  }

  public static OutboxViewModelFactory create(
      a<OfflineActionHandler> writeBackRepositoryProvider,
      a<OfflineAttachmentRepository> attachmentRepositoryProvider) {
    return new OutboxViewModelFactory(writeBackRepositoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Builds the view model directly from repositories the caller already holds.
   */
  public static OutboxViewModel newInstance(OfflineActionHandler writeBackRepository,
      OfflineAttachmentRepository attachmentRepository) {
    return new OutboxViewModel(writeBackRepository, attachmentRepository);
  }
}
