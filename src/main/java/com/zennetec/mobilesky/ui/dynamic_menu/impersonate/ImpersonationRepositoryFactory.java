/*
 * Builds ImpersonateListRepository from a RestClient provider, and get() builds a new repository
 * on each call.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import com.zennetec.sdk.RestClient;

public final class ImpersonationRepositoryFactory implements dagger.internal.Factory<ImpersonateListRepository> {
  private final javax.inject.Provider<RestClient> repositoryProvider;

  public ImpersonationRepositoryFactory(javax.inject.Provider<RestClient> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ImpersonationRepositoryFactory create(
      javax.inject.Provider<RestClient> repositoryProvider) {
    return new ImpersonationRepositoryFactory(repositoryProvider);
  }

  // The repository receives the provider itself, not a resolved instance
  public static ImpersonateListRepository newInstance(javax.inject.Provider<RestClient> repositoryProvider) {
    return new ImpersonateListRepository(repositoryProvider);
  }

  @Override
  public ImpersonateListRepository get() {
    // No RestClient is resolved here; each repository created shares the same stored provider.
    return newInstance(repositoryProvider);
  }
}
