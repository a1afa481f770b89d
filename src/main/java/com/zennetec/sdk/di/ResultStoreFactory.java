package com.zennetec.sdk.di;

import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.network.ServiceGraphApiProvider;

import f.a.a;

/**
 * Yields a ServiceGraphApi through AppModule.provideDelegate, built from a
 * ServiceGraphApiProvider. The "store" naming does not match the bound type.
 */
public final class ResultStoreFactory implements c.c.e_2<ServiceGraphApi> {
    private final AppModule module;
  private final a<ServiceGraphApiProvider> storeSourceProvider;

  public ResultStoreFactory(AppModule module,
      a<ServiceGraphApiProvider> storeSourceProvider) {
    this.module = module;
    this.storeSourceProvider = storeSourceProvider;
  }

  public static ResultStoreFactory create(AppModule module,
      a<ServiceGraphApiProvider> storeSourceProvider) {
    return new ResultStoreFactory(module, storeSourceProvider);
  }

  public static ServiceGraphApi provideResultStore(AppModule instance,
      ServiceGraphApiProvider source) {
    return c.c.j_2.c(instance.provideDelegate(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServiceGraphApi get() {
    // The provider is resolved on each call, and nothing is held between calls.
    return provideResultStore(module, storeSourceProvider.get());
  }
}
