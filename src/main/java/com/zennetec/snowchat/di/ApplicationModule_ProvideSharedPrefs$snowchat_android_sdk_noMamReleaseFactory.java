/*
 * Builds SharedPreferences for injection by passing an Application to the held ApplicationModule's
 * provideSharedPrefs$snowchat_android_sdk_noMamRelease method. The Application is taken from the
 * injected Provider on each get call. create and the constructor only store the module and
 * provider; nothing is requested from the provider until get runs.
 */
package com.zennetec.snowchat.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPrefs$snowchat_android_sdk_noMamRelease(
      ApplicationModule instance, Application application) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so get never returns null.
    return Preconditions.checkNotNull(instance.provideSharedPrefs$snowchat_android_sdk_noMamRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // Delegates to the static method so the same null check applies on this path too.
    return provideSharedPrefs$snowchat_android_sdk_noMamRelease(module, applicationProvider.get());
  }
}
