package com.zennetec.sdk.auth;

import e.b.b_2;

/**
 * Contract for token access, token storage and clearing within one authentication session.
 */
public interface AuthSession {
   b_2 requestAccessToken(boolean forceRefresh);

   void storeToken(String token, boolean persist);

   void clearSession();
}
