/*
 * Lets a Kotlin Function1 be used where RxJava expects a Function: apply forwards its argument to
 * invoke and returns the result unchanged, so anything invoke throws propagates to the Rx caller.
 */
package com.zennetec.mobilesky.ui.search;

final class KotlinFunctionAdapter implements io.reactivex.functions.Function {
  KotlinFunctionAdapter(kotlin.jvm.functions.Function1 function) {
    this.function = function;
  }
  private final kotlin.jvm.functions.Function1 function;

  @Override public final Object apply(Object value) {
    return function.invoke(value);
  }
}
