/*
 * Supplies a UiRulesProcessor by passing the injected ServiceNowSdk to
 * AppModule.provideUiRulesProcessor; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.events.UiRulesProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkHelperFactory implements Factory<UiRulesProcessor> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public SdkHelperFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SdkHelperFactory create(AppModule module, Provider<ServiceNowSdk> provider
      ) {
    return new SdkHelperFactory(module, provider);
  }

  public static UiRulesProcessor provideSdkHelper(AppModule instance, ServiceNowSdk sdk) {
    // Returned without a null check, so a null processor from the module reaches callers
    // unchanged.
    return instance.provideUiRulesProcessor(sdk);
  }

  @Override
  public UiRulesProcessor get() {
    // Each call resolves the SDK again.
    return provideSdkHelper(module, provider.get());
  }
}
