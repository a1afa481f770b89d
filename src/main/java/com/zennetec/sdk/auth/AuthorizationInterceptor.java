package com.zennetec.sdk.auth;

import i.u;

import java.io.IOException;

public class AuthorizationInterceptor implements u {
   private AuthManager2 authManager;

   static i.b0 withAuthorization(String token, i.b0 originalRequest) {
      i.b0.a builder = originalRequest.h();
      builder.i(getAuthorizationHeaderName());
      builder.a(getAuthorizationHeaderName(), bearerHeaderValue(token));
      return builder.b();
   }

   public static String getAuthorizationHeaderName() {
      return "Authorization";
   }

   public static String bearerHeaderValue(String token) {
      return String.format("Bearer %s", token);
   }

   static String extractToken(i.b0 request) {
      String auth = request.d(getAuthorizationHeaderName());
      // The prefix is "Bearer " with a trailing space, so "Bearer abc" gives "abc". String.replace
      // removes every occurrence, not only a leading one.
      String bearerPrefix = String.format("Bearer %s", "");
      return auth.replace(bearerPrefix, "");
   }

   AuthorizationInterceptor(AuthManager2 authManager) {
      this.authManager = authManager;
   }

   @Override
   public i.d0 intercept(u.a chain) throws IOException {
      i.b0 request = withAuthorization(this.authManager.getAuthState().c(), chain.j());
      return chain.c(request);
   }
}
