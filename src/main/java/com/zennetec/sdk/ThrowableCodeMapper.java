package com.zennetec.sdk;

import io.reactivex.functions.BiFunction;

public final class ThrowableCodeMapper implements BiFunction<Throwable, Integer, Throwable> {
  public static final ThrowableCodeMapper INSTANCE = new ThrowableCodeMapper();

  private ThrowableCodeMapper() {}

  @Override
  public final Throwable apply(Throwable throwable, Integer code) throws Exception {
    // Passes the throwable through; the attempt number only paces RestClient's retries.
    return throwable;
  }
}
