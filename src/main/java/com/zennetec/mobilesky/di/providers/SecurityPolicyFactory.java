/*
 * Dagger factory for SecurityPolicy: get() resolves the context but forwards the AppProperties
 * provider unresolved, and the static helper builds the policy through AppModule and rejects null.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;

public final class SecurityPolicyFactory implements dagger.internal.Factory<SecurityPolicy> {
  private final AppModule module;

  private final Provider<AppProperties> propertiesProvider;

  private final Provider<Context> contextProvider;

  public SecurityPolicyFactory(AppModule module,
      Provider<AppProperties> propertiesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.propertiesProvider = propertiesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityPolicy get() {
    // Only contextProvider is resolved here; the properties provider is passed on as it is, so
    // AppProperties is looked up whenever the policy asks for it, not when the policy is built.
    return provideSecurityPolicy(module, propertiesProvider, contextProvider.get());
  }

  public static SecurityPolicyFactory create(AppModule module,
      Provider<AppProperties> propertiesProvider,
      Provider<Context> contextProvider) {
    return new SecurityPolicyFactory(module, propertiesProvider, contextProvider);
  }

  public static SecurityPolicy provideSecurityPolicy(AppModule module,
      Provider<AppProperties> propertiesProvider, Context appContext) {
    SecurityPolicy policy = module.provideSecurityPolicy(propertiesProvider, appContext);
    // A null policy from the module raises NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(policy, "Cannot return null from a non-@Nullable @Provides method");
    return policy;
  }
}
