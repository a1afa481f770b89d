/*
 * Resolves the ServiceNowSdk from its provider and passes it with the held AppModule to
 * provideSdkNotifications, whose result becomes the ReleaseVersion binding.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ReleaseVersion, which the module obtains from the ServiceNowSdk instance. No instance
 * is kept between get() calls.
 */
public final class SdkComponentFactory implements Factory<ReleaseVersion> {
  /**
   * The module whose provideSdkNotifications supplies the value; the same instance serves every
   * get() call.
   */
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public SdkComponentFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SdkComponentFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new SdkComponentFactory(module, provider);
  }

  public static ReleaseVersion provideSdkComponent(AppModule instance, ServiceNowSdk sdk) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideSdkNotifications(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReleaseVersion get() {
    return provideSdkComponent(module, provider.get());
  }
}
