/*
 * Static helper only, with no Factory instance: it asks GeolocationTrackingModule for a
 * notification builder and throws NullPointerException if it gets null.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilderFactory {
  public static NotificationCompat.Builder provideNotificationBuilder(Context appContext) {
    NotificationCompat.Builder builder = GeolocationTrackingModule.provideNotificationBuilder(appContext);
    dagger.internal.Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
