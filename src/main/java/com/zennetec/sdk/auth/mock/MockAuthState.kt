package com.zennetec.sdk.auth.mock

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest

/**
 * Returns fixed strings instead of real credentials; serviceConfig is used only to build the token
 * request from a().
 */
public class MockAuthState(
  private val serviceConfig: AuthorizationServiceConfiguration
) : AuthState() {
  public override fun c(): String = "mockAccessToken"

  public override fun a(): TokenRequest {
    val builder = TokenRequest.Builder(serviceConfig, "mockClientId")
    builder.h("refresh_token")
    builder.k("scope")
    builder.j("refreshToken")

    return builder.build()
  }

  public companion object
}
