/*
 * Dagger factory for a Single<String>: each get() resolves the SDK and returns the access-token
 * Single from AppModule.provideSessionStream.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class StringStreamFactory implements dagger.internal.Factory<io.reactivex.Single<String>> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> sdkProvider;

  public StringStreamFactory(AppModule module, Provider<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public io.reactivex.Single<String> get() {
    return provideStringStream(module, sdkProvider.get());
  }

  public static StringStreamFactory create(AppModule module,
      Provider<ServiceNowSdk> sdkProvider) {
    return new StringStreamFactory(module, sdkProvider);
  }

  public static io.reactivex.Single<String> provideStringStream(AppModule module, ServiceNowSdk sdk) {
    // No null check is applied and nothing subscribes here; subscribing is left to the injection
    // site.
    return module.provideSessionStream(sdk);
  }
}
