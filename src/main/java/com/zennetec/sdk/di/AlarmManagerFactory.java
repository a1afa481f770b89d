package com.zennetec.sdk.di;

import android.app.AlarmManager;
import android.content.Context;

import c.c.e_2;
import c.c.j_2;
import f.a.a;

/**
 * Supplies the AlarmManager through the static AppModule2.getAlarmManager, so unlike most
 * factories here it holds no module instance, only the context provider.
 */
public final class AlarmManagerFactory implements e_2<AlarmManager> {
   private final a<Context> contextProvider;

   public AlarmManagerFactory(a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static AlarmManagerFactory create(a<Context> contextProvider) {
      return new AlarmManagerFactory(contextProvider);
   }

   public static AlarmManager provideAlarmManager(Context context) {
      return (AlarmManager)j_2.c(AppModule2.getAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AlarmManager get() {
      return provideAlarmManager(this.contextProvider.get());
   }
}
