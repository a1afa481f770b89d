package com.zennetec.sdk.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
   private final SdkModule module;
   private final Provider<Context> contextProvider;

   public ConnectivityManagerFactory(SdkModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static ConnectivityManagerFactory create(SdkModule module, Provider<Context> contextProvider) {
      return new ConnectivityManagerFactory(module, contextProvider);
   }

   /**
    * Unlike AlarmManagerFactory, which calls a static SdkModule method, this goes through the
    * held module instance. The context from contextProvider is passed as-is, and nothing is
    * cached.
    */
   public static ConnectivityManager provideConnectivityManager(SdkModule module, Context context) {
      return (ConnectivityManager)Preconditions.checkNotNull(module.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public ConnectivityManager get() {
      return provideConnectivityManager(this.module, this.contextProvider.get());
   }
}
