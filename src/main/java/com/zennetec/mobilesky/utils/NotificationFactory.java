/*
 * Dagger factory that creates a new NotificationBuilder on each get(), resolving one
 * TaskStackBuilder and one NotificationCompat.Builder from the providers every time. Whether those
 * two are fresh or shared depends on how the providers are bound.
 */
package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFactory implements Factory<NotificationBuilder> {
  private final Provider<TaskStackBuilder> stackBuilderProvider;

  private final Provider<NotificationCompat.Builder> builderProvider;

  public NotificationFactory(Provider<TaskStackBuilder> stackBuilderProvider,
      Provider<NotificationCompat.Builder> builderProvider) {
    this.stackBuilderProvider = stackBuilderProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public NotificationBuilder get() {
    // Both providers are resolved at call time, not when the factory is created.
    return newInstance(stackBuilderProvider.get(), builderProvider.get());
  }

  public static NotificationFactory create(Provider<TaskStackBuilder> stackBuilderProvider,
      Provider<NotificationCompat.Builder> builderProvider) {
    return new NotificationFactory(stackBuilderProvider, builderProvider);
  }

  /**
   * Direct construction path used by get(). It reaches the package-private NotificationBuilder
   * constructor from the same package.
   */
  public static NotificationBuilder newInstance(
      TaskStackBuilder stackBuilder,
      NotificationCompat.Builder builder) {
    return new NotificationBuilder(stackBuilder, builder);
  }
}
