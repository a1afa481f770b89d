/*
 * Supplies a ServiceGraphApi by passing a ServiceGraphApiProvider from the injected provider to
 * AppModule.provideDelegate. get() resolves the source first and then delegates to the static
 * method, which throws NullPointerException rather than return null.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.network.ServiceGraphApiProvider;

import javax.inject.Provider;

public final class ResultStoreFactory implements dagger.internal.Factory<ServiceGraphApi> {
    private final AppModule module;
  private final Provider<ServiceGraphApiProvider> storeSourceProvider;

  public ResultStoreFactory(AppModule module,
      Provider<ServiceGraphApiProvider> storeSourceProvider) {
    this.module = module;
    this.storeSourceProvider = storeSourceProvider;
  }

  public static ResultStoreFactory create(AppModule module,
      Provider<ServiceGraphApiProvider> storeSourceProvider) {
    return new ResultStoreFactory(module, storeSourceProvider);
  }

  public static ServiceGraphApi provideResultStore(AppModule instance,
      ServiceGraphApiProvider source) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideDelegate(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceGraphApi get() {
    // The source is fetched again on each call, so any scoping of ServiceGraphApiProvider is
    // decided by the provider passed in.
    return provideResultStore(module, storeSourceProvider.get());
  }
}
