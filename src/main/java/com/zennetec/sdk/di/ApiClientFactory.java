/*
 * Builds the PushNotificationApi by handing a Context, an OkHttpClient.Builder and the SdkClient
 * to AppModule.provideApiService. On each get() all three providers are resolved, in the order
 * context, client builder, config, before the module is called. The static proxy method lets other
 * code call the module with values it already holds, and it turns a null result into
 * NullPointerException.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.network.PushNotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<PushNotificationApi> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<okhttp3.OkHttpClient.Builder> clientProvider;

  private final Provider<SdkClient> configProvider;

  public ApiClientFactory(
      AppModule module, Provider<Context> contextProvider, Provider<okhttp3.OkHttpClient.Builder> clientProvider, Provider<SdkClient> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PushNotificationApi get() {
    return proxyProvideApiService(module, contextProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static ApiClientFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<okhttp3.OkHttpClient.Builder> clientProvider, Provider<SdkClient> configProvider) {
    return new ApiClientFactory(module, contextProvider, clientProvider, configProvider);
  }

  /**
   * The module instance must be non-null, since the call on it happens before the null check on
   * the result.
   */
  public static PushNotificationApi proxyProvideApiService(AppModule instance, Context context,
      okhttp3.OkHttpClient.Builder client, SdkClient sdkClient) {
    return Preconditions.checkNotNull(instance.provideApiService(context, client, sdkClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
