/*
 * Supplies a NotificationSettingsRepository by passing the injected ServiceNowSdk to
 * AppModule.provideSdkPushClient; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.push.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrarFactory implements Factory<NotificationSettingsRepository> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public PushRegistrarFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PushRegistrarFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new PushRegistrarFactory(module, provider);
  }

  public static NotificationSettingsRepository providePushRegistrar(AppModule instance,
      ServiceNowSdk sdk) {
    // The module method is provideSdkPushClient and its result is returned unchecked, so a null
    // value passes through to the injection site.
    return instance.provideSdkPushClient(sdk);
  }

  @Override
  public NotificationSettingsRepository get() {
    return providePushRegistrar(module, provider.get());
  }
}
