/*
 * Dagger factory that produces UserAgentInterceptor objects: get takes a Context from the provider
 * and passes it to newInstance, building a fresh interceptor on each call.
 */
package com.zennetec.sdk.network;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextScopedFactory implements Factory<UserAgentInterceptor> {
  private final Provider<Context> contextProvider;

  public ContextScopedFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Holds the provider unresolved until get runs.
   */
  public static ContextScopedFactory create(Provider<Context> contextProvider) {
    return new ContextScopedFactory(contextProvider);
  }

  public static UserAgentInterceptor newInstance(Context context) {
    return new UserAgentInterceptor(context);
  }
}
