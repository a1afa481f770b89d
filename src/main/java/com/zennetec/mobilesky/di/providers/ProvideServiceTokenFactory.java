/*
 * Supplies a String by asking AppModule.provideSdkSessionToken for a value derived from the
 * ServiceNowSdk obtained from its provider.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideServiceTokenFactory implements Factory<String> {
  private final AppModule coreModule;

  private final Provider<ServiceNowSdk> clientProvider;

  public ProvideServiceTokenFactory(AppModule coreModule,
      Provider<ServiceNowSdk> clientProvider) {
    this.coreModule = coreModule;
    this.clientProvider = clientProvider;
  }

  public static ProvideServiceTokenFactory create(AppModule coreModule,
      Provider<ServiceNowSdk> clientProvider) {
    return new ProvideServiceTokenFactory(coreModule, clientProvider);
  }

  public static String provideServiceToken(AppModule instance, ServiceNowSdk client) {
    {
      // No null check is made, so a null token reaches the injection site as null.
      String provided = instance.provideSdkSessionToken(client);
      return provided;
    }
  }

  @Override
  public String get() {
    // The SDK is fetched and the token requested again on every get().
    return provideServiceToken(coreModule, clientProvider.get());
  }
}
