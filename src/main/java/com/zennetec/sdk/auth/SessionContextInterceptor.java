package com.zennetec.sdk.auth;

import i.u;

import java.io.IOException;

/**
 * When a session context exists, each request is rebuilt with it under
 * X-SNMobileApp-SessionContext. Otherwise the original request proceeds unchanged.
 */
public class SessionContextInterceptor implements u {
   private AuthManager2 authManager;

   SessionContextInterceptor(AuthManager2 authManager) {
      this.authManager = authManager;
   }

   @Override
   public i.d0 intercept(u.a chain) throws IOException {
      i.b0 originalRequest = chain.j();
      String context = this.authManager.getSessionContext();
      if (context != null) {
         i.b0.a builder = originalRequest.h();
         builder.e("X-SNMobileApp-SessionContext", context);
         originalRequest = builder.b();
      }

      return chain.c(originalRequest);
   }
}
