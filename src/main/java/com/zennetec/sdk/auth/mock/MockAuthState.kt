package com.zennetec.sdk.auth.mock

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

/**
 * Returns fixed strings instead of real credentials; serviceConfig is used only to build the token
 * request from createTokenRefreshRequest().
 */
public class MockAuthState(
  private val serviceConfig: AuthorizationServiceConfiguration
) : AuthState() {
  public override fun getAccessToken(): String = "mockAccessToken"

  public override fun createTokenRefreshRequest(): TokenRequest {
    val builder = TokenRequest.Builder(serviceConfig, "mockClientId")
    builder.setGrantType("refresh_token")
    builder.setScope("scope")
    builder.setRefreshToken("refreshToken")

    return builder.build()
  }

  public companion object
}
