/*
 * Dagger members injector for GlideImageDelegate that fills two fields, authenticationManager and
 * fileVault. injectMembers fetches each value from its provider and hands it to a static setter,
 * and those setters can also be called directly with values the caller already has.
 */
package com.zennetec.sdk.ui.views;

import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.utils.FileVault;

public final class ImageLoaderMembersInjector implements dagger.MembersInjector<GlideImageDelegate> {
  private final javax.inject.Provider<AuthManager> authManagerProvider;

  private final javax.inject.Provider<FileVault> cacheProvider;

  public ImageLoaderMembersInjector(javax.inject.Provider<AuthManager> authManagerProvider,
      javax.inject.Provider<FileVault> cacheProvider) {
    this.authManagerProvider = authManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  public static dagger.MembersInjector<GlideImageDelegate> create(
      javax.inject.Provider<AuthManager> authManagerProvider,
      javax.inject.Provider<FileVault> cacheProvider) {
    return new ImageLoaderMembersInjector(authManagerProvider, cacheProvider);
  }

  @Override
  public void injectMembers(GlideImageDelegate instance) {
    // The auth manager is set before the cache, and each provider is queried once per
    // injectMembers call.
    injectAuthenticationManager(instance, authManagerProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  public static void injectAuthenticationManager(GlideImageDelegate imageLoader, AuthManager authManager) {
    imageLoader.authenticationManager = authManager;
  }

  public static void injectCache(GlideImageDelegate imageLoader, FileVault cache) {
    imageLoader.fileVault = cache;
  }
}
