package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.SdkClient;
import f.a.a;

import java.net.CookieManager;

/**
 * Produces the i.m cookie jar from AppModule, combining the CookieManager and the SdkClient
 * config. Nothing is cached here, so each get() yields whatever the module returns for that pair.
 */
public final class CookieJarFactory implements e_2<i.m> {
   private final AppModule module;
   private final a<CookieManager> cookieManagerProvider;
   private final a<SdkClient> configProvider;

   public CookieJarFactory(AppModule module, a<CookieManager> cookieManagerProvider, a<SdkClient> configProvider) {
      this.module = module;
      this.cookieManagerProvider = cookieManagerProvider;
      this.configProvider = configProvider;
   }

   public static CookieJarFactory create(AppModule module, a<CookieManager> cookieManagerProvider, a<SdkClient> configProvider) {
      return new CookieJarFactory(module, cookieManagerProvider, configProvider);
   }

   public static i.m provideCookieJar(AppModule module, CookieManager cookieManager, SdkClient config) {
      return (i.m)j_2.c(module.provideCookieJar(cookieManager, config), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public i.m get() {
      return provideCookieJar(this.module, this.cookieManagerProvider.get(), this.configProvider.get());
   }
}
