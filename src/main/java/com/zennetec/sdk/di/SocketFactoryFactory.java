/*
 * Supplies a javax.net SocketFactory through SdkModule.provideSocketFactory, which returns the
 * injected ProxySocketFactory unchanged. The proxy socket factory is resolved from its provider on
 * each get(), so whether callers share one instance depends on how that provider is scoped. The
 * static proxy method throws NullPointerException with a fixed message if the result is null.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.browser.ProxySocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.SocketFactory;

public final class SocketFactoryFactory implements Factory<SocketFactory> {
  private final SdkModule module;

  private final Provider<ProxySocketFactory> clientProvider;

  public SocketFactoryFactory(SdkModule module,
      Provider<ProxySocketFactory> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SocketFactory get() {
    return proxyProvideSocketFactory(module, clientProvider.get());
  }

  public static SocketFactoryFactory create(SdkModule module,
      Provider<ProxySocketFactory> clientProvider) {
    return new SocketFactoryFactory(module, clientProvider);
  }

  public static SocketFactory proxyProvideSocketFactory(SdkModule instance,
      ProxySocketFactory proxySocketFactory) {
    return Preconditions.checkNotNull(instance.provideSocketFactory(proxySocketFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
