package com.zennetec.sdk;

import io.reactivex.functions.BiFunction;

public final class ThrowableCodeMapper implements BiFunction<Throwable, Integer, Throwable> {
  public static final ThrowableCodeMapper INSTANCE = new ThrowableCodeMapper();

  private ThrowableCodeMapper() {}

  @Override
  public final Throwable a(Throwable throwable, Integer code) throws Exception {
    // Hands the throwable and code to SdkRepository, then passes the same throwable through.
    SdkRepository.access$1900(throwable, code);
    return throwable;
  }
}
