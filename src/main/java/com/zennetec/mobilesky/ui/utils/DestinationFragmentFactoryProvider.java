/*
 * Dagger factory for DestinationFragmentFactory that takes a DocumentRepository and an
 * OfflineModeController from its two providers on every get() call and builds a new factory from
 * them. create() wraps the providers and newInstance() builds from dependencies already obtained.
 * Whether successive get() calls share one repository or controller depends on how those providers
 * are scoped.
 */
package com.zennetec.mobilesky.ui.utils;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.repository.DocumentRepository;

public final class DestinationFragmentFactoryProvider
  implements dagger.internal.Factory<DestinationFragmentFactory>
{
  private final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;
  private final javax.inject.Provider<OfflineModeController> offlineStateProvider;
  
  public DestinationFragmentFactoryProvider(javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<OfflineModeController> offlineStateProvider)
  {
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.offlineStateProvider = offlineStateProvider;
  }
  
  public static DestinationFragmentFactoryProvider create(javax.inject.Provider<DocumentRepository> documentRepositoryProvider, javax.inject.Provider<OfflineModeController> offlineStateProvider)
  {
    return new DestinationFragmentFactoryProvider(documentRepositoryProvider, offlineStateProvider);
  }
  
  public static DestinationFragmentFactory newInstance(DocumentRepository documentRepository, OfflineModeController offlineState)
  {
    return new DestinationFragmentFactory(documentRepository, offlineState);
  }
  
  @Override
  public DestinationFragmentFactory get()
  {
    // The providers are queried in constructor argument order, repository first.
    return newInstance(documentRepositoryProvider.get(), offlineStateProvider.get());
  }
}
