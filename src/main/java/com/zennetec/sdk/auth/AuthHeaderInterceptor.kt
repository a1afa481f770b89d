package com.zennetec.sdk.auth

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds required auth headers to each [Request].
 * The auth state of the session is provided by [authenticationManager].
 */
class AuthHeaderInterceptor(
        private val authenticationManager: AuthManager,
        private val csrfUserTokenHelper: CsrfTokenHelper,
        private val interactiveSession: Boolean)
        : Interceptor {

    /**
     * Adds the auth headers, including the token provided by [csrfUserTokenHelper], to the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        /**
         * We rebuild our requests with OkHTTP.  This has the advantage of not affecting the original
         * request.
         */
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        requestBuilder.header(authParam, authenticationManager.isReady().toString())
        csrfUserTokenHelper.addUserTokenHeader(requestBuilder)

        if (interactiveSession) {
            requestBuilder.header(interactiveSessionParam, "true")
        }

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val authParam = "X-AuthorizeByCookieFirst"
        private const val interactiveSessionParam = "X-Interactive-Session"
    }
}
