package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.AppProperties;

import f.a.a;

/**
 * Supplies the SecurityPolicy built by AppModule.provideSecurityPolicy.
 */
public final class SecurityPolicyFactory implements c.c.e_2<SecurityPolicy> {
  private final AppModule module;

  private final a<AppProperties> propertiesProvider;

  private final a<Context> contextProvider;

  public SecurityPolicyFactory(AppModule module,
      a<AppProperties> propertiesProvider,
      a<Context> contextProvider) {
    this.module = module;
    this.propertiesProvider = propertiesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityPolicy get() {
    // The context is resolved here. The AppProperties provider is passed through unresolved, so
    // resolving properties is left to SecurityPolicy.
    return provideSecurityPolicy(module, propertiesProvider, contextProvider.get());
  }

  public static SecurityPolicyFactory create(AppModule module,
      a<AppProperties> propertiesProvider,
      a<Context> contextProvider) {
    return new SecurityPolicyFactory(module, propertiesProvider, contextProvider);
  }

  public static SecurityPolicy provideSecurityPolicy(AppModule module,
      a<AppProperties> propertiesProvider, Context appContext) {
    SecurityPolicy policy = module.provideSecurityPolicy(propertiesProvider, appContext);
    c.c.j_2.c(policy, "Cannot return null from a non-@Nullable @Provides method");
    return policy;
  }
}
