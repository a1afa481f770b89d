package com.zennetec.mobilesky.ui.search;

final class KotlinFunctionAdapter implements e.b.b0.h_2 {
  KotlinFunctionAdapter(kotlin.x.c.l_2 function) {
    this.function = function;
  }
  private final kotlin.x.c.l_2 function;

  /**
   * Forwards the argument unchanged and returns the function's result; a null function fails only
   * when apply runs.
   */
  @Override public final Object apply(Object p0) {
    return function.invoke(p0);
  }
}
