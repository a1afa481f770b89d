/*
 * Supplies an explicit Intent aimed at StopTrackingAlarmReceiver, built by
 * AlarmIntentsModule.createStopTrackingIntent. The Context is resolved from its provider each
 * time, and every get() yields a new Intent.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopTrackingIntentFactory implements Factory<Intent> {
  private final Provider<Context> contextProvider;

  public StopTrackingIntentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Intent get() {
    return provideInstance(contextProvider.get());
  }

  public static Intent provideInstance(Context context) {
    // The helper always returns a new Intent, so this check only enforces the non-null provider
    // contract.
    return Preconditions.checkNotNull(AlarmIntentsModule.createStopTrackingIntent(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StopTrackingIntentFactory create(Provider<Context> contextProvider) {
    return new StopTrackingIntentFactory(contextProvider);
  }
}
