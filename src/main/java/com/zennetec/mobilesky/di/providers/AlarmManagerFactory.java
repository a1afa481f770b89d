/*
 * Supplies the system AlarmManager through the static AppModule.provideAlarmManager, using the
 * injected Context; no module instance is held because that method is static.
 */
package com.zennetec.mobilesky.di.providers;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public AlarmManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AlarmManagerFactory create(Provider<Context> contextProvider) {
    return new AlarmManagerFactory(contextProvider);
  }

  public static AlarmManager provideAlarmManager(Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlarmManager get() {
    // The Context is fetched anew on every call.
    return provideAlarmManager(contextProvider.get());
  }
}
