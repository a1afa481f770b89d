/*
 * Dagger factory for ForbiddenAlertInterceptor: get takes a Gson from its provider and builds a
 * new interceptor each time.
 */
package com.zennetec.sdk.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForbiddenAlertInterceptorFactory implements Factory<ForbiddenAlertInterceptor> {
  private final Provider<Gson> gsonProvider;

  public ForbiddenAlertInterceptorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForbiddenAlertInterceptor get() {
    return newInstance(gsonProvider.get());
  }

  public static ForbiddenAlertInterceptorFactory create(Provider<Gson> gsonProvider) {
    return new ForbiddenAlertInterceptorFactory(gsonProvider);
  }

  /**
   * Public, unlike the interceptor's package-private constructor, so code outside this package can
   * build one through here.
   */
  public static ForbiddenAlertInterceptor newInstance(Gson gson) {
    return new ForbiddenAlertInterceptor(gson);
  }
}
