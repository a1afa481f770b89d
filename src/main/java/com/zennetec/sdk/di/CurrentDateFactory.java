/*
 * Supplies a java.util.Date taken from the held SdkModule's provideDate, with no inputs besides
 * the module.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

public final class CurrentDateFactory implements Factory<Date> {
   private final SdkModule module;

   public CurrentDateFactory(SdkModule module) {
      this.module = module;
   }

   public static CurrentDateFactory create(SdkModule module) {
      return new CurrentDateFactory(module);
   }

   public static Date provideCurrentDate(SdkModule module) {
      return (Date)Preconditions.checkNotNull(module.provideDate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Date get() {
      // Each get() calls the module again, so the Date is whatever provideDate returns at that
      // call; a null throws.
      return provideCurrentDate(this.module);
   }
}
