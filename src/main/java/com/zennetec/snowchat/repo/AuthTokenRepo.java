/*
 * Holds the current login data in memory: user sys id, auth token, token state and CSRF token, all
 * nullable. Setting a non-null token puts the state back to PENDING, so a fresh token does not
 * count as logged in until something calls setTokenState(VALID).
 */
package com.zennetec.snowchat.repo;

import com.zennetec.snowchat.AuthToken;
import com.zennetec.snowchat.SnowChatScope;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.Nullable;

@SnowChatScope
public final class AuthTokenRepo {
  @Nullable
  private String userSysId;

  @Nullable
  private AuthToken authToken;

  @Nullable
  private TokenState tokenState;

  @Nullable
  private String csrfUserToken;

  /**
   * Example: if the id and token are set but the state is still PENDING after setAuthToken, the
   * result is false.
   */
  public final boolean isLoggedIn() {
    return userSysId != null && authToken != null && tokenState == TokenState.VALID;
  }

  @Nullable
  public final String getUserSysId() {
    return userSysId;
  }

  @Nullable
  public final AuthToken getAuthToken() {
    return authToken;
  }

  @Nullable
  public final TokenState getTokenState() {
    return tokenState;
  }

  @Nullable
  public final String getCsrfUserToken() {
    return csrfUserToken;
  }

  public final void setUserSysId(@Nullable String userSysId) {
    this.userSysId = userSysId;
  }

  public final void setAuthToken(@Nullable AuthToken authToken) {
    this.authToken = authToken;
    // A null token leaves tokenState as it was, which is why clear() also nulls the state
    // separately.
    if (authToken != null) tokenState = TokenState.PENDING;
  }

  public final void setTokenState(@Nullable TokenState tokenState) {
    this.tokenState = tokenState;
  }

  public final void setCsrfUserToken(@Nullable String csrfUserToken) {
    this.csrfUserToken = csrfUserToken;
  }

  public final void clear() {
    userSysId = null;
    setAuthToken(null);
    tokenState = null;
    csrfUserToken = null;
  }

  /**
   * Builds an Authorization header value: a BASIC_AUTH token gives "Basic <value>", ACCESS or ID
   * gives "Bearer <value>", and no token gives null.
   */
  @Nullable
  public final String authorizationHeader() {
    // The field is copied to a local so the null check and the later reads use the same token.
    AuthToken token = authToken;
    if (token == null) {
      return null;
    }
    String scheme;
    switch (token.getType()) {
      case BASIC_AUTH:
        scheme = "Basic";
        break;
      case ACCESS:
      case ID:
        scheme = "Bearer";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return scheme + " " + token.getValue();
  }

  public enum TokenState {
    PENDING,

    VALID,

    INVALID
  }
}
