/*
 * Adds a bearer Authorization header carrying AuthManager's current access token to each outgoing
 * request, and supplies header helpers that the authenticator reuses to rebuild and inspect
 * requests.
 */
package com.zennetec.sdk.auth;

import okhttp3.Interceptor;

import java.io.IOException;

public class AuthorizationInterceptor implements Interceptor {
   private AuthManager authManager;

   static okhttp3.Request withAuthorization(String token, okhttp3.Request originalRequest) {
      okhttp3.Request.Builder builder = originalRequest.newBuilder();
      // Removing first leaves exactly one Authorization header even if the request already had
      // one.
      builder.removeHeader(getAuthorizationHeaderName());
      builder.addHeader(getAuthorizationHeaderName(), bearerHeaderValue(token));
      return builder.build();
   }

   public static String getAuthorizationHeaderName() {
      return "Authorization";
   }

   public static String bearerHeaderValue(String token) {
      return String.format("Bearer %s", token);
   }

   static String extractToken(okhttp3.Request request) {
      String auth = request.header(getAuthorizationHeaderName());
      String bearerPrefix = String.format("Bearer %s", "");
      // Drops every "Bearer " occurrence, e.g. "Bearer abc" yields "abc".
      return auth.replace(bearerPrefix, "");
   }

   AuthorizationInterceptor(AuthManager authManager) {
      this.authManager = authManager;
   }

   @Override
   public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
      // The token is read per request, so the next call picks up a refreshed token.
      okhttp3.Request request = withAuthorization(this.authManager.getAuthState().getAccessToken(), chain.request());
      return chain.proceed(request);
   }
}
