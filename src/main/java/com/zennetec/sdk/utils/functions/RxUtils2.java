package com.zennetec.sdk.utils.functions;

/**
 * Some common rx code that is often used.
 */
public class RxUtils2 {

  public static void logError(Throwable error) {
    l.a.a.d(error);
  }

  /**
   * Built once in the static block and shared by every caller.
   */
  public static final e.b.g_2 ioToMainTransformer;

  static {
    e.b.g_2 logErrorTransformer = upstream -> upstream.s(l.a.a::d).F();
    ioToMainTransformer = upstream -> upstream.N(e.b.h0.a.c()).E(e.b.z.c.a.a());
  }


}
