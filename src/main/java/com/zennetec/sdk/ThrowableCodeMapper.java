package com.zennetec.sdk;

import e.b.b0.c_2;

public final class ThrowableCodeMapper implements c_2<Throwable, Integer, Throwable> {
  public static final ThrowableCodeMapper INSTANCE = new ThrowableCodeMapper();

  private ThrowableCodeMapper() {}

  @Override
  public final Throwable a(Throwable throwable, Integer code) throws Exception {
    // Hands the throwable and code to SdkRepository, then passes the same throwable through.
    SdkRepository.access$1900(throwable, code);
    return throwable;
  }
}
