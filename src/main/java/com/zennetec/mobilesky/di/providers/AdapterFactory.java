/*
 * Supplies a ServiceNowSdk.FeatureGate for injection by handing the current PrivacyPolicy to
 * AppModule.provideSdkPolicyCallbacks; get() resolves that dependency and delegates to the static
 * method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.browser.PrivacyPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<ServiceNowSdk.FeatureGate> {
  private final AppModule module;

  private final Provider<PrivacyPolicy> provider;

  public AdapterFactory(AppModule module,
      Provider<PrivacyPolicy> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AdapterFactory create(AppModule module,
      Provider<PrivacyPolicy> provider) {
    return new AdapterFactory(module, provider);
  }

  public static ServiceNowSdk.FeatureGate provideAdapter(AppModule instance,
      PrivacyPolicy activityBus) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSdkPolicyCallbacks(activityBus), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceNowSdk.FeatureGate get() {
    // Nothing is cached here; each call fetches the policy and invokes the module anew.
    return provideAdapter(module, provider.get());
  }
}
