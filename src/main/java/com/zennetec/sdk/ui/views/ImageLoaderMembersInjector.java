package com.zennetec.sdk.ui.views;

import com.zennetec.sdk.auth.AuthManager2;
import com.zennetec.sdk.utils.FileVault;

public final class ImageLoaderMembersInjector implements dagger.MembersInjector<GlideImageDelegate> {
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
