package com.zennetec.snowchat.network;

import c.c.e_2;

import f.a.a;

import java.net.CookieManager;

/**
 * Each get() wraps the CookieManager the holder supplies at that moment in a new JavaCookieStore.
 */
public final class JavaCookieStore_Factory implements e_2<JavaCookieStore> {
  private final a<CookieManager> cookieManagerProvider;

  public JavaCookieStore_Factory(a<CookieManager> cookieManagerProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public JavaCookieStore get() {
    return newInstance(cookieManagerProvider.get());
  }

  public static JavaCookieStore_Factory create(a<CookieManager> cookieManagerProvider) {
    return new JavaCookieStore_Factory(cookieManagerProvider);
  }

  /**
   * Direct construction for callers that already own a CookieManager.
   */
  public static JavaCookieStore newInstance(CookieManager cookieManager) {
    return new JavaCookieStore(cookieManager);
  }
}
