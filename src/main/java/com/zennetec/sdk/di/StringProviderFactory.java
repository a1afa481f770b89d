/*
 * Supplies a String built by AppModule.buildLogoutUrl from another injected String and the
 * SdkClient. Each get() resolves valueProvider, then configProvider, and passes both to the module
 * in that order. The static proxy method throws NullPointerException with a fixed message rather
 * than return null, so consumers of this binding never see a null value.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.SdkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<String> valueProvider;

  private final Provider<SdkClient> configProvider;

  public StringProviderFactory(
      AppModule module, Provider<String> valueProvider, Provider<SdkClient> configProvider) {
    this.module = module;
    this.valueProvider = valueProvider;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return proxyBuildLogoutUrl(module, valueProvider.get(), configProvider.get());
  }

  public static StringProviderFactory create(
      AppModule module, Provider<String> valueProvider, Provider<SdkClient> configProvider) {
    return new StringProviderFactory(module, valueProvider, configProvider);
  }

  public static String proxyBuildLogoutUrl(AppModule instance, String value,
      SdkClient sdkClient) {
    return Preconditions.checkNotNull(instance.buildLogoutUrl(value, sdkClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
