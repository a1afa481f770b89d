/*
 * Supplies a CookieManager by asking the Provider for the NowChat instance on each get and handing
 * it to ApplicationModule.INSTANCE.getCookieManager. The static getCookieManager can also be
 * called directly; it runs the result through Preconditions.checkNotNull before returning, and
 * create just wraps a Provider in a new factory.
 */
package com.zennetec.nowchat.di;

import c.c.Factory;
import c.c.Preconditions;

import com.zennetec.nowchat.NowChat;

import e.a.Provider;

import java.net.CookieManager;

public final class ApplicationModule_GetCookieManagerFactory implements Factory<CookieManager> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_GetCookieManagerFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public CookieManager get() {
    return getCookieManager(nowChatProvider.get());
  }

  public static ApplicationModule_GetCookieManagerFactory create(
      Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_GetCookieManagerFactory(nowChatProvider);
  }

  public static CookieManager getCookieManager(NowChat nowChat) {
    CookieManager cookieManager = ApplicationModule.INSTANCE.getCookieManager(nowChat);
    Preconditions.checkNotNull(cookieManager);
    return cookieManager;
  }
}
