package com.zennetec.sdk.di;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AlarmManager through the static SdkModule.getAlarmManager, so unlike most
 * factories here it holds no module instance, only the context provider.
 */
public final class AlarmManagerFactory implements Factory<AlarmManager> {
   private final Provider<Context> contextProvider;

   public AlarmManagerFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static AlarmManagerFactory create(Provider<Context> contextProvider) {
      return new AlarmManagerFactory(contextProvider);
   }

   public static AlarmManager provideAlarmManager(Context context) {
      return (AlarmManager)Preconditions.checkNotNull(SdkModule.getAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AlarmManager get() {
      return provideAlarmManager(this.contextProvider.get());
   }
}
