/*
 * Supplies SgvMockRepository through AppModule.provideSdkBridge. The Context and ServiceNowSdk are
 * fixed when the factory is constructed, so every get() passes the same pair instead of resolving
 * them from providers.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.sgv.SgvMockRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkBridgeFactory implements Factory<SgvMockRepository> {
  @Override
  public SgvMockRepository get() {
    return provideInstance(module, context, sdk);
  }

  private final AppModule module;

  private final Context context;

  private final ServiceNowSdk sdk;

  public SdkBridgeFactory(AppModule module, Context context, ServiceNowSdk sdk) {
    this.module = module;
    this.context = context;
    this.sdk = sdk;
  }

  public static SgvMockRepository provideInstance(AppModule module, Context context, ServiceNowSdk sdk) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideSdkBridge(context, sdk),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
