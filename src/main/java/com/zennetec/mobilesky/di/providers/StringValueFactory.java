package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds a plain String, the SDK version from provideSdkVersion. Only the static method can produce
 * it.
 */
public final class StringValueFactory implements Factory<String> {
  public static String provideStringValue(AppModule instance, ServiceNowSdk sdk) {
    return Preconditions.checkNotNull(instance.provideSdkVersion(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Only the static provision method is used; this factory holds no module to provide from.
  @Override
  public String get() {
    throw new UnsupportedOperationException();
  }
}
