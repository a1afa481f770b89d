package com.zennetec.sdk.ui.views;

import com.zennetec.sdk.auth.AuthManager2;
import com.zennetec.sdk.utils.FileVault;

public final class ImageLoaderMembersInjector implements dagger.MembersInjector<GlideImageDelegate> {
  private final javax.inject.Provider<AuthManager2> authManager2Provider;

  private final javax.inject.Provider<FileVault> cacheProvider;

  public ImageLoaderMembersInjector(javax.inject.Provider<AuthManager2> authManager2Provider,
      javax.inject.Provider<FileVault> cacheProvider) {
    this.authManager2Provider = authManager2Provider;
    this.cacheProvider = cacheProvider;
  }

  public static dagger.MembersInjector<GlideImageDelegate> create(
      javax.inject.Provider<AuthManager2> authManager2Provider,
      javax.inject.Provider<FileVault> cacheProvider) {
    return new ImageLoaderMembersInjector(authManager2Provider, cacheProvider);
  }

  @Override
  public void injectMembers(GlideImageDelegate instance) {
    injectIconFont(instance, authManager2Provider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Sets the delegate's authentication manager field directly.
   */
  public static void injectIconFont(GlideImageDelegate imageLoader, AuthManager2 authManager2) {
    imageLoader.authenticationManager = authManager2;
  }

  /**
   * Stores the file vault as the delegate's cache.
   */
  public static void injectCache(GlideImageDelegate imageLoader, FileVault cache) {
    imageLoader.fileVault = cache;
  }
}
