package com.zennetec.mobilesky.repository;

import e.b.b0.h_2;

import kotlin.x.c.l_2;

/**
 * Forwards each apply to function.invoke and returns its result unchanged.
 */
public final class FunctionAdapter implements h_2 {
  private final l_2 function;

  public FunctionAdapter(l_2 function) {
    this.function = function;
  }

  @Override
  public final Object apply(final Object p0) {
    return this.function.invoke(p0);
  }
}
