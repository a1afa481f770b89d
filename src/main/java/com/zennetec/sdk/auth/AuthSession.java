/*
 * Contract for requesting, storing and clearing a session's access token.
 */
package com.zennetec.sdk.auth;

import io.reactivex.Completable;

public interface AuthSession {
   Completable requestAccessToken(boolean forceRefresh);

   void storeToken(String token, boolean persist);

   void clearSession();
}
