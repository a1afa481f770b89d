package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

public final class CurrentDateFactory implements Factory<Date> {
   private final AppModule2 module;

   public CurrentDateFactory(AppModule2 module) {
      this.module = module;
   }

   public static CurrentDateFactory create(AppModule2 module) {
      return new CurrentDateFactory(module);
   }

   /**
    * Takes no providers. The Date is whatever module.provideDate returns at each get(), since this
    * factory stores none.
    */
   public static Date provideCurrentDate(AppModule2 module) {
      return (Date)Preconditions.checkNotNull(module.provideDate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Date get() {
      return provideCurrentDate(this.module);
   }
}
