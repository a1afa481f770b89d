package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import c.c.e_2;

public final class NotificationFactory implements e_2<NotificationBuilder> {
  /**
   * Wraps the given task stack builder and compat builder in a NotificationBuilder.
   */
  public static NotificationBuilder newInstance(
      TaskStackBuilder stackBuilder,
      NotificationCompat.Builder builder) {
    return new NotificationBuilder(stackBuilder, builder);
  }
}
