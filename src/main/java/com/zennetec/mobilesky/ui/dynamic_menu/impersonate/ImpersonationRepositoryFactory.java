package com.zennetec.mobilesky.ui.dynamic_menu.impersonate;

import com.zennetec.sdk.RestClient;

/**
 * Each get() returns a new ImpersonateListRepository and passes repositoryProvider on unchanged,
 * without calling get() on it.
 */
public final class ImpersonationRepositoryFactory implements c.c.e_2<ImpersonateListRepository> {
  private final f.a.a<RestClient> repositoryProvider;

  public ImpersonationRepositoryFactory(f.a.a<RestClient> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ImpersonationRepositoryFactory create(
      f.a.a<RestClient> repositoryProvider) {
    return new ImpersonationRepositoryFactory(repositoryProvider);
  }

  // The repository receives the provider itself, not a resolved instance
  public static ImpersonateListRepository newInstance(f.a.a<RestClient> repositoryProvider) {
    return new ImpersonateListRepository(repositoryProvider);
  }

  @Override
  public ImpersonateListRepository get() {
    return newInstance(repositoryProvider);
  }
}
