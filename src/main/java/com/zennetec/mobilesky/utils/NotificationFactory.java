package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

public final class NotificationFactory implements Factory<NotificationBuilder> {
  /**
   * Wraps the given task stack builder and compat builder in a NotificationBuilder.
   */
  public static NotificationBuilder newInstance(
      TaskStackBuilder stackBuilder,
      NotificationCompat.Builder builder) {
    return new NotificationBuilder(stackBuilder, builder);
  }
}
