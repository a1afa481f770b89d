package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Supplies the value of sdk.getAccessToken() through AppModule.provideSessionStream.
 */
public final class StringStreamFactory implements c.c.e_2<e.b.t<String>> {
  private final AppModule module;

  private final a<ServiceNowSdk> sdkProvider;

  public StringStreamFactory(AppModule module, a<ServiceNowSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public e.b.t<String> get() {
    // The SDK is resolved again on every get().
    return provideStringStream(module, sdkProvider.get());
  }

  public static StringStreamFactory create(AppModule module,
      a<ServiceNowSdk> sdkProvider) {
    return new StringStreamFactory(module, sdkProvider);
  }

  public static e.b.t<String> provideStringStream(AppModule module, ServiceNowSdk sdk) {
    return module.provideSessionStream(sdk);
  }
}
