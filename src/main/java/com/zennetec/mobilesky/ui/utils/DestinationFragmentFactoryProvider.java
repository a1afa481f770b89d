package com.zennetec.mobilesky.ui.utils;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;

/**
 * Each get() resolves both providers again and returns a new DestinationFragmentFactory. Neither
 * the repository nor the offline controller is cached here.
 */
public final class DestinationFragmentFactoryProvider
  implements c.c.e_2<DestinationFragmentFactory>
{
  private final f.a.a<DocumentRepository> documentRepositoryProvider;
  private final f.a.a<OfflineModeController> offlineStateProvider;
  
  public DestinationFragmentFactoryProvider(f.a.a<DocumentRepository> documentRepositoryProvider, f.a.a<OfflineModeController> offlineStateProvider)
  {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.offlineStateProvider = offlineStateProvider;
  }
  
  public static DestinationFragmentFactoryProvider create(f.a.a<DocumentRepository> documentRepositoryProvider, f.a.a<OfflineModeController> offlineStateProvider)
  {
    return new DestinationFragmentFactoryProvider(documentRepositoryProvider, offlineStateProvider);
  }
  
  /**
   * Builds the factory straight from the given instances, without going through the providers.
   */
  public static DestinationFragmentFactory newInstance(DocumentRepository documentRepository, OfflineModeController offlineState)
  {
    return new DestinationFragmentFactory(documentRepository, offlineState);
  }
  
  @Override
  public DestinationFragmentFactory get()
  {
    return newInstance(documentRepositoryProvider.get(), offlineStateProvider.get());
  }
}
