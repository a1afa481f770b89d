/*
 * Tags each outgoing request with AuthManager's current session-context id in a custom header,
 * leaving the request unchanged when there is none.
 */
package com.zennetec.sdk.auth;

import okhttp3.Interceptor;

import java.io.IOException;

public class SessionContextInterceptor implements Interceptor {
   private AuthManager authManager;

   SessionContextInterceptor(AuthManager authManager) {
      this.authManager = authManager;
   }

   @Override
   public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
      okhttp3.Request originalRequest = chain.request();
      String context = this.authManager.getSessionContext();
      if (context != null) {
         okhttp3.Request.Builder builder = originalRequest.newBuilder();
         // header() replaces any existing value of this name rather than adding a second one.
         builder.header("X-SNMobileApp-SessionContext", context);
         originalRequest = builder.build();
      }

      return chain.proceed(originalRequest);
   }
}
