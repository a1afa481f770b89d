/*
 * Supplies an AppAuth AuthorizationService from the held SdkModule, built from a Context and an
 * InstanceConfig; get() reads both providers and forwards them to the static provideAuthService.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import com.zennetec.sdk.browser.InstanceConfig;
import javax.inject.Provider;
import net.openid.appauth.AuthorizationService;

public final class AuthServiceFactory implements Factory<AuthorizationService> {
   private final SdkModule module;
   private final Provider<Context> contextProvider;
   private final Provider<InstanceConfig> authConfigProvider;

   public AuthServiceFactory(SdkModule module, Provider<Context> contextProvider, Provider<InstanceConfig> authConfigProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.authConfigProvider = authConfigProvider;
   }

   public static AuthServiceFactory create(SdkModule module, Provider<Context> contextProvider, Provider<InstanceConfig> authConfigProvider) {
      return new AuthServiceFactory(module, contextProvider, authConfigProvider);
   }

   /**
    * The result is returned as-is, without the Preconditions.checkNotNull wrap most factories here use, so a null from
    * module.provideAuthService passes through. The Context comes first, then the InstanceConfig.
    */
   public static AuthorizationService provideAuthService(SdkModule module, Context context, InstanceConfig authConfig) {
      return module.provideAuthService(context, authConfig);
   }

   @Override
   public AuthorizationService get() {
      // No instance is kept between calls, so each get() asks the module again with freshly
      // fetched context and config; whether that yields a new service is up to the module.
      return provideAuthService(this.module, this.contextProvider.get(), this.authConfigProvider.get());
   }
}
