/*
 * Bridges a Kotlin Function1 to RxJava's Function: apply passes its argument to invoke and returns
 * that result without casting or null checks.
 */
package com.zennetec.mobilesky.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
  private final Function1 function;

  public FunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(final Object value) {
    return this.function.invoke(value);
  }
}
