/*
 * Supplies a String through SdkModule.provideDeviceId, which returns the user agent built by
 * UserAgentInterceptor.buildUserAgent from the Context. get() resolves the Context each time and
 * passes it on, and the static proxy method throws NullPointerException if the module yields null.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIdFactory implements Factory<String> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public DeviceIdFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return proxyProvideDeviceId(module, contextProvider.get());
  }

  public static DeviceIdFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new DeviceIdFactory(module, contextProvider);
  }

  public static String proxyProvideDeviceId(SdkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
