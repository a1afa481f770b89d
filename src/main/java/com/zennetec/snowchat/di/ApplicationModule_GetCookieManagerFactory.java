/*
 * Supplies java.net.CookieManager for injection by passing the SnowChat instance from its provider
 * to ApplicationModule.getCookieManager.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.SnowChat;

import javax.inject.Provider;

import java.net.CookieManager;

public final class ApplicationModule_GetCookieManagerFactory implements Factory<CookieManager> {
  private final ApplicationModule module;

  private final Provider<SnowChat> snowChatProvider;

  public ApplicationModule_GetCookieManagerFactory(ApplicationModule module,
      Provider<SnowChat> snowChatProvider) {
    this.module = module;
    this.snowChatProvider = snowChatProvider;
  }

  @Override
  public CookieManager get() {
    // SnowChat is resolved on each call, and each result is whatever the module returns for it.
    return getCookieManager(module, snowChatProvider.get());
  }

  public static ApplicationModule_GetCookieManagerFactory create(ApplicationModule module,
      Provider<SnowChat> snowChatProvider) {
    return new ApplicationModule_GetCookieManagerFactory(module, snowChatProvider);
  }

  public static CookieManager getCookieManager(ApplicationModule instance, SnowChat snowChat) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.getCookieManager(snowChat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
