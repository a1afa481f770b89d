package com.zennetec.sdk.di;

import android.content.Context;

import c.c.e_2;
import com.zennetec.sdk.browser.InstanceConfig;
import f.a.a;
import net.openid.appauth.g_2;

public final class AuthServiceFactory implements e_2<g_2> {
   private final AppModule2 module;
   private final a<Context> contextProvider;
   private final a<InstanceConfig> authConfigProvider;

   public AuthServiceFactory(AppModule2 module, a<Context> contextProvider, a<InstanceConfig> authConfigProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.authConfigProvider = authConfigProvider;
   }

   public static AuthServiceFactory create(AppModule2 module, a<Context> contextProvider, a<InstanceConfig> authConfigProvider) {
      return new AuthServiceFactory(module, contextProvider, authConfigProvider);
   }

   /**
    * The result is returned as-is, without the j_2.c wrap most factories here use, so a null from
    * module.provideAuthService passes through. The Context comes first, then the InstanceConfig.
    */
   public static g_2 provideAuthService(AppModule2 module, Context context, InstanceConfig authConfig) {
      return module.provideAuthService(context, authConfig);
   }

   @Override
   public g_2 get() {
      return provideAuthService(this.module, this.contextProvider.get(), this.authConfigProvider.get());
   }
}
