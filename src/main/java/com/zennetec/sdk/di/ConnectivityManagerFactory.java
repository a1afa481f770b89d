package com.zennetec.sdk.di;

import android.content.Context;
import android.net.ConnectivityManager;

import c.c.e_2;
import c.c.j_2;
import f.a.a;

public final class ConnectivityManagerFactory implements e_2<ConnectivityManager> {
   private final AppModule2 module;
   private final a<Context> contextProvider;

   public ConnectivityManagerFactory(AppModule2 module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static ConnectivityManagerFactory create(AppModule2 module, a<Context> contextProvider) {
      return new ConnectivityManagerFactory(module, contextProvider);
   }

   /**
    * Unlike AlarmManagerFactory, which calls a static AppModule2 method, this goes through the
    * held module instance. The context from contextProvider is passed as-is, and nothing is
    * cached.
    */
   public static ConnectivityManager provideConnectivityManager(AppModule2 module, Context context) {
      return (ConnectivityManager)j_2.c(module.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ConnectivityManager get() {
      return provideConnectivityManager(this.module, this.contextProvider.get());
   }
}
