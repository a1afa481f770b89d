package com.zennetec.mobilesky.repository;

import e.b.b0.h_2;

import kotlin.x.c.l_2;

/**
 * Package-private; each apply is forwarded to function.invoke and its result returned unchanged.
 */
final class PrivateFunctionAdapter implements h_2 {
   private final l_2 function;

   PrivateFunctionAdapter(l_2 function) {
      this.function = function;
   }

   @Override
   public final Object apply(final Object p0) {
      return this.function.invoke(p0);
   }
}
