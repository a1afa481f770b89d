/*
 * Supplies a java.net.CookieManager from the held AppModule, with no other inputs; get() simply
 * delegates to the static provideCookieManager.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class CookieManagerFactory implements Factory<CookieManager> {
   private final AppModule module;

   public CookieManagerFactory(AppModule module) {
      this.module = module;
   }

   public static CookieManagerFactory create(AppModule module) {
      return new CookieManagerFactory(module);
   }

   public static CookieManager provideCookieManager(AppModule module) {
      // A null from module.provideCookieManager throws a NullPointerException here; nothing is
      // cached, so each call asks the module again.
      return (CookieManager)Preconditions.checkNotNull(module.provideCookieManager(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public CookieManager get() {
      return provideCookieManager(this.module);
   }
}
