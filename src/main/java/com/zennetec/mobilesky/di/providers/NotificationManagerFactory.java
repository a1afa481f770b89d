/*
 * Supplies a NotificationManagerCompat by passing the injected Context to
 * AppModule.provideNotificationManager; get() resolves the Context and delegates to the static
 * method, which callers can also use directly with their own arguments.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManager(AppModule instance,
      Context context) {
    // A null from the module throws NullPointerException carrying this message, so injected
    // notification managers are never null.
    return Preconditions.checkNotNull(instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationManagerCompat get() {
    // Nothing is cached between calls.
    return provideNotificationManager(module, contextProvider.get());
  }
}
