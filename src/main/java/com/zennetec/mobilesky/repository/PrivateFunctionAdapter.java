/*
 * Package-private counterpart of FunctionAdapter: apply forwards its argument to the wrapped
 * Kotlin Function1 and returns the result as is.
 */
package com.zennetec.mobilesky.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class PrivateFunctionAdapter implements Function {
   private final Function1 function;

   PrivateFunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(final Object value) {
      return this.function.invoke(value);
   }
}
