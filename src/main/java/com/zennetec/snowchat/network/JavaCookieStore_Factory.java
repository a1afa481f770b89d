/*
 * Dagger factory that wraps a CookieManager from its provider in a JavaCookieStore. get resolves
 * the provider on each call, and create and newInstance are the static entry points.
 */
package com.zennetec.snowchat.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.net.CookieManager;

public final class JavaCookieStore_Factory implements Factory<JavaCookieStore> {
  private final Provider<CookieManager> cookieManagerProvider;

  public JavaCookieStore_Factory(Provider<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public JavaCookieStore get() {
    // Builds a new store on every call.
    return newInstance(cookieManagerProvider.get());
  }

  public static JavaCookieStore_Factory create(Provider<CookieManager> cookieManagerProvider) {
    return new JavaCookieStore_Factory(cookieManagerProvider);
  }

  public static JavaCookieStore newInstance(CookieManager cookieManager) {
    return new JavaCookieStore(cookieManager);
  }
}
