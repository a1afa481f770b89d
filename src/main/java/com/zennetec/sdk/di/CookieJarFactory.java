/*
 * Holds the AppModule and two providers; get() is the only path that calls them, and it routes
 * through the static provideCookieJar, which can also be called directly with values already in
 * hand.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.SdkClient;
import javax.inject.Provider;

import java.net.CookieManager;

/**
 * Produces the CookieJar from AppModule, combining the CookieManager and the SdkClient
 * config. Nothing is cached here, so each get() yields whatever the module returns for that pair.
 */
public final class CookieJarFactory implements Factory<okhttp3.CookieJar> {
   private final AppModule module;
   private final Provider<CookieManager> cookieManagerProvider;
   private final Provider<SdkClient> configProvider;

   public CookieJarFactory(AppModule module, Provider<CookieManager> cookieManagerProvider, Provider<SdkClient> configProvider) {
      this.module = module;
      this.cookieManagerProvider = cookieManagerProvider;
      this.configProvider = configProvider;
   }

   public static CookieJarFactory create(AppModule module, Provider<CookieManager> cookieManagerProvider, Provider<SdkClient> configProvider) {
      return new CookieJarFactory(module, cookieManagerProvider, configProvider);
   }

   public static okhttp3.CookieJar provideCookieJar(AppModule module, CookieManager cookieManager, SdkClient config) {
      // The CookieManager goes first and the SdkClient second, matching module.provideCookieJar; a
      // null from the module throws a NullPointerException with the given message.
      return (okhttp3.CookieJar)Preconditions.checkNotNull(module.provideCookieJar(cookieManager, config), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public okhttp3.CookieJar get() {
      // cookieManagerProvider is called before configProvider, following Java's left-to-right
      // argument order, and each is called once per get().
      return provideCookieJar(this.module, this.cookieManagerProvider.get(), this.configProvider.get());
   }
}
