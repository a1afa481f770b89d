/*
 * Supplies an explicit Intent aimed at GeolocationUploadIntentService.LocationPostAlarmReceiver,
 * built by AlarmIntentsModule.createLocationPostIntent. The Context is resolved from its provider
 * on each get(), and every call yields a new Intent.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationPostIntentFactory implements Factory<Intent> {
  private final Provider<Context> contextProvider;

  public LocationPostIntentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    return provideInstance(contextProvider.get());
  }

  public static Intent provideInstance(Context context) {
    // AlarmIntentsModule always returns a new Intent here, so the null check only enforces the
    // non-null provider contract.
    return Preconditions.checkNotNull(AlarmIntentsModule.createLocationPostIntent(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationPostIntentFactory create(Provider<Context> contextProvider) {
    return new LocationPostIntentFactory(contextProvider);
  }
}
