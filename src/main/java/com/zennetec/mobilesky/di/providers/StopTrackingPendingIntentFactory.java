/*
 * Supplies the broadcast PendingIntent for the stop tracking alarm. It resolves a Context and an
 * Intent from their providers on every get() and passes both to
 * AlarmIntentsModule.createStopTrackingPendingIntent.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopTrackingPendingIntentFactory implements Factory<PendingIntent> {
  private final Provider<Context> contextProvider;

  private final Provider<Intent> intentProvider;

  public StopTrackingPendingIntentFactory(
      Provider<Context> contextProvider,
      Provider<Intent> intentProvider) {
    this.contextProvider = contextProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public PendingIntent get() {
    // The Context provider is called before the Intent provider, in argument order.
    return provideInstance(contextProvider.get(), intentProvider.get());
  }

  public static PendingIntent provideInstance(Context context, Intent intent) {
    // That helper uses request code 4 with FLAG_UPDATE_CURRENT, so an equal Intent returns the
    // same system PendingIntent with updated extras. A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(AlarmIntentsModule.createStopTrackingPendingIntent(context, intent),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StopTrackingPendingIntentFactory create(
      Provider<Context> contextProvider,
      Provider<Intent> intentProvider) {
    return new StopTrackingPendingIntentFactory(contextProvider, intentProvider);
  }
}
