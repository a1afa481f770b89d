/*
 * Supplies an android.os.Handler by passing the injected ServiceNowSdk to
 * AppModule.provideMainHandler; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import android.os.Handler;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public HandlerFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HandlerFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new HandlerFactory(module, provider);
  }

  public static Handler provideHandler(AppModule instance, ServiceNowSdk sdk) {
    // The Handler comes from provideMainHandler with the SDK as input; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainHandler(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Handler get() {
    // Resolved afresh per call, nothing cached.
    return provideHandler(module, provider.get());
  }
}
