/*
 * Picks the AppAuth state for a service configuration: a real AuthState normally, or MockAuthState
 * with fixed mock tokens when useMock is true.
 */
package com.zennetec.sdk.auth.factory

import com.zennetec.sdk.auth.mock.MockAuthState
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

public abstract class AuthStateFactory {
  public companion object {
    @JvmStatic
    public fun createAuthState(serviceConfig: AuthorizationServiceConfiguration, useMock: Boolean): AuthState =
      if (!useMock) AuthState(serviceConfig) else MockAuthState(serviceConfig)
  }
}
